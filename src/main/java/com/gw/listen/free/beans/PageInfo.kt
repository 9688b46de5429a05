/*
 * Immutable paging values: four required Ints, and equality compares every field.
 */
package com.gw.listen.free.beans

data class PageInfo(
    val page: Int,
    val pagenum: Int,
    val pageall: Int,
    val total: Int
)
