/*
 * Applies a successful un-collect. It sets tvInfo's isusercollect to 0 and follow_num to the
 * returned count, passes tvInfo to the adapter, switches the current holder's collect layout to
 * "0" and posts a library_updata_video event on EventBus.
 */
package com.gw.listen.free.play

import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.PlayShouCangBean
import org.greenrobot.eventbus.EventBus

class CancelCollectSuccessCallback(private val videoActivity: VideoActivity) :
    (PlayShouCangBean) -> Unit {
    override fun invoke(it: PlayShouCangBean) {
        videoActivity.mDatabind.loadViewChild.dimiss()
        if (it.code == 200) {
            val num = it.data?.follow_num
            val mRecyclerView: RecyclerView? = videoActivity.viewPager?.getChildAt(0) as? RecyclerView
            val holder: VideoActivityAdapter.PlayViewHolder? = mRecyclerView?.findViewHolderForAdapterPosition(videoActivity.selectPos) as? VideoActivityAdapter.PlayViewHolder
            // All updates below are skipped when no holder is bound at selectPos, so tvInfo stays
            // unchanged in that case.
            if (holder != null) {
                if (videoActivity.tvInfo != null){
                    videoActivity.tvInfo!!.isusercollect = 0
                    videoActivity.tvInfo!!.follow_num = num
                }
                // tvInfo!! throws when tvInfo is null, because the guard above only protects the
                // two assignments.
                videoActivity.adapter?.setNovelInfo(videoActivity.tvInfo!!)
                // A null follow_num reaches the holder as the text "null".
                holder.setOnCollectLayoutChange(num.toString(),"0")
                EventBus.getDefault().post(EventBusBean("library_updata_video", ""))
            }
        }else{
            videoActivity.mDatabind.loadViewChild.dimiss()
        }
    }


}
