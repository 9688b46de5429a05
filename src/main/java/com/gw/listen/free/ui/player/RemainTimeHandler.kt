/*
 * Stores the server's remaining time on the activity, then calls timerController.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.GetRemainTime

/**
 * 剩余时间成功处理器
 */
class RemainTimeHandler(private val activity: PlayActivity) : (GetRemainTime) -> Unit {
    override fun invoke(it: GetRemainTime) {
        activity.dimiss()
        if (it.code == 200) {
            // If data or remain_time is missing, the value is 0L, and timerController still runs
            // with totalSeconds at 0.
            val totalSecondsValue = it.data?.remain_time ?: 0L
            activity.totalSeconds = totalSecondsValue
            activity.timerController()
        }
    }
}
