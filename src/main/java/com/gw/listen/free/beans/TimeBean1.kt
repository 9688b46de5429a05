/*
 * Holds only order_id, a nullable String that takes its default when the constructor argument is
 * omitted.
 */
package com.gw.listen.free.beans

data class TimeBean1(

	val order_id: String? = ""
)
