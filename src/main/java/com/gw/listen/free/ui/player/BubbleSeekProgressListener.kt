/*
 * Connects the activity's seek bar to the audio player. During a user drag, the thumb label shows
 * the dragged position over the total duration, formatted by formatTime. On release, the player
 * seeks to the bar's progress. activity.isUserSeeking stays true from touch start until that seek
 * has been issued.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.view.BubbleSeekBar
import com.lib.common.util.LogUtils

class BubbleSeekProgressListener(private val activity: AudioActivity) : BubbleSeekBar.OnProgressChangedListener {
    override fun onProgressChanged(
        bubbleSeekBar: BubbleSeekBar,
        progress: Float,
        fromUser: Boolean
    ) {
        LogUtils.errorInfo(">>>>>>>>>setOnProgressChangedListener>" + progress)
        // Progress changes not made by the user leave the label unchanged, e.g. e.g. 65000 becomes
        // formatTime(65000) + "/" + formatTime(duration).
        if (fromUser) {
            activity.mDatabind.progressBar.updateThumbText(
                activity.formatTime(progress.toLong()) + "/" + activity.formatTime(
                    activity.duration
                )
            )
        }
    }

    override fun onSecondProress(
        bubbleSeekBar: BubbleSeekBar,
        progress: Float,
        fromUser: Boolean
    ) {
    }

    override fun onStartTrackingTouch(bubbleSeekBar: BubbleSeekBar) {
        activity.isUserSeeking = true
    }

    override fun onStopTrackingTouch(bubbleSeekBar: BubbleSeekBar) {
        val seekPosition = bubbleSeekBar.progress
        // If audioPlayer is null, the seek is skipped, but the flag is still cleared.
        activity.audioPlayer?.seekTo(seekPosition.toLong())
        activity.isUserSeeking = false
    }
}
