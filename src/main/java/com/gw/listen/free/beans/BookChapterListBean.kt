/*
 * Carries one chapter's ids, title, text and counts with its paragraph and page lists and state
 * flags.
 */
package com.gw.listen.free.beans

import com.gw.listen.free.ui.read.bean.PageInfo
import com.gw.listen.free.ui.read.bean.ParagraphInfo

/**
 * Only the three Boolean flags default to false; all other properties must be supplied.
 */
data class BookChapterListBean(
    val chapter_id: String,
    var next_cid: String,
    var pre_cid: String,
    val book_id: String,
    val chapter_several: Int,
    val chapter_title: String,
    var chapter_content: String,
    val wordage: Long,
    val _add_time: Long,
    var isLocalLoading: Boolean = false,
    var chapterIndex: Int,
    var paragraphInfos: List<ParagraphInfo>,
    var pages: List<PageInfo>,
    var showAdFeed: Boolean = false,
    var isAdLocking: Boolean = false
)
