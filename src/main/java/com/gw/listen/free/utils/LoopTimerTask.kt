/*
 * Drives a fling on LoopView as a repeating TimerTask. Each run moves totalScrollY by a step
 * proportional to the velocity, slows the velocity by 20 and posts 1000 to redraw. When the speed
 * is 20 or below, it cancels the timer and posts 2000. In a non-looping list, reaching either end
 * pins totalScrollY there and sets the velocity to ±40, so the following run ends the fling.
 */
package com.gw.listen.free.utils

import java.util.Timer
import java.util.TimerTask

class LoopTimerTask(loopView: LoopView, velocity: Float, timer: Timer) : TimerTask() {
    val loopView: LoopView
    val timer: Timer
    val velocity: Float
    var currentVelocity : Float

    override fun run() {
        // Int.MAX_VALUE marks the first run, when the start velocity is clamped to ±2000; for
        // example, 3500 becomes 2000.
        if (currentVelocity == Int.MAX_VALUE.toFloat()) {
            if (Math.abs(velocity) > 2000f) {
                currentVelocity = if (velocity > 0) 2000f else -2000f
            } else {
                currentVelocity = velocity
            }
        }
        //控制精度
        if (Math.abs(currentVelocity) >= 0f && Math.abs(currentVelocity) <= 20f) {
            timer.cancel()
            loopView.handler.sendEmptyMessage(2000)
            return
        }
        // At 2000 the step is 20 px, and a positive velocity lowers totalScrollY.
        val dy = (currentVelocity * 10f / 1000f).toInt()
        loopView.totalScrollY = loopView.totalScrollY - dy
        if (!loopView.isLoop) {
            // Item height is maxTextHeight times lineSpacingMultiplier; the lower limit is
            // -positon item heights and the upper is (size - 1 - positon) item heights.
            if (loopView.totalScrollY <= (-loopView.positon * (loopView.maxTextHeight * loopView.lineSpacingMultiplier)).toInt()) {
                currentVelocity = 40f
                loopView.totalScrollY = (-loopView.positon * (loopView.maxTextHeight * loopView.lineSpacingMultiplier)).toInt()
            } else if (loopView.totalScrollY >= ((loopView.arrayList!!.size - 1 - loopView.positon) * (loopView.maxTextHeight * loopView.lineSpacingMultiplier)).toInt()) {
                loopView.totalScrollY = ((loopView.arrayList!!.size - 1 - loopView.positon) * (loopView.maxTextHeight * loopView.lineSpacingMultiplier)).toInt()
                currentVelocity = -40f
            }
        }
        //减速
        if (currentVelocity < 0) {
            currentVelocity = currentVelocity + 20f
        } else {
            currentVelocity = currentVelocity - 20f
        }
        loopView.handler.sendEmptyMessage(1000)
    }

    init {
        this.loopView = loopView
        this.velocity = velocity
        currentVelocity = Int.MAX_VALUE.toFloat()
        this.timer = timer
    }
}
