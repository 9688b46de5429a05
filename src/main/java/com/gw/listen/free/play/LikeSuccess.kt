/*
 * Takes a PlayLikeBean response, hides the loading view and, on code 200, marks the selected
 * page's item as liked. It also redraws that page's like layout with the returned tvserieslikenum.
 */
package com.gw.listen.free.play

import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.beans.PlayLikeBean

internal class LikeSuccess(private val activity: VideoActivity) : (PlayLikeBean) -> Unit {
    override fun invoke(it: PlayLikeBean) {
        activity.mDatabind.loadViewChild.dimiss()
        if (it.code == 200) {
            val likenum = it.data?.tvserieslikenum
            val viewHolder =
                (activity.viewPager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(
                    activity.selectPos
                )
            if (viewHolder is VideoActivityAdapter.PlayViewHolder) {
                val list = activity.adapter?.getItems()
                if (list == null || list.size == 0) return
                // The item is indexed by the holder's own position, not selectPos. Setting
                // isuserlike to 1 keeps the list item in step with the liked layout.
                list[viewHolder.position].isuserlike = 1
                viewHolder.setOnlikeLayoutChange(likenum.toString(), 1)
            }
        } else {
            activity.mDatabind.loadViewChild.dimiss()
        }
    }
}
