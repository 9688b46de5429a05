/*
 * Calls the activity's dimiss() first. Only on code 200 with non-null data does it hand the
 * chapter data and the novelid string to PreLoadUtils and mark the player's current chapter in the
 * adapter.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils
import com.gw.listen.free.beans.ChapterInfoPlayBean

class ChapterLoadSuccess(private val activity: AudioActivity) : (ChapterInfoPlayBean) -> Unit {
    override fun invoke(it: ChapterInfoPlayBean) {
        activity.dimiss()

        if (it.code == 200) {
            if (it.data != null) {
                PreLoadUtils.getInstance(activity).LoadChapterData(it.data, activity.novelid.toString())
                activity.adpater?.selectChapterId(AudioPlayer.getInstance(activity).currentPlayChapterId)
            }
        }
    }
}
