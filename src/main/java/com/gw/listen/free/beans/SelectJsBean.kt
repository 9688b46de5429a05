package com.gw.listen.free.beans

/**
 * An episode range [start, end] of the episode picker, and whether it is the chosen one.
 */
data class SelectJsBean(
    val start: Int,
    val end: Int,
    var selected: Boolean
)
