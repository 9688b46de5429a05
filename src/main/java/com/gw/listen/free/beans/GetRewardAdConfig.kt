/*
 * text defaults to an empty string and is_use to 0 when these arguments are not passed to the
 * constructor.
 */
package com.gw.listen.free.beans

data class GetRewardAdConfig (
    val ad_config:List<Ad_config>,
    val text:String? = "",
    val is_use:Int? = 0//是否启用
    )
