/*
 * Same id-and-name pair shape, kept as a separate type.
 */
package com.gw.listen.free.beans

data class  ClassBean1_(
    val class_id: String,
    val class_name: String
)
