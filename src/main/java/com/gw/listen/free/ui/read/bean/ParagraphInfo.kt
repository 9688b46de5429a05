/*
 * Holds one paragraph's text, its laid-out lines, its indexes and mutable vertical bounds.
 */
package com.gw.listen.free.ui.read.bean

data class ParagraphInfo(
    val chapterIndex : Int, // 所属章节号
    val text: String,
    val lines: MutableList<LineInfo>,
    val paragraphIndex: Int,
    var startX: Float = 0f,
    var startY: Float = 0f,
    var endY: Float = 0f
)
