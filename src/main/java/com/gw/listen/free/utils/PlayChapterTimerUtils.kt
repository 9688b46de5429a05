/*
 * Adds up playing time across start and pause cycles under one lock. It uses the monotonic clock,
 * so wall-clock changes don't affect it.
 */
package com.gw.listen.free.utils

import android.os.SystemClock

import java.util.concurrent.TimeUnit

/**
 * 线程安全的章节播放计时器，使用单调时钟，精确到毫秒。
 */
object PlayChapterTimerUtils {

    /**
     * -1 means stopped; any other value is the start of the open segment.
     */
    private var startNano: Long = -1L
    /**
     * Holds the sum of closed segments only; the open segment is added when the time is read.
     */
    private var accumulatedNanos: Long = 0L
    private val lock = Any()

    /** 开始或恢复计时；若已在运行则忽略 */
    fun start() = synchronized(lock) {
        if (startNano == -1L) startNano = SystemClock.elapsedRealtimeNanos()
    }

    /** 暂停计时；若未在运行则忽略 */
    fun pause() = synchronized(lock) {
        if (startNano != -1L) {
            val now = SystemClock.elapsedRealtimeNanos()
            accumulatedNanos += now - startNano
            startNano = -1L
        }
    }

    /** 重置为 0 并停止 */
    fun reset() = synchronized(lock) {
        startNano = -1L
        accumulatedNanos = 0L
    }

    /** 当前累计时长（毫秒） */
    fun getElapsedMillis(): Long = synchronized(lock) {
        // 1.5 s closed plus 0.7 s still running gives 2200 ms, which is reported as 2 seconds.
        val current = if (startNano == -1L) 0L else SystemClock.elapsedRealtimeNanos() - startNano
        TimeUnit.NANOSECONDS.toMillis(accumulatedNanos + current)
    }

    /** 当前累计时长（秒） */
    fun getElapsedSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(getElapsedMillis())

    /** 是否正在计时 */
    fun isRunning(): Boolean = startNano != -1L
}
