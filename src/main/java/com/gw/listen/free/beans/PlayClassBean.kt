/*
 * Immutable data class holding an integer app_type plus string id and channel_name.
 */
package com.gw.listen.free.beans

data class PlayClassBean(
    val app_type: Int,
    val id: String,
    val channel_name: String
)
