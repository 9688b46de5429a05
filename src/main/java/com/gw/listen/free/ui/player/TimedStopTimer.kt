/*
 * Counts down from the given duration in one-second ticks, showing the remaining time as mm:ss in
 * txtDs and calling cancelTimedStop on the activity when it ends.
 */
package com.gw.listen.free.ui.player

import android.os.CountDownTimer

/**
 * 定时停止计时器
 */
class TimedStopTimer(millisInFuture: Long, private val activity: AudioActivity) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms gives 125 s, shown as 02:05.
        val seconds = millisUntilFinished / 1000 // 秒
        val minutes = seconds / 60 // 分
        val remainingSeconds = seconds % 60

        // 更新 UI
        activity.mDatabind.txtDs.text = String.format("%02d:%02d", minutes, remainingSeconds)
    }

    override fun onFinish() {
        activity.cancelTimedStop()
    }
}
