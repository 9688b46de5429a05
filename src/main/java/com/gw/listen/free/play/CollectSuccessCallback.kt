/*
 * Applies a successful collect, the same way as the un-collect handler but with state "1". It sets
 * isusercollect to 1 and the returned follow_num, updates the current holder and posts
 * library_updata_video. Unlike that handler, it never calls adapter.setNovelInfo.
 */
package com.gw.listen.free.play

import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.PlayShouCangBean
import org.greenrobot.eventbus.EventBus

class CollectSuccessCallback(private val videoActivity: VideoActivity) :
    (PlayShouCangBean) -> Unit {
    override fun invoke(it: PlayShouCangBean) {
        videoActivity.mDatabind.loadViewChild.dimiss()
        if (it.code == 200) {
            val num = it.data?.follow_num
            val mRecyclerView: RecyclerView? = videoActivity.viewPager?.getChildAt(0) as? RecyclerView
            val holder: VideoActivityAdapter.PlayViewHolder? = mRecyclerView?.findViewHolderForAdapterPosition(videoActivity.selectPos) as? VideoActivityAdapter.PlayViewHolder
            // When no holder is bound at selectPos, the tvInfo update and the event are both
            // skipped.
            if (holder != null) {
                if (videoActivity.tvInfo != null){
                    videoActivity.tvInfo!!.isusercollect = 1
                    videoActivity.tvInfo!!.follow_num = num
                }
                // A null follow_num is shown as the text "null".
                holder.setOnCollectLayoutChange(num.toString(),"1")
                EventBus.getDefault().post(EventBusBean("library_updata_video", ""))
            }
        }else{
            videoActivity.mDatabind.loadViewChild.dimiss()
        }
    }


}
