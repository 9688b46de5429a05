/*
 * Handles a chapter-switch response: dimiss, then, for code 200 with data, load the chapter under
 * the novel id and reselect.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils

/**
 * 章节切换成功处理器
 */
internal class ChapterSwitchLoadedHandler(private val activity: PlayActivity) : Function1<ChapterInfoPlayBean, Unit> {
    override fun invoke(it: ChapterInfoPlayBean) {
        activity.dimiss()
        if (it.code == 200 && it.data != null) {
            val chapterInfo = it.data
            PreLoadUtils.getInstance(activity).LoadChapterData(chapterInfo, "${activity.novelid}")
            // The id is read after LoadChapterData returns, so any change that call makes to the
            // current chapter shows in the list.
            activity.adpater?.selectChapterId(AudioPlayer.getInstance(activity).currentPlayChapterId)
        }
    }
}
