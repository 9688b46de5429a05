/*
 * Pairs a required UserDataBean with whatever it inherits from BaseBean.
 */
package com.gw.listen.free.beans

data class BaseUserBean(
    val data: UserDataBean
) : BaseBean()
