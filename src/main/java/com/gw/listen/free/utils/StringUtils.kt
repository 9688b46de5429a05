package com.gw.listen.free.utils

object StringUtils {
    /** True for null and for a string of length 0. */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.length == 0
    }

    /** [d] with [precision] decimals, as AppUtils.formatNumber writes it: (2.5f, 1) is "2.5". */
    @JvmStatic
    fun formatNumber(d: Float, precision: Int): String = AppUtils.formatNumber(d.toDouble(), precision)

    /** A sum of money with two decimals: 12.5 is "12.50". */
    @JvmStatic
    fun formatNumber(d: Double): String = AppUtils.formatNumber(d, 2)
}
