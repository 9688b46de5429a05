/*
 * Runs LoopView updates that the timer tasks post, on this handler's looper thread: 1000 redraws,
 * 2000 calls onScrollStopped and 3000 calls onOffsetSettled.
 */
package com.gw.listen.free.utils

import android.os.Handler
import android.os.Message

class MessageHandler(val loopView: LoopView) : Handler() {
    override fun handleMessage(paramMessage: Message) {
        if (paramMessage.what == 1000) {
            loopView.invalidate()
        }
        if (paramMessage.what == 2000) {
            LoopView.onScrollStopped(loopView)
        } else if (paramMessage.what == 3000) {
            loopView.onOffsetSettled()
        }
        super.handleMessage(paramMessage)
    }

}
