/*
 * Records one character's chapter, page, paragraph and line position, plus mutable coordinates.
 */
package com.gw.listen.free.ui.read.bean

data class CharInfo(
    val char: Char,
    val chapterIndex: Int,
    var pageIndex: Int,
    val paragraphIndex: Int,
    val lineIndex: Int,
    val charIndex: Long,
    var x: Float,
    var y: Float
)
