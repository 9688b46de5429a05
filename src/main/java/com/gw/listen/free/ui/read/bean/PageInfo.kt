/*
 * Holds one laid-out reading page of a chapter: its lines, character range, page height, two
 * ad-related flags and the page's click regions.
 */
package com.gw.listen.free.ui.read.bean

/**
 * As a data class, equals, hashCode and copy cover every field here, including the mutable flags
 * and click-area list.
 */
data class PageInfo(
    var pageType: Int = 0,
    val chapterIndex: Int,
    val chapterId: String,
    val chapterTitle: String,
    val pageIndex: Int,           // 当前章节内的索引
    val lines: List<LineInfo>,    // 核心数据
    val startCharIndex: Long,     // 本页在整个章节中的起始字符索引
    val endCharIndex: Long,        // 本页结束字符索引

    var pageRealHeight: Float,

    var showAdFeed1: Boolean = false,
    var isAdLocking1: Boolean = false,

    var adClickAreas: MutableList<ClickArea> = mutableListOf() // 用于存放当前页的所有点击映射区
)
