/*
 * Takes a PlayShouCangBean response, hides the loading view and, on code 200, sets tvInfo's
 * isusercollect to 1 with the returned follow_num. It redraws the selected page's collect layout
 * with flag "1" and posts a library_updata_video EventBus event.
 */
package com.gw.listen.free.play

import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.PlayShouCangBean
import org.greenrobot.eventbus.EventBus

internal class CollectSuccess(private val activity: VideoActivity) : (PlayShouCangBean) -> Unit {
    override fun invoke(it: PlayShouCangBean) {
        activity.mDatabind.loadViewChild.dimiss()
        if (it.code == 200) {
            val follow_num = it.data?.follow_num
            // The holder is null when selectPos isn't laid out in the pager's RecyclerView, so
            // only the event is posted then.
            val viewHolder =
                (activity.viewPager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(
                    activity.selectPos
                )
            if (viewHolder is VideoActivityAdapter.PlayViewHolder) {
                if (activity.tvInfo != null) {
                    activity.tvInfo!!.isusercollect = 1
                    activity.tvInfo!!.follow_num = follow_num
                }
                viewHolder.setOnCollectLayoutChange(follow_num.toString(), "1")
            }
            EventBus.getDefault().post(EventBusBean("library_updata_video",""))
        } else {
            activity.mDatabind.loadViewChild.dimiss()
        }
    }
}
