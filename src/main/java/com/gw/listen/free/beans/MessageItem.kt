/*
 * Immutable message record except reply_status, which holders can reassign after construction.
 */
package com.gw.listen.free.beans

data class MessageItem(
    val message_id: Int,
    val title: String,
    val content: String,
    var reply_status:Int,
    val show_time: Long,
    val _add_time: Long,
)
