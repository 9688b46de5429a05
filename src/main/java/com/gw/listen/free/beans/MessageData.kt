/*
 * Pairs a PageInfo with a mutable, in-place editable list of MessageItem entries.
 */
package com.gw.listen.free.beans

data class MessageData(
    val pageinfo: PageInfo,
    val message: MutableList<MessageItem>
)
