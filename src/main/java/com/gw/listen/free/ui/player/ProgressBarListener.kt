/*
 * Connects the BubbleSeekBar to PlayActivity. While the user drags, the thumb label shows position
 * over duration, and only releasing the thumb seeks the player. isUserSeeking is true from touch
 * start until after the seek, so the activity can tell a drag is under way.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.view.BubbleSeekBar
import com.lib.common.util.LogUtils

class ProgressBarListener(private val activity: PlayActivity) : BubbleSeekBar.OnProgressChangedListener {
    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Float, fromUser: Boolean) {
        // progress是float类型的进度值
        LogUtils.errorInfo(">>>>>>>>>setOnProgressChangedListener>$progress")
        // Only user drags change the label; other progress changes are only logged.
        if (fromUser) {
            // 更新显示的进度文本
            activity.getMDatabind().progressBar.updateThumbText(
                "${activity.formatTime(progress.toLong())}/${activity.formatTime(activity.duration)}"
            )
        }
    }

    override fun onStartTrackingTouch(bubbleSeekBar: BubbleSeekBar) {
        // 开始拖动进度条时
        activity.isUserSeeking=(true)
    }

    override fun onStopTrackingTouch(bubbleSeekBar: BubbleSeekBar) {
        // 结束拖动进度条时
        val progress = bubbleSeekBar.progress.toLong()//这个从进度条对象中获取当前的进度
        // Progress is truncated to Long, the same value formatTime showed; if audioPlayer is null
        // the seek is skipped, but isUserSeeking still resets.
        activity.audioPlayer?.seekTo(progress) //真正控制媒体跳转
        activity.isUserSeeking=(false)
    }

    override fun onSecondProress(bubbleSeekBar: BubbleSeekBar, progress: Float, fromUser: Boolean) {
        // 可选实现
    }
}
