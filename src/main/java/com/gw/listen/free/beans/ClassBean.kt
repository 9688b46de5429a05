/*
 * Immutable id-and-name pair with generated value equality and copy.
 */
package com.gw.listen.free.beans

data class ClassBean(
    val class_id: String,
    val class_name: String
)
