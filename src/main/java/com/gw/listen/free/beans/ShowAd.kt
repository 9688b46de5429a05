package com.gw.listen.free.beans

/**
 * The listening time left and the reward ad offers, as the player posts them to its listeners.
 */
class ShowAd {
    var status: Int = 0
    var remain_time: Long = 0
    var is_stop: Int = 0
    var msg_cn: String? = null
    var formatted_remain_time: String? = null
    var ad_config: List<Ad_config>? = null
}
