/*
 * Tracks reading time in whole seconds across start and pause calls; getElapsedSeconds adds the
 * running segment to the stored total.
 */
package com.gw.listen.free.utils

import android.os.SystemClock

object ReadingTimerUtils {

    private var startTime = 0L
    private var elapsedSeconds = 0L
    private var isRunning = false

    fun start() {
        if (!isRunning) {
            startTime = SystemClock.elapsedRealtime()
            isRunning = true
        }
    }

    fun pause() {
        if (isRunning) {
            val currentTime = SystemClock.elapsedRealtime()
            // Each segment is cut to whole seconds before it is added, so 1900 ms adds 1.
            elapsedSeconds += (currentTime - startTime) / 1000
            isRunning = false
        }
    }

    fun reset() {
        startTime = 0L
        elapsedSeconds = 0L
        isRunning = false
    }

    fun getElapsedSeconds(): Long {
        return if (isRunning) {
            elapsedSeconds + (SystemClock.elapsedRealtime() - startTime) / 1000
        } else {
            elapsedSeconds
        }
    }
}
