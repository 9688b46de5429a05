package com.gw.listen.free.utils

object StringUtils {
    /** True for null and for a string of length 0. */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.length == 0
    }
}
