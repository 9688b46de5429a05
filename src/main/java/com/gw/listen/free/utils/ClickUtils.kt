/*
 * Throttles clicks with one shared timestamp: canClick records the time and returns true only once
 * interval ms have passed.
 */
package com.gw.listen.free.utils

import android.os.SystemClock

object ClickUtils {

    private var lastClickTime = 0L
    fun canClick(interval: Long = 500L): Boolean {
        val now = SystemClock.elapsedRealtime()
        return if (now - lastClickTime >= interval) {
            lastClickTime = now
            true
        } else {
            false
        }
    }

    fun reset() {
        lastClickTime = 0L
    }
}
