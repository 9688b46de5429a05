package com.gw.listen.free.beans

/**
 * A bottom navigation tab: id picks the page ("index", "bookshelf", "rank", "my"), title is its label.
 */
data class NavbarItem(
    val id: String,
    val title: String
)
