package com.gw.listen.free.beans

/**
 * A second-level tab; type picks the page ("yss", "dj", "book").
 */
data class TabListBean(
    val title: String?,
    val name: String?,
    val type: String?
)
