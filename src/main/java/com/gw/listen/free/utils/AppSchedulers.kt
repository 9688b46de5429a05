package com.gw.listen.free.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * child runs work off the main thread, main posts it to the main thread (or runs it at once when
 * already there).
 */
object AppSchedulers {
    private val childExecutor: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun child(runnable: Runnable) {
        childExecutor.execute(runnable)
    }

    @JvmStatic
    fun main(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }
}
