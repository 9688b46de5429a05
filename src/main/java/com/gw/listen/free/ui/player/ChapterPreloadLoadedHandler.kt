/*
 * Handles a chapter-preload response like the chapter-info one, without the log: dimiss, then load
 * the data under the novel id and reselect the playing chapter.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils

/**
 * 章节预加载成功处理器
 */
internal class ChapterPreloadLoadedHandler(private val activity: PlayActivity) : Function1<ChapterInfoPlayBean, Unit> {
    override fun invoke(it: ChapterInfoPlayBean) {
        activity.dimiss()
        // Non-200 codes or null data leave the chapter data and list selection untouched.
        if (it.code == 200 && it.data != null) {
            val chapterInfo = it.data
            // 加载章节数据
            PreLoadUtils.getInstance(activity).LoadChapterData(chapterInfo, "${activity.novelid}")
            // 更新列表选中状态
            activity.adpater?.selectChapterId(AudioPlayer.getInstance(activity).currentPlayChapterId)
        }
    }
}
