/*
 * Success callback for the chapter-list request. It first calls dimiss. Only a response with code
 * 200 and non-null data is then passed to PreLoadUtils, under the activity's novel id. After that,
 * the adapter, if present, selects the chapter the AudioPlayer singleton is currently playing.
 * Other responses are ignored.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils
import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.lib.common.util.LogUtils

internal class ChapterListLoadedHandler(private val activity: AudioActivity) : Function1<ChapterInfoPlayBean, Unit> {
    override fun invoke(it: ChapterInfoPlayBean) {
        activity.dimiss()
        if (it.code == 200 && it.data != null) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>调用获取章节接口成功")
            PreLoadUtils.getInstance(activity).LoadChapterData(it.data, activity.novelid.toString())
            activity.adpater?.selectChapterId(AudioPlayer.getInstance(activity).currentPlayChapterId)

        }
    }
}
