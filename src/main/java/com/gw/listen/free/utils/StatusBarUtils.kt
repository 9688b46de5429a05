package com.gw.listen.free.utils

import android.app.Activity
import android.view.View

object StatusBarUtils {
    /**
     * isDark true gives dark status bar icons (for light pages), false light icons (for dark pages
     * such as the video player). Only the light-status-bar flag is changed; the other flags stay.
     */
    @JvmStatic
    fun setStatusBarMode(activity: Activity, isDark: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (isDark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
