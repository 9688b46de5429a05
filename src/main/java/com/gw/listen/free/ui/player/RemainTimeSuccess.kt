/*
 * Closes the loading view. On code 200 it passes remain_time to setTotalSeconds and then calls
 * timerController.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.GetRemainTime

class RemainTimeSuccess(private val activity: AudioActivity) : (GetRemainTime) -> Unit {
    override fun invoke(it: GetRemainTime) {
        activity.dimiss()
        if (it.code == 200) {
            val remain_time = it.data?.remain_time
            // A missing data or remain_time becomes 0.
            activity.setTotalSeconds(remain_time ?: 0)
            activity.timerController()
        }
    }
}
