/*
 * Holds one language entry as two strings: lang_name and lang.
 */
package com.gw.listen.free.beans

data class LanguageList(
    val lang_name:String,
    val lang:String
)
