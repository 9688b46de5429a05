/*
 * A BaseBean subclass that wraps a required, non-null UserRegister1 payload.
 */
package com.gw.listen.free.beans

data class UserRegister(
    val data: UserRegister1
) : BaseBean()
