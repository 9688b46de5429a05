package com.gw.listen.free.beans

/**
 * A playback speed choice: name is its label.
 */
data class Speed(
    val name: String?
)
