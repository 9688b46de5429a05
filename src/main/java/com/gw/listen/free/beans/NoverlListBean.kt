package com.gw.listen.free.beans

/**
 * Holds one novel's fields, and novel_list nests entries of this same type, so one entry can carry
 * further novels to any depth.
 */
data class NoverlListBean(
    val class_id: String,
    val novel_id: String,
    val novel_name: String,
    val novel_intro: String,
    val novel_cover: String,
    val banner_image: String,
    val play_num: Long,
    val play_num1: Long,
    val author_name: String,
    val novel_list: List<NoverlListBean>,
    val tag: String,
    val announcer_name: List<String>,
    val class_name: List<String>
)
