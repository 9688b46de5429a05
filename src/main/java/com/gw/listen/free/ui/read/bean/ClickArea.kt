/*
 * Describes a rectangle by integer edges, with every edge defaulting to zero.
 */
package com.gw.listen.free.ui.read.bean

data class ClickArea(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
