/*
 * Two reading layout modes, vertical and horizontal, with no behaviour attached.
 */
package com.gw.listen.free.ui.read.bean

enum class ReadMode {
    VERTICAL,
    HORIZONTAL
}
