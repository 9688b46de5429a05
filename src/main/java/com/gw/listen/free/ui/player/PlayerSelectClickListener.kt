/*
 * Handles a pick in the timed-stop list. The adapter marks the row, the position is cached with
 * setDingShi, and the dialog closes. Row 0 cancels the timed stop. Any other row switches to the
 * timing icon and schedules a stop from that row's text. The adapter is read through the Ref at
 * click time.
 */
package com.gw.listen.free.ui.player

import android.view.View
import android.widget.AdapterView
import com.gw.listen.free.R
import com.gw.listen.free.adapter.PlayerSelectAdapter
import com.gw.listen.free.utils.CacheUtil
import kotlin.jvm.internal.Ref

class PlayerSelectClickListener(private val adapterJi: Ref.ObjectRef<PlayerSelectAdapter>, private val activity: AudioActivity) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        adapterJi.element.changeState(pos)
        CacheUtil.setDingShi(pos)
        if (pos == 0) {
            activity.cancelTimedStop()
        } else {
            activity.mDatabind.imgDs.setImageResource(R.drawable.img_play_timings)
            // Seconds are scaled to milliseconds, e.g. 1800 becomes 1800000. The !! throws if the
            // entry is null.
            val millis = activity.convertTimeToSeconds(adapterJi.element.getDataList().get(pos)!!) * 1000L
            activity.setTimedStop(millis)
        }
        activity.bottomDialog2?.dismiss()
    }
}
