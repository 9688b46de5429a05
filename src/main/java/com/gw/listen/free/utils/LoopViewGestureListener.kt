/*
 * Cancels LoopView's running mTimer as soon as a finger touches down, and reports the down event
 * as consumed.
 */
package com.gw.listen.free.utils

import android.view.GestureDetector
import android.view.MotionEvent

class LoopViewGestureListener(val loopView: LoopView) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDown(motionevent: MotionEvent): Boolean {
        //按下时停止正在滑动的线程
        if (loopView.mTimer != null) {
            loopView.mTimer!!.cancel()
        }
        return true
    }

}
