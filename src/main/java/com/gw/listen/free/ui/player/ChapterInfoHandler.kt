/*
 * After a chapter-info response it calls the activity's dimiss. On code 200 with non-null data, it
 * preloads that chapter and reselects the playing chapter in the adapter.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils

/**
 * 章节信息成功处理器
 */
class ChapterInfoHandler(private val activity: PlayActivity) : (ChapterInfoPlayBean) -> Unit {
    override fun invoke(it: ChapterInfoPlayBean) {
        activity.dimiss()
        if (it.code == 200) {
            it.data?.let { it1 ->
                PreLoadUtils.getInstance(activity).LoadChapterData(it1, activity.novelid.toString())
                activity.adpater?.selectChapterId(AudioPlayer.getInstance(activity).currentPlayChapterId)
            }
        }
    }
}
