/*
 * Handles the novel-info response. With code 200, it fills the title, cover, blurred background,
 * collect icon and playlist count, then settles which chapter to open. A chapter given in
 * activity.currentChapterId takes precedence over the server's user_history_cid. In both paths, if
 * the player is already playing that chapter of this novel, only the chapter name is set.
 * Otherwise, the resume offset user_history_crate is chosen, the book info is cached as JSON, and
 * GetCurrentChapterByCid1 is requested for that chapter.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.R
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.StringUtils
import com.lib.common.util.LogUtils
import unnamed.NovelIInfoDataBean

// ==================== 回调处理类（类外部） ====================
internal class NovelInfoLoadedHandler(private val activity: AudioActivity) : Function1<NovelIInfoDataBean, Unit> {
    override fun invoke(it: NovelIInfoDataBean) {
        activity.dimiss()
        if (it.code == 200) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>获取到数据")
            val data = it.data
            activity.mDatabind.title.text = data.novel_name
            // The stored status picks the icon below: 1 gives ic_play_shoucang1, any other value
            // gives ic_play_shoucang.
            activity.user_collect_status = data.user_collect_status
            activity.authorName = data.author_name ?: ""
            activity.novelCover = data.novel_cover ?: ""
            GlideUtil.setImageMedium(activity.mDatabind.bookCover, data.novel_cover)
            if (activity.user_collect_status == 1) {
                activity.mDatabind.shoucang.setImageResource(R.drawable.ic_play_shoucang1)
            } else {
                activity.mDatabind.shoucang.setImageResource(R.drawable.ic_play_shoucang)
            }
            activity.totalNum?.text = "播放列表(${data.chapter_num}集)"
            GlideUtil.setblurredBitmap(activity.mDatabind.bookCover, data.novel_cover, activity.application, activity.mDatabind.rootLayout)
            var user_history_cid = data.user_history_cid
            // A history id of "0" is mapped to empty, so the isEmpty check below takes the
            // no-history branch.
            if ("0" == user_history_cid) user_history_cid = ""
            if (!StringUtils.isEmpty(activity.currentChapterId)) {
                // 如果指定章节正在播放
                if (activity.audioPlayer != null && activity.audioPlayer!!.isPlaying() && activity.audioPlayer!!.currentPlayChapterId == activity.currentChapterId && activity.audioPlayer!!.getnovelid() == activity.novelid) {
                    activity.mDatabind.chapterName.text = AudioPlayer.getInstance(activity).currentBean.chapter_title
                    return
                }
                // The cache key is novel id, a dash, then chapter id, e.g. "12-345". A cached
                // entry's saved offset overrides the server's offset in both the activity and the
                // cached book info.
                val chapterData = CacheUtil.getchapterData(activity.novelid.toString() + "-" + activity.currentChapterId)
                if (chapterData != null) {
                    activity.user_history_crate = chapterData.user_history_crate
                    data.user_history_crate = activity.user_history_crate
                    CacheUtil.setBookInfo(activity.novelid.toString(), GsonUtils.toJson(data))
                } else {
                    CacheUtil.setBookInfo(activity.novelid.toString(), GsonUtils.toJson(it.data))
                    // Without a cached entry, the server offset is used only when the requested
                    // chapter is the server's history chapter. Otherwise playback starts at 0.
                    if (activity.currentChapterId.equals(user_history_cid, ignoreCase = false)) {
                        activity.user_history_crate = it.data?.user_history_crate ?: 0
                    } else {
                        activity.user_history_crate = 0L
                    }
                }
                activity.mViewModel.GetCurrentChapterByCid1(activity.novelid.toString(), activity.currentChapterId.toString())
                // Returning here means the no-chapter path below runs only when currentChapterId
                // is empty.
                return
            }
            // 未指定章节
            if (activity.audioPlayer != null && activity.audioPlayer!!.isPlaying() && activity.audioPlayer!!.currentPlayChapterId == user_history_cid && activity.audioPlayer!!.getnovelid() == activity.novelid) {
                activity.mDatabind.chapterName.text = AudioPlayer.getInstance(activity).currentBean.chapter_title
                return
            }
            if (!StringUtils.isEmpty(user_history_cid)) {
                // This lookup builds its key from the player's novel id, and the book info is
                // stored under it.data.novel_id, not activity.novelid.
                val chapterData = CacheUtil.getchapterData(AudioPlayer.getInstance(activity).getnovelid() + "-" + user_history_cid)
                if (chapterData != null) {
                    activity.user_history_crate = chapterData.user_history_crate
                    data.user_history_crate = activity.user_history_crate
                    CacheUtil.setBookInfo(it.data.novel_id, GsonUtils.toJson(data))
                } else {
                    CacheUtil.setBookInfo(it.data.novel_id, GsonUtils.toJson(it.data))
                    activity.user_history_crate = it.data?.user_history_crate ?: 0
                }
            } else {
                // With no history, the offset becomes 0, and the request below receives an empty
                // chapter id.
                CacheUtil.setBookInfo(activity.novelid.toString(), GsonUtils.toJson(it.data))
                activity.user_history_crate = 0L
            }
            activity.mViewModel.GetCurrentChapterByCid1(activity.novelid.toString(), user_history_cid.toString())
        }
    }
}
