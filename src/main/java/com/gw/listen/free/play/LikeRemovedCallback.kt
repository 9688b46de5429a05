/*
 * Handles the reply to an unlike request: it closes the loading view and, on code 200, marks the
 * selected item as not liked and shows the returned count. It finds the holder through the
 * RecyclerView inside the pager, at the activity's selected position.
 */
package com.gw.listen.free.play

import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.beans.PlayLikeBean

class LikeRemovedCallback(private val activity: VideoActivity) : Function1<PlayLikeBean, Unit> {
    override fun invoke(it: PlayLikeBean) {
        activity.mDatabind.loadViewChild.dimiss()
        if (it.code == 200) {
            val likeNum = it.data?.tvserieslikenum
            (activity.viewPager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(
                activity.selectPos
            )?.let { hold ->
                if (hold is VideoActivityAdapter.PlayViewHolder) {
                    activity.adapter?.items?.run {
                        // Because run is inline, this return leaves invoke, so nothing is changed
                        // when the list is empty.
                        if (size == 0) {
                            return
                        }
                        // The list item is cleared too, not just the view, so rebinding keeps the
                        // unliked state.
                        this[hold.position].isuserlike = 0
                        hold.setOnlikeLayoutChange(likeNum.toString(), 0)
                    }
                }
            }
        } else {
            activity.mDatabind.loadViewChild.dimiss()
        }
    }
}
