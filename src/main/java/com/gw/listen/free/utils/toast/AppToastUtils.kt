/*
 * Shows text toasts through the application context. A new toast appears only if at least two
 * seconds have passed since the last one shown, and the current toast is cancelled before its
 * replacement is made. disssToast cancels any toast and clears the main-thread handler's queue.
 */
package com.gw.listen.free.utils.toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.gw.listen.free.AppApplication

object AppToastUtils {
    private var mHandler: Handler? = Handler(Looper.getMainLooper())
    private var sToast: Toast? = null
    private var lastShowTime: Long = 0
    /**
     * Minimum gap in milliseconds. For example, after a toast shown at 1000, a call at 2500 is
     * dropped and one at 3000 shows.
     */
    private const val MIN_SHOW_INTERVAL = 2000
    private var toast: Toast? = null

    fun show(massage: String?) {
        // A null message returns without showing anything; otherwise the message is shown with the
        // long duration.
        show(massage ?: return, Toast.LENGTH_LONG)
    }


    @SuppressLint("ClickableViewAccessibility")
    fun show(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        val now = System.currentTimeMillis()
        if (now - lastShowTime < MIN_SHOW_INTERVAL) {
            return
        }
        if (toast != null) {
            toast?.cancel()
        }

        toast = Toast.makeText(AppApplication.getInstance(), message, duration)

        toast?.show()
        lastShowTime = now
    }

    private fun setContextCompat(view: View, hostContext: Context) {
        if (Build.VERSION.SDK_INT == 25) {
            try {
                val mContext = View::class.java.getDeclaredField("mContext")
                mContext.isAccessible = true
                mContext[view] = hostContext
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun disssToast() {
        if (sToast != null) {
            sToast!!.cancel()
        }
        sToast = null
        toast?.cancel()
        toast = null
        mHandler?.removeCallbacksAndMessages(null)
    }
}
