/*
 * Holds one novel's details for playback: text metadata, counters, announcer and class lists, the
 * user's listening history and collection status, and can be stored through Java serialization.
 */
package com.gw.listen.free.beans

import java.io.Serializable

/**
 * The lists, banner_image and the three user_history fields without defaults must always be passed
 * to the constructor; novel_id, chapter_num, open_status, user_history_cid and user_history_crate
 * are var, so they can change after construction.
 */
data class NoverInfoPlayBean(
    var novel_id: String,
    val novel_name: String? = "",
    val novel_intro: String? = "",
    val author_name: String? = "",
    val novel_cover: String? = "",
    val mp3_basepath: String? = "",
    var chapter_num: Long = 0L,
    val is_end: Int? = 0,
    var open_status: Long = 0L,
    val play_num: Long? = 0L,
    val play_num1: Long? = 0L,
    val collect_num: Long? = 0,
    val announcer_name: List<String>,
    val class_name: List<String>,
    var user_history_cid: String?,
    val user_history_cname: String?,
    val user_history_cseveral: String?,
    var user_history_crate: Long? = 0L,
    val user_collect_status: Int = 0,
    val banner_image: String
):Serializable
