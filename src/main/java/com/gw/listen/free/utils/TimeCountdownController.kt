/*
 * Keeps one app-wide countdown whose remaining time outlives its CountDownTimer. remainingMillis
 * is the state every method reads, and initCountDownTimer rebuilds a timer from it whenever none
 * exists. Pages register tick and finish callbacks, then drive the countdown with updateTotal,
 * addTime, start, pause and cancel; each tick is split into hours, minutes and seconds. When
 * CacheUtil.isvip() returns 1, start and updateTotal build the timer but never start it.
 */
package com.gw.listen.free.utils

import android.os.CountDownTimer

/**
 * 倒计时单例控制器
 * 特性：
 * 1. 懒加载单例（线程安全）
 * 2. 支持动态加时
 * 3. 回调支持 (时, 分, 秒)
 * 4. 生命周期管理（暂停/销毁）
 */
class TimeCountdownController private constructor() {

    companion object {
        // 使用 by lazy 实现懒加载，线程安全
        @get:JvmName("instance")
        val instance: TimeCountdownController by lazy { TimeCountdownController() }

        fun getInstance(): TimeCountdownController = instance
    }

    // --- 核心变量 ---
    private var timer: CountDownTimer? = null

    // 剩余毫秒数 (关键数据)
    private var remainingMillis: Long = 0L

    // 记录本次倒计时的总时长
    private var totalDurationMillis: Long = 0L

    // 当前状态
    private var isPlaying = false

    // --- 回调接口 ---
    // 参数为 (小时, 分钟, 秒)
    private var onTickCallback: ((hours: Long, minutes: Long, seconds: Long) -> Unit)? = null
    private var onFinishCallback: (() -> Unit)? = null

    // 设置回调
    fun setOnTickCallback(callback: ((hours: Long, minutes: Long, seconds: Long) -> Unit)?) {
        this.onTickCallback = callback
    }

    fun setOnFinishCallback(callback: (() -> Unit)?) {
        this.onFinishCallback = callback
    }

    /**
     * 开始或恢复倒计时
     */
    fun start() {
        // 如果 Timer 已经被销毁(为空)，且还有剩余时间，重新创建
        if (timer == null && remainingMillis > 0) {
            // pause discards the timer, so resuming rebuilds one whose duration is the saved
            // remainingMillis.
            initCountDownTimer()
        }

        if (CacheUtil.isvip() == 1) {
            initCountDownTimer()
            isPlaying = false
            return
        }

        if (remainingMillis > 0) {
            timer?.start()
            isPlaying = true
        }
    }

    /**
     * 内部初始化 CountDownTimer
     */
    fun initCountDownTimer() {
        // 初始化 UI
        updateUI()
        // The timer is only built here, not started; its duration is remainingMillis at this
        // moment, with a tick each second.
        timer = object : CountDownTimer(remainingMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished

                // 计算 逻辑：总秒数 -> 时/分/秒
                val totalSeconds = millisUntilFinished / 1000
                // Integer division truncates: 3725500 ms gives 3725 s, which is 1 hour, 2 minutes
                // and 5 seconds.
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                // 回调给页面
                onTickCallback?.invoke(hours, minutes, seconds)

            }

            // Resetting to zero makes a later start do nothing until time is added.
            override fun onFinish() {
                remainingMillis = 0
                // 最终清零回调
                onTickCallback?.invoke(0, 0, 0)
                onFinishCallback?.invoke()
                CacheUtil.seHaveTime(false)
            }
        }
    }

    /**
     * 暂停倒计时 (取消并释放 Timer，保留剩余时间)
     */
    fun pause() {
        // start() on a cancelled CountDownTimer would run its full original duration again, so the
        // instance is dropped; remainingMillis, updated each tick, becomes the resume point.
        timer?.cancel()
        timer = null //销毁
        isPlaying = false
    }

    /**
     * 彻底销毁 (清空剩余时间与总时长)
     */
    fun cancel() {
        timer?.cancel()
        timer = null
        isPlaying = false
        remainingMillis = 0
        totalDurationMillis = 0
    }

    fun isRunning(): Boolean = isPlaying

    /**
     * 动态增加时间 (加时)
     * @param seconds 需要增加的秒数
     */
    fun addTime(seconds: Long) {
        // Zero or negative seconds pass false, while a negative value still lowers both totals.
        if (seconds > 0) {
            CacheUtil.seHaveTime(true)
        }else{
            CacheUtil.seHaveTime(false)

        }
        remainingMillis += seconds * 1000
        totalDurationMillis += seconds * 1000

        // 立即更新一次 UI 以反映变化
        updateUI()
    }

    /**
     * 设置新的总时间 (重置逻辑)
     * @param totalSeconds 总共需要倒计时多少秒
     * @param play 是否立即开始
     */
    fun updateTotal(totalSeconds: Long, play: Boolean) {

        if (totalSeconds > 0) {
            CacheUtil.seHaveTime(true)
        }else{
            CacheUtil.seHaveTime(false)
        }
        // Stops any running timer and zeroes all state before the new total is applied.
        cancel()
        totalDurationMillis = totalSeconds * 1000
        remainingMillis = totalDurationMillis
        if (CacheUtil.isvip() == 1) {
            initCountDownTimer()
            isPlaying = false
            return
        }
        if (play) {
            // Because cancel cleared the timer, start rebuilds it from the new total before
            // starting it.
            start()
            isPlaying = true
        } else {
            initCountDownTimer()
            isPlaying = false
        }
    }

    private fun updateUI() {
        val totalSeconds = remainingMillis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        onTickCallback?.invoke(hours, minutes, seconds)
    }

    fun getRemainingSeconds(): Long = remainingMillis / 1000

}
