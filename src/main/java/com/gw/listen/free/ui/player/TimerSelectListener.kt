/*
 * Handles a pick in the timed-stop list. The index is stored in CacheUtil; index 0 cancels the
 * timed stop, and any other index converts its text to milliseconds and starts one.
 */
package com.gw.listen.free.ui.player

import android.view.View
import android.widget.AdapterView
import com.gw.listen.free.R
import com.gw.listen.free.adapter.PlayerSelectAdapter
import com.gw.listen.free.utils.CacheUtil
import kotlin.jvm.internal.Ref

/**
 * adapterJi is a Ref.ObjectRef, so each click reads whatever adapter the ref holds at that moment.
 */
class TimerSelectListener(
    private val adapterJi: Ref.ObjectRef<PlayerSelectAdapter>, 
    private val activity: PlayActivity
) : AdapterView.OnItemClickListener {
    
    override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        adapterJi.element.changeState(pos)
        CacheUtil.setDingShi(pos)
        // Position 0 means no timer, so the timed stop is cancelled.
        if (pos == 0) {
            activity.cancelTimedStop()
        } else {
            activity.getMDatabind().imgDs.setImageResource(R.drawable.img_play_timings)
            val timeStr = adapterJi.element.dataList.get(pos)
            // 秒转换为毫秒
            val valueToConvert = activity.convertTimeToSeconds(timeStr) * 1000L
            activity.setTimedStop(valueToConvert)
        }
        activity.bottomDialog2?.dismiss()
    }
}
