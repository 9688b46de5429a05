/*
 * Each field is nullable and takes a zero or empty default when its constructor argument is
 * omitted.
 */
package com.gw.listen.free.beans

data class SetUserAdBean1(

	val remain_time: Long? = 0,
	val text: String? = "",
	val increase_time: Long? = 0,
	val status: Int? = 0,
	val ad_status: Int? = 0
)
