/*
 * Data holder whose fields are all nullable and defaulted, so any may be omitted.
 */
package com.gw.listen.free.beans

data class TimeBean1Video(
    val status: Int? = 0,
    val text: String? = "",
    val ad_status : Int? = 0,
    val tv_series_list: List<PlayChapterListBean>? = null
)
