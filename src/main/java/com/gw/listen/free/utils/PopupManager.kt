/*
 * Limits a popup to once per hour by storing the last show time in SharedPreferences. Callers
 * check shouldShowPopup and call updatePopupTime after showing.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.content.SharedPreferences

class PopupManager(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("PopupPrefs", Context.MODE_PRIVATE)
    private val LAST_POPUP_TIME_KEY = "last_popup_time"

    companion object {
        private const val ONE_HOUR_IN_MILLIS = 60 * 60 * 1000L // 1小时
    }

    fun shouldShowPopup(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastPopupTime = prefs.getLong(LAST_POPUP_TIME_KEY, 0L)

        // 如果从未显示过，或者距离上次显示时间超过1小时
        return lastPopupTime == 0L || (currentTime - lastPopupTime) >= ONE_HOUR_IN_MILLIS
    }

    fun updatePopupTime() {
        prefs.edit().putLong(LAST_POPUP_TIME_KEY, System.currentTimeMillis()).apply()
    }
}
