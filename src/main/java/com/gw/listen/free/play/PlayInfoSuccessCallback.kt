/*
 * Consumes the series play-info response. It stores tv_info on the activity and forces portrait
 * when the series is not widescreen. It then merges watch history with the copy cached under
 * novelid, and passes the info and ad config to the adapter. The episode list goes into
 * refreshHelper, and the code then jumps to the history episode or starts playback on the current
 * page. Any non-200 code shows the empty view instead.
 */
package com.gw.listen.free.play

import android.content.pm.ActivityInfo
import com.gw.listen.free.R
import com.gw.listen.free.beans.PlayInfoBeanList
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.StringUtils

class PlayInfoSuccessCallback(private val videoActivity: VideoActivity) :
    (PlayInfoBeanList) -> Unit {
    override fun invoke(it: PlayInfoBeanList) {
        // dimiss runs for every response, including non-200 ones.
        videoActivity.mDatabind.loadViewChild.dimiss()
        if (it.code == 200) {
            val data = it.data
            val list = data.tv_series_list
            videoActivity.tvInfo = data.tv_info
            videoActivity.tvInfo?.let {
                // Only an explicit is_widescreen of 0 locks portrait; null leaves the orientation
                // unchanged.
                if (it.is_widescreen != null && it.is_widescreen == 0) {
                    videoActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//切换屏幕
                }
            }
            val adconfig = data.adconfig
            val user_history_sid =
                videoActivity.tvInfo?.user_history_sid
                    ?: ""
            // The server's resume rate, 0 when absent. It is used only when no cached record
            // exists.
            val recoRd_user_history_crate: Long =
                videoActivity.tvInfo?.user_history_srate ?: 0
            // a history sid of "0" means there is no history
            var historySid = ""
            if ("0" != user_history_sid) {
                historySid = user_history_sid
            }
            // History is merged when the activity has a userHistoryCid, or else when the server
            // gives a real history sid. When neither holds, the cache is neither read nor written.
            if (!StringUtils.isEmpty(videoActivity.userHistoryCid)) {
                val record = CacheUtil.getPlayBookInfo(videoActivity.novelid)
                // A cached record takes precedence: its srate, sid and several overwrite tvInfo,
                // and the merged tvInfo is written back under novelid.
                if (record != null) {
                    // A cached null srate becomes 0.
                    videoActivity.user_history_crate = record.user_history_srate ?: 0
                    videoActivity.tvInfo?.user_history_srate = videoActivity.user_history_crate
                    videoActivity.tvInfo?.user_history_sid = record.user_history_sid
                    videoActivity.tvInfo?.user_history_several = record.user_history_several
                    CacheUtil.setPlayBookInfo(
                        videoActivity.novelid,
                        GsonUtils.toJson(videoActivity.tvInfo)
                    )
                } else {
                    // With no cache entry, the server's tvInfo is stored unchanged and its srate
                    // becomes user_history_crate.
                    CacheUtil.setPlayBookInfo(
                        videoActivity.novelid,
                        GsonUtils.toJson(videoActivity.tvInfo)
                    )
                    videoActivity.user_history_crate = recoRd_user_history_crate
                }
            } else if (!StringUtils.isEmpty(historySid)) {
                // The same merge as above, reached only through a server history sid.
                val record = CacheUtil.getPlayBookInfo(videoActivity.novelid)
                if (record != null) {
                    videoActivity.user_history_crate = record.user_history_srate ?: 0
                    videoActivity.tvInfo?.user_history_srate = videoActivity.user_history_crate
                    videoActivity.tvInfo?.user_history_sid = record.user_history_sid
                    videoActivity.tvInfo?.user_history_several = record.user_history_several
                    CacheUtil.setPlayBookInfo(
                        videoActivity.novelid,
                        GsonUtils.toJson(videoActivity.tvInfo)
                    )
                } else {
                    CacheUtil.setPlayBookInfo(
                        videoActivity.novelid,
                        GsonUtils.toJson(videoActivity.tvInfo)
                    )
                    videoActivity.user_history_crate = recoRd_user_history_crate
                }
            }
            // Both !! assertions throw if tv_info or adconfig is missing from the response.
            videoActivity.adapter?.setNovelInfo(videoActivity.tvInfo!!)
            videoActivity.adapter?.setAdConfig(adconfig!!)
            // An empty first page shows the empty view and stops; on later pages the list, or an
            // empty one when none came, is still passed on.
            if (list == null || list.size == 0) {
                if (videoActivity.refreshHelper.page == 1) {
                    val string = videoActivity.getString(R.string.str_the_video_empty)
                    videoActivity.mDatabind.loadViewChild.showEmpty(
                        R.drawable.ic_video_empty,
                        string,
                        R.color.black
                    )
                    return
                }
            }
            // orEmpty() covers a null list that reaches here on a page after the first.
            videoActivity.refreshHelper.updateUI(list.orEmpty().toMutableList(), false)
            // Falls back to page 0 when there is no ViewPager.
            val currentPageId = videoActivity.viewPager?.currentItem ?: 0
            val historySeveral: Long = videoActivity.tvInfo?.user_history_several ?: 0L
            // user_history_several is treated as 1-based. For example, several 5 gives page index
            // 4, and a missing value gives -1.
            val historyIndex = historySeveral - 1
            // Jumps only to an index above 0 that differs from the current page. Several 1 (index
            // 0) or a missing several (index -1) never jumps and falls through to the playback
            // branch.
            if (historyIndex.toInt() != currentPageId && historyIndex > 0) {
                videoActivity.viewPager?.setCurrentItem(
                    historyIndex.toInt(),
                    false
                )
            } else {
                // Playback starts here only while setAttachToPositionAndPlay is set.
                if (videoActivity.setAttachToPositionAndPlay) {
                    videoActivity.attachToPositionAndPlay(currentPageId)
                    // Clearing the flag stops later loads from starting playback again through
                    // this branch.
                    videoActivity.setAttachToPositionAndPlay = false
                }
            }
        } else {
            // Non-200 responses get the same empty view as a failed request.
            val string = videoActivity.getString(R.string.str_the_video_empty)
            videoActivity.mDatabind.loadViewChild.showEmpty(
                R.drawable.ic_video_empty,
                string,
                R.color.black
            )
        }
    }


}
