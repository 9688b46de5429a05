/*
 * Applies a chapter-list response: it hides the load view, marks the playing chapter, and passes
 * the page to refreshHelper with a more-pages flag. A non-200 code shows the error state.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.utils.StringUtils
import unnamed.GetChapterListContentBean

class ChapterListSuccess(private val activity: AudioActivity) : (GetChapterListContentBean) -> Unit {
    override fun invoke(response: GetChapterListContentBean) {
        activity.loadViewChild?.dimiss()
        if (response.code == 200) {
            val currentPlayChapterId = AudioPlayer.getInstance(activity).currentPlayChapterId
            // Skipped when the current chapter id is empty.
            if (!StringUtils.isEmpty(currentPlayChapterId)) {
                activity.adpater?.selectChapterId1(currentPlayChapterId)
            }
            val data = response.data
            if (data.isNullOrEmpty()) {

                // An empty first page shows the empty state and stops here. An empty later page
                // falls through and reaches updateUI with an empty list and false.
                if (activity.refreshHelper.page == 1) {
                    activity.loadViewChild?.showEmpty()
                    activity.refreshHelper.updateUI(data?.toMutableList() ?: mutableListOf(), false)
                    return
                }

            }
            activity.loadViewChild?.dimiss()
            val mutableList = data?.toMutableList() ?: mutableListOf()
            // fewer than a full page of 20 means there is nothing more to load
            if (mutableList.size < 20) {
                activity.refreshHelper.updateUI(mutableList, false)
            } else {
                activity.refreshHelper.updateUI(mutableList, true)

            }

        } else {
            activity.loadViewChild?.showError()
        }
    }
}
