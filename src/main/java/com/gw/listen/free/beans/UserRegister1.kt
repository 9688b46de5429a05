/*
 * Payload of two nullable Long values that default to zero, plus a text field.
 */
package com.gw.listen.free.beans

data class UserRegister1(
    val remain_time: Long? = 0,
    val add_listen_time: Long? =0,
    val text: String? =""
)
