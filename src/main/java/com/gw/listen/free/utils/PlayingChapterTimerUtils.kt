/*
 * Measures total listening time across start and pause segments, with all state in one object
 * behind one lock. start opens a segment, pause adds it to the total, elapsedMillis also counts
 * any open segment, and reset clears both.
 */
package com.gw.listen.free.utils

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * 听书计时工具，按开始与暂停区分计时段。
 */
object PlayingChapterTimerUtils {

    private val lock = Any()

    /** 当前计时段起始时间，-1 表示未开始 */
    private var startNano: Long = -1L

    /** 已结束计时段的累计时长，单位：纳秒 */
    private var accumulatedNanos: Long = 0L

    /**
     * 开始或恢复计时。
     * 已在计时中则忽略重复开始，不覆盖起始时间。
     */
    fun start() {
        synchronized(lock) {
            if (startNano == -1L) {
                // elapsedRealtimeNanos keeps counting through deep sleep and ignores wall-clock
                // changes.
                startNano = SystemClock.elapsedRealtimeNanos()
            }
        }
    }

    /**
     * 暂停计时，并将当前段时长累计入总和。
     * 未在计时中则忽略。
     */
    fun pause() {
        synchronized(lock) {
            if (startNano == -1L) return

            val now = SystemClock.elapsedRealtimeNanos()
            // For example, a start at 1,000,000 ns and a pause at 3,500,000 ns add 2,500,000 ns.
            accumulatedNanos += now - startNano
            startNano = -1L
        }
    }

    /**
     * 获取累计听书时长，单位：毫秒。
     * 运行中会叠加当前段已用时间。
     */
    val elapsedMillis: Long
        get() = synchronized(lock) {
            val running = if (startNano == -1L) {
                0L
            } else {
                SystemClock.elapsedRealtimeNanos() - startNano
            }
            // The conversion truncates, so 2,500,000 ns gives 2 ms.
            TimeUnit.NANOSECONDS.toMillis(accumulatedNanos + running)
        }

    /** 累计听书时长，单位：秒 */
    val elapsedSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)

    /** 是否正在计时 */
    val isRunning: Boolean
        get() = startNano != -1L

    /** 清零并结束计时 */
    fun reset() {
        synchronized(lock) {
            startNano = -1L
            accumulatedNanos = 0L
        }
    }
}
