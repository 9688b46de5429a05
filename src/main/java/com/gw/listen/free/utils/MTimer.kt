/*
 * Snaps LoopView's scroll to an item boundary as a repeating TimerTask. On the first run it
 * derives the remaining distance from offset. Each run then moves totalScrollY by a tenth of what
 * remains, at least 1 px, and posts 1000. When nothing remains, it cancels the timer and posts
 * 3000.
 */
package com.gw.listen.free.utils

import java.util.Timer
import java.util.TimerTask

class MTimer(loopView: LoopView, offset: Int, timer: Timer) : TimerTask() {
    val loopView: LoopView
    val timer: Timer
    val offset: Int
    var step = 0
    var remainingDistance = 0

    override fun run() {
        // With an item height of 60: offset -40 gives -20, -20 gives 20, 40 gives 20 and 20 gives
        // -20.
        if (remainingDistance == Int.MAX_VALUE) {
            remainingDistance = if (offset < 0) {
                if (-offset > loopView.maxTextHeight * loopView.lineSpacingMultiplier / 2.0f) {
                    (-loopView.maxTextHeight * loopView.lineSpacingMultiplier - offset).toInt()
                } else {
                    -offset
                }
            } else {
                if (offset > loopView.maxTextHeight * loopView.lineSpacingMultiplier / 2.0f) {
                    (loopView.maxTextHeight * loopView.lineSpacingMultiplier - offset).toInt()
                } else {
                    -offset
                }
            }
        }
        // For example, 20 remaining moves 2 px, and 9 remaining moves 1 px.
        step = (remainingDistance * 0.1f).toInt()
        if (step == 0) {
            step = if (remainingDistance < 0) -1 else 1
        }
        if (Math.abs(remainingDistance) <= 0) {
            timer.cancel()
            loopView.handler.sendEmptyMessage(3000)
            return
        }
        loopView.totalScrollY = loopView.totalScrollY + step
        loopView.handler.sendEmptyMessage(1000)
        remainingDistance = remainingDistance - step
    }

    init {
        this.loopView = loopView
        this.offset = offset
        remainingDistance = Int.MAX_VALUE
        this.timer = timer
    }
}
