/*
 * Immutable user record with all fields nullable; the nested userNovelInfoBean defaults to null.
 */
package com.gw.listen.free.beans

data class UserDataBean(
    val userid: String? ="",
    val user_nickname: String? = "",
    val user_picture: String? = "",
    val login_status: Int? = 0,
    val user_listen_history: userNovelInfoBean? = null
)
