package com.gw.listen.free.log

/**
 * Immutable value holding three level strings, equal when all three match.
 */
data class PageTag(
    val level1: String,
    val level2: String,
    val level3: String
)
