/*
 * Holds one line's text and CharInfo entries, with mutable position, height, and start and end
 * character indices.
 */
package com.gw.listen.free.ui.read.bean

data class LineInfo(
    val chapterIndex: Int,
    val text: String,
    val chars: List<CharInfo>,
    val lineIndex: Int,
    val paragraphIndex: Int,
    var x: Float = 0f,
    var y: Float = 0f,
    var height: Float = 0f,
    var startCharIndex: Long = 0,
    var endCharIndex: Long = 0,
)
