package com.gw.listen.free.utils

import java.security.SecureRandom

object RandomUntil {
    private const val CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val random = SecureRandom()

    /** A random string of [length] letters and digits, used where a device id is missing. */
    @JvmStatic
    fun getRandom(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
