/*
 * Read-only apart from status; every field is nullable and defaults to zero or empty.
 */
package com.gw.listen.free.beans

data class Ad_config(
    val text_time: String?="",
    val give_time: Long?=0L,
    val interval_time: Int?=0,
    val sort: Int?=0,
    var status: Int?=0
)
