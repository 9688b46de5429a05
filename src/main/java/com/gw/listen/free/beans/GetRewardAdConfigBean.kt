/*
 * Wraps one GetRewardAdConfig value in a BaseBean subclass.
 */
package com.gw.listen.free.beans

data class GetRewardAdConfigBean(
    val data: GetRewardAdConfig
) : BaseBean()
