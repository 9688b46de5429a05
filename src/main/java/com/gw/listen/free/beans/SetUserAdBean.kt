/*
 * Subclass of BaseBean wrapping one SetUserAdBean1 in its non-null data property.
 */
package com.gw.listen.free.beans

data class SetUserAdBean(
    val data: SetUserAdBean1
) : BaseBean()
