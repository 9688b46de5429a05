/*
 * Success callback. After dimiss, a code-200 response with non-null data is loaded into
 * PreLoadUtils under the activity's novel id. The adapter, if present, then selects the chapter
 * currently playing. Any other response is ignored.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils
import com.gw.listen.free.beans.ChapterInfoPlayBean

internal class PreloadChapterHandler(private val activity: AudioActivity) : Function1<ChapterInfoPlayBean, Unit> {
    override fun invoke(it: ChapterInfoPlayBean) {
        activity.dimiss()
        if (it.code == 200 && it.data != null) {
            PreLoadUtils.getInstance(activity).LoadChapterData(it.data, activity.novelid.toString())
            activity.adpater?.selectChapterId(AudioPlayer.getInstance(activity).currentPlayChapterId)

        }
    }
}
