package com.gw.listen.free.utils

import android.content.Context
import com.gw.listen.free.utils.app.UIUtils

/**
 * Screen sizes in px and dp for ad slots and page layout; the work is done by UIUtils.
 */
object WindowUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = UIUtils.getScreenWidthInPx(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = UIUtils.getScreenHeightInPx(context)

    @JvmStatic
    fun getStatusHeight(context: Context): Int = UIUtils.getStatusBarHeight(context).toInt()

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = UIUtils.dp2px(context, dpValue)

    /** Rounds to the nearest dp: 17 px at density 2.75 gives 6. */
    @JvmStatic
    fun px2dp(context: Context, pxValue: Int): Int {
        return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidthDp(context: Context): Int = px2dp(context, getScreenWidth(context))

    @JvmStatic
    fun getScreenHeightDp(context: Context): Int = px2dp(context, getScreenHeight(context))
}
