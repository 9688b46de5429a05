package com.lib.common.util

import android.util.Log

/**
 * The app's log: errorInfo goes to Log.e, debugInfo to Log.d, under the given tag or TAG.
 * A null message is logged as "null".
 */
object LogUtils {
    private const val TAG = "LogUtils"

    fun errorInfo(msg: String?) {
        errorInfo(TAG, msg)
    }

    fun errorInfo(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg.toString())
    }

    fun debugInfo(msg: String?) {
        debugInfo(TAG, msg)
    }

    fun debugInfo(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg.toString())
    }
}
