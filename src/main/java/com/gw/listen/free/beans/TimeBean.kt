/*
 * Each field is nullable and takes a zero or empty default when its constructor argument is
 * omitted.
 */
package com.gw.listen.free.beans

data class TimeBean(
	val remain_time: Long? = 0,
	val isuserregister: Int? = 0,
	val sharenum: Int? = 0,
	val text: String? = ""
)
