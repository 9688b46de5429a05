/*
 * Takes a PlayShouCangBean response, hides the loading view and, on code 200, marks the activity's
 * tvInfo as not collected with the returned follow_num. It then pushes tvInfo to the adapter,
 * redraws the visible PlayViewHolder and posts a library_updata_video EventBus event.
 */
package com.gw.listen.free.play

import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.PlayShouCangBean
import org.greenrobot.eventbus.EventBus

internal class CancelCollectSuccess(private val activity: VideoActivity) : (PlayShouCangBean) -> Unit {
    override fun invoke(it: PlayShouCangBean) {
        activity.mDatabind.loadViewChild.dimiss()
        if (it.code == 200) {
            val follow_num = it.data?.follow_num
            // The pager's first child is cast to RecyclerView to find the holder at selectPos. The
            // result is null when that page isn't laid out, and then only the event is posted.
            val viewHolder =
                (activity.viewPager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(
                    activity.selectPos
                )
            if (viewHolder is VideoActivityAdapter.PlayViewHolder) {
                if (activity.tvInfo != null) {
                    activity.tvInfo!!.isusercollect = 0
                    activity.tvInfo!!.follow_num = follow_num
                }
                activity.adapter?.setNovelInfo(activity.tvInfo!!)
                viewHolder.setOnCollectLayoutChange(follow_num.toString(), "0")
            }
            EventBus.getDefault().post(EventBusBean("library_updata_video",""))
        } else {
            activity.mDatabind.loadViewChild.dimiss()
        }
    }
}
