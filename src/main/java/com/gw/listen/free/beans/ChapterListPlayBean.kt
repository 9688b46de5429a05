/*
 * Holds one chapter's playback details: audio source, size and duration, neighbouring chapter ids,
 * novel id and user history fields; implements Serializable for Java serialization.
 */
package com.gw.listen.free.beans

import java.io.Serializable

data class ChapterListPlayBean(
    val chapter_id: String,
    val chapter_several: Int,
    val chapter_title: String,
    val duration_second: Long,
    var mp3_src: String,
    var mp3_url_cuttime: String,
    var filesize: String,
    var duration: String,
    var pre_cid: String,
    var novel_id: String,
    var next_cid: String,
    var _add_time: Long ,
    var user_history_crate: Long,
    var user_history_cid: String

) : Serializable
