/*
 * Counts whole seconds of playback across start and pause calls using elapsedRealtime, which keeps
 * running while the device sleeps.
 */
package com.gw.listen.free.utils

import android.os.SystemClock

object PlayingBookTimerUtils {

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
            // Only the whole seconds of each segment are kept, so 2700 ms adds 2 and the
            // sub-second remainder is not carried into the next segment.
            elapsedSeconds += (currentTime - startTime) / 1000
            startTime = 0L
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
