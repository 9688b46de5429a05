/*
 * Pairs a mutable list of lines with a mutable list of paragraph records.
 */
package com.gw.listen.free.ui.read.bean

data class LayoutResult(
    val allLines: MutableList<LineInfo>,
    val paragraphInfos: MutableList<ParagraphInfo>
)
