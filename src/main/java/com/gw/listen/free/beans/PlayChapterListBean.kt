/*
 * Chapter entry where only id, tv_id and isPlayding must be given; every other field is nullable
 * with a default.
 */
package com.gw.listen.free.beans

data class PlayChapterListBean(
    val id: String,
    val tv_id: String,
    val title: String? = "",
    val desc: String? = "",
    val series: Long? = 0,
    val like_num: String? = "",
    var video_url: String? = "",
    var tv_image: String? = "",
    var ad_lock: Int? = 0,
    var price: Long? =0,
    var u2c_status: Int? =0,
    var isuserlike: Int? =0,
    val user_history_srate: Long? =0,
    var isPlayding:Boolean
)
