/*
 * Strings title, subtitle and id are fixed; only the Int messageNum is reassignable.
 */
package com.gw.listen.free.beans

data class MessageListBean(
    val title:String,
    val subtitle:String,
    var messageNum:Int,
    val id:String
)
