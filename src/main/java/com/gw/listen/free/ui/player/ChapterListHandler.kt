/*
 * Passes a chapter-list page to the activity's refresh helper, after marking the playing chapter
 * in the adapter when its id is not empty.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.utils.StringUtils
import unnamed.GetChapterListContentBean

/**
 * 章节列表成功处理器
 */
class ChapterListHandler(private val activity: PlayActivity) : (GetChapterListContentBean) -> Unit {
    override fun invoke(it: GetChapterListContentBean) {
        activity.loadViewChild?.dimiss()
        if (it.code == 200) {
            val chapterId = AudioPlayer.getInstance(activity).currentPlayChapterId
            if (!StringUtils.isEmpty(chapterId)) {
                activity.adpater?.selectChapterId1(chapterId)
            }
            // An empty first page shows the empty view and stops there; an empty later page falls
            // through and reaches updateUI with false.
            if (it.data.isNullOrEmpty() && activity.refreshHelper.page == 1) {
                activity.loadViewChild?.showEmpty()
                activity.refreshHelper.updateUI(it.data.orEmpty().toMutableList(), false)
                return
            } else {
                activity.loadViewChild?.dimiss()
            }
            // Under 20 items passes false to updateUI and 20 or more passes true, so a page of 12
            // gives false.
            if (it.data.orEmpty().toMutableList().size < 20) {
                activity.refreshHelper.updateUI(it.data.orEmpty().toMutableList(), false)
            } else {
                activity.refreshHelper.updateUI(it.data.orEmpty().toMutableList(), true)
            }
        } else {
            activity.loadViewChild?.showError()
        }
    }
}
