/*
 * Drives a seconds countdown held in a shared Ref.IntRef, reposting itself on the given handler;
 * when the count is used up it clears the lock on both the recycler view and the activity and
 * disables scrolling.
 */
package com.gw.listen.free.ui.read

import android.os.Handler
import com.lib.common.util.LogUtils
import kotlin.jvm.internal.Ref
import unnamed.ReadAdapterPage

// Ticks once per second while the ad lock is active, then releases the lock.
class ReadActivityCountDownRunnable(
    private var time: Ref.IntRef,
    private val rv: AutoRecyclerView1,
    private val activity: ReadActivity,
    private val pos: Int,
    private val handler: Handler
) : Runnable {

    override fun run() {
        // A count of zero or below ends the loop: this branch does not repost, so no further ticks
        // run.
        if (time.element <= 0) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd" + ">>currentPos=" + 333333)
            rv.setAdLocking(false)
            activity.isAdLocking = false
            activity.mDatabind.recyclerView.setEnableScorll(false)
        } else {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd" + ">>currentPos=倒记时")
            // Worked example: starting at 3, runs at 3, 2 and 1 decrement and repost, and the
            // fourth run unlocks, about three seconds later.
            --time.element
            val holder = activity.mDatabind.recyclerView.findViewHolderForAdapterPosition(pos)
            if (holder is ReadAdapterPage.ReadViewHolder) {
            }
            handler.postDelayed(this, 1000)
        }
    }
}
