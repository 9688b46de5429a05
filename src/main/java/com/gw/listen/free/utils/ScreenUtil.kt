/*
 * Screen height and dp-to-px conversion, both handed on to UIUtils with the same arguments.
 */
package com.gw.listen.free.utils

import android.content.Context
import com.gw.listen.free.utils.app.UIUtils

object ScreenUtil {

    @JvmStatic
    fun getScreenHeight(context: Context): Int = UIUtils.getScreenHeightInPx(context)

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int = UIUtils.dp2px(context, dpValue)
}
