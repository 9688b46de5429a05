/*
 * Scrolls LoopView to targetItem at a fixed 10 px per run as a repeating TimerTask. It posts 1000
 * after each move, and once less than 1 px remains it cancels the timer and posts 2000.
 */
package com.gw.listen.free.utils

import java.util.Timer
import java.util.TimerTask

class MyTimerTask(loopView: LoopView, targetItem: Int, timer: Timer) :
    TimerTask() {
    val loopView: LoopView
    val timer: Timer
    val targetItem: Int
    var velocity : Float
    var remainingDistance: Float

    override fun run() {
        if (remainingDistance == Int.MAX_VALUE.toFloat()) {
            // The distance is measured from the selected item on the first run; for example, two
            // items below with height 60 gives 120, covered in 12 runs.
            remainingDistance = ((targetItem - LoopView.getSelectItem(loopView)) * loopView.maxTextHeight * loopView.lineSpacingMultiplier)
            velocity = if (targetItem > LoopView.getSelectItem(loopView)) {
                -1000f
            } else {
                1000f
            }
        }
        if (Math.abs(remainingDistance) < 1) {
            timer.cancel()
            loopView.handler.sendEmptyMessage(2000)
            return
        }
        var dy = (velocity * 10f / 1000f).toInt()
        // The last step is cut to what remains so the scroll does not pass the target.
        if (Math.abs(remainingDistance) < Math.abs(dy)) {
            dy = (-remainingDistance).toInt()
        }
        loopView.totalScrollY = loopView.totalScrollY - dy
        remainingDistance = dy + remainingDistance
        loopView.handler.sendEmptyMessage(1000)
    }

    init {
        this.loopView = loopView
        this.targetItem = targetItem
        velocity = 0f
        remainingDistance = Int.MAX_VALUE.toFloat()
        this.timer = timer
    }
}
