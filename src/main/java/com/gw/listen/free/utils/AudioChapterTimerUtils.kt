/*
 * Totals listening time across any number of start/pause runs using the monotonic
 * elapsedRealtimeNanos clock, which keeps counting through deep sleep and ignores wall-clock
 * changes. Finished runs are summed in one field, the open run is tracked by its start time, and
 * both are changed under one lock.
 */
package com.gw.listen.free.utils

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * 音频章节听书时长统计工具类（纳秒级精度）
 */
object AudioChapterTimerUtils {
    /**
     * -1 means no run is open; any other value is the start time of the current run.
     */
    private var startNano: Long = -1 // 启动时间（纳秒）
    private var accumulatedNanos: Long = 0L // 累计时长（纳秒）
    private val lock = Any() // 线程安全锁

    /**
     * 开始/继续计时
     */
    fun start() {
        synchronized(lock) {
            // Calling start while a run is already open does nothing, so the run keeps its first
            // start time.
            if (startNano == -1L) {
                startNano = SystemClock.elapsedRealtimeNanos()
            }
        }
    }

    /**
     * 暂停计时
     */
    fun pause() {
        synchronized(lock) {
            if (startNano != -1L) {
                val currentNano = SystemClock.elapsedRealtimeNanos()
                // This is the only place an open run is added to the total: a start at
                // 5,000,000,000 ns and a pause at 7,500,000,000 ns adds 2.5 s.
                accumulatedNanos += (currentNano - startNano)
                startNano = -1L // 重置启动时间
            }
        }
    }

    /**
     * 重置计时（清空累计）
     */
    fun reset() {
        synchronized(lock) {
            startNano = -1L
            accumulatedNanos = 0L
        }
    }

    /**
     * 获取累计时长（毫秒）
     */
    fun getElapsedMillis(): Long {
        synchronized(lock) {
            val currentNano = when {
                // Counts the open run without closing it.
                startNano != -1L -> SystemClock.elapsedRealtimeNanos() - startNano
                else -> 0L
            }
            // 纳秒转毫秒（1毫秒=1,000,000纳秒）
            return TimeUnit.NANOSECONDS.toMillis(accumulatedNanos + currentNano)
        }
    }

    /**
     * 获取累计时长（秒）
     */
    fun getElapsedSeconds(): Long {
        // Truncates rather than rounds, so 1,999 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(getElapsedMillis())
    }

    /**
     * 判断是否正在计时
     */
    fun isRunning(): Boolean {
        return startNano != -1L
    }
}
