/*
 * Holds UserRegister1's fields plus a nullable share_num count, each with a default.
 */
package com.gw.listen.free.beans

data class UserShare1(
    val share_num: Int? = 0,
    val remain_time: Long? = 0,
    val add_listen_time: Long? =0,
    val text: String? =""
)
