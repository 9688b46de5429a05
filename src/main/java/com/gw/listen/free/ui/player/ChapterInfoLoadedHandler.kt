/*
 * Handles a chapter-info response by calling dimiss first, then loading the chapter data and
 * reselecting the playing chapter in the list.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils
import com.lib.common.util.LogUtils

/**
 * 章节信息加载成功处理器
 */
internal class ChapterInfoLoadedHandler(private val activity: PlayActivity) : Function1<ChapterInfoPlayBean, Unit> {
    override fun invoke(it: ChapterInfoPlayBean) {
        activity.dimiss()
        // Any other code, or null data, stops after dimiss with no log and no load.
        if (it.code == 200 && it.data != null) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>调用获取章节接口成功")
            // 加载章节数据
            PreLoadUtils.getInstance(activity).LoadChapterData(it.data, "${activity.novelid}")
            // 更新列表选中状态
            activity.adpater?.selectChapterId(AudioPlayer.getInstance(activity).currentPlayChapterId)
        }
    }
}
