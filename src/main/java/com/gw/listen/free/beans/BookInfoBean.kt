/*
 * Holds one book's details together with the current user's shelf, collect and history state in a
 * single value object.
 */
package com.gw.listen.free.beans

/**
 * Callers must pass every field without a default, such as book_id, type, is_charge, the
 * user_history fields, pre_cid and next_cid; the var fields can change after construction, and
 * equals and copy cover all fields.
 */
data class BookInfoBean (
    val book_id: String, // ID
    val novel_name: String? = "", // 书名
    val novel_intro: String? = "", // 简介
    val novel_cover: String? = "", // 封面字段
    var type: Int, // 免费类型
    val tag: String? = "",
    var chapter_num: Long = 0,
    var wordage: String = "",
    var is_charge: Int, // 是否付费
    val author_name: String? = "", // 作者名称
    val end_status: Int? = 0, //是否完结
    val end_time: Long = 0, // 最后更新时间
    val user_bookshelf_status: Int = 0, // 书架状态
    var position: Int = 0,
    var scrollOffset:Long = 0,
    val user_history_cname:String,
    var user_history_bid:String,
    var user_history_brate :Float,
    var user_history_bseveral :Int,
    val user_collect_status :Int,
    val user_history_cid:Int,
    var pre_cid:String,
    var next_cid:String
)
