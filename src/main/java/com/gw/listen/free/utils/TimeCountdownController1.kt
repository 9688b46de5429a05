/*
 * Runs one countdown shared across the app through a lazily created singleton, keeping the
 * remaining and total time in milliseconds and reporting hours, minutes and seconds to an optional
 * tick callback. Android's CountDownTimer always counts from the duration it was built with, so
 * pausing discards the timer and the next start builds a fresh one from whatever remainingMillis
 * the last tick stored. Callbacks should be registered before updateTotal or addTime, because
 * those push the current time to the UI straight away.
 */
package com.gw.listen.free.utils

import android.os.CountDownTimer

class TimeCountdownController1 private constructor() {
    // 单例
    companion object {
        @get:JvmName("instance")
        val instance: TimeCountdownController1 by lazy {
            TimeCountdownController1()
        }

        fun getInstance(): TimeCountdownController1 = instance
    }
    private var timer: CountDownTimer? = null
    private var remainingMillis: Long = 0L
    private var isPlaying = false
    private var totalDurationMillis: Long = 0L

    // 回调接口，用于通知 UI 更新
    private var onTickCallback: ((hours: Long, minutes: Long, seconds: Long) -> Unit)? = null
    private var onFinishCallback: (() -> Unit)? = null

    fun setOnTickCallback(callback: ((Long, Long, Long) -> Unit)?) {
        this.onTickCallback = callback
    }

    fun setOnFinishCallback(callback: (() -> Unit)?) {
        this.onFinishCallback = callback
    }

    fun start() {
        // Zero remaining time makes start a no-op, so a finished countdown only runs again after
        // updateTotal or addTime.
        if (timer == null && remainingMillis > 0) { initCountDownTimer() }
        if (remainingMillis > 0) {
            timer?.start()
            isPlaying = true
        }
    }

    fun initCountDownTimer() {
        updateUI() // 初始 UI 更新
        // The timer is fixed to the remainingMillis at this moment and ticks every 1000 ms, so
        // changing the time later needs a new timer.
        timer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                // Example: 3725000 ms is 3725 s, which gives 1 hour, 2 minutes (3725 / 60 % 60)
                // and 5 seconds (3725 % 60); hours are not wrapped at 24.
                val seconds = remainingMillis / 1000 % 60
                val minutes = remainingMillis / 1000 / 60 % 60
                val hours = remainingMillis / 1000 / 3600
                onTickCallback?.invoke(hours, minutes, seconds)
            }

            override fun onFinish() {
                remainingMillis = 0
                onTickCallback?.invoke(0, 0, 0) // 确保 UI 最终显示零
                onFinishCallback?.invoke()
            }
        }
    }

    fun pause() {
        cancel()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
        isPlaying = false
    }

    fun isRunning(): Boolean {
        return isPlaying
    }

    fun addTime(seconds: Long) {
        // The timer is stopped before the time changes so the restart builds a timer with the
        // extended duration; e.g. 90 s left plus 30 gives a new 120 s countdown.
        val wasPlaying = isPlaying
        cancel()
        remainingMillis += seconds * 1000
        totalDurationMillis += seconds * 1000
        updateUI()
        if (wasPlaying) start()
    }

    fun updateTotal(totalSeconds: Long, play: Boolean) {
        totalDurationMillis = totalSeconds * 1000
        remainingMillis = totalDurationMillis
        cancel()
        if (play){
            start()
            isPlaying = true
        }else{
            // Builds the timer without starting it, so the next start() reuses it instead of
            // building another, and pushes the full duration to the UI.
            initCountDownTimer()
            isPlaying = false
        }
    }

    private fun updateUI() {
        val seconds = remainingMillis / 1000 % 60
        val minutes = remainingMillis / 1000 / 60 % 60
        val hours = remainingMillis / 1000 / 3600
        onTickCallback?.invoke(hours, minutes, seconds)
    }

    fun getRemainingSeconds(): Long {
        return remainingMillis / 1000
    }
}
