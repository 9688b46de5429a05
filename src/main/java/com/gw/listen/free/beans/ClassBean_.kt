/*
 * Another id-and-name pair with generated equals, hashCode and toString.
 */
package com.gw.listen.free.beans

data class ClassBean_(
    val class_id: String,
    val class_name: String
)
