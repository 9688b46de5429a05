/*
 * Read-only record whose fields are all Strings except the Int channel_type.
 */
package com.gw.listen.free.beans

data class NavItem(
    val id: String,
    val channel_name: String,
    val channel_type: Int,
    val is_show: String,
    val lang: String,
    val sort: String
)
