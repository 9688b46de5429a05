/*
 * Holds follow_num as a non-null String rather than a number.
 */
package com.gw.listen.free.beans

data class ShouCangBean1(
	val follow_num: String
)
