/*
 * Holds immutable title, icon and intro strings, each nullable with an empty default.
 */
package com.gw.listen.free.beans

data class ViPTipsBean(
    val title: String? = "",
    val icon: String? = "",
    val intro: String? = ""
)
