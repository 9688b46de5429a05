/*
 * Applies a PlayInfoBeanList response to VideoActivity. It stores tv_info, reconciles its history
 * fields with the copy CacheUtil keeps under novelid, passes the info to the adapter, feeds
 * tv_series_list to refreshHelper and picks the page to play. A non-negative selectPos is used
 * first; otherwise the 1-based user_history_several is used. Non-200 codes and an empty first page
 * show the empty state.
 */
package com.gw.listen.free.play

import com.gw.listen.free.R
import com.gw.listen.free.beans.PlayInfoBeanList
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.StringUtils

internal class LoadVideoSuccess(private val activity: VideoActivity) : (PlayInfoBeanList) -> Unit {
    override fun invoke(it: PlayInfoBeanList) {
        activity.mDatabind.loadViewChild.dimiss()
        if (it.code == 200) {
            val mList = it.data.tv_series_list
            activity.tvInfo = it.data.tv_info
            var userHistorySid = activity.tvInfo?.user_history_sid ?: ""
            var userHistorySrate = activity.tvInfo?.user_history_srate ?: 0L
            // A history sid of "0" counts as no history, so only a real sid enters the cache
            // branch.
            if ("0" == userHistorySid) userHistorySid = ""
            // With userHistoryCid set or a history sid present, a cached book info overrides the
            // server's rate, sid and episode. Without a cached entry, tvInfo is cached as JSON and
            // the server rate is kept.
            if (!StringUtils.isEmpty(activity.userHistoryCid)) {
                val bookInfo = CacheUtil.getPlayBookInfo(activity.novelid)
                if (bookInfo != null) {
                    activity.user_history_crate = bookInfo.user_history_srate ?: 0
                    activity.tvInfo?.user_history_srate = activity.user_history_crate
                    activity.tvInfo?.user_history_sid = bookInfo.user_history_sid
                    activity.tvInfo?.user_history_several = bookInfo.user_history_several
                } else {
                    CacheUtil.setPlayBookInfo(activity.novelid, GsonUtils.toJson(activity.tvInfo))
                    activity.user_history_crate = userHistorySrate
                }
            } else if (!StringUtils.isEmpty(userHistorySid)) {
                val bookInfo = CacheUtil.getPlayBookInfo(activity.novelid)
                if (bookInfo != null) {
                    activity.user_history_crate = bookInfo.user_history_srate ?: 0
                    activity.tvInfo?.user_history_srate = activity.user_history_crate
                    activity.tvInfo?.user_history_sid = bookInfo.user_history_sid
                    activity.tvInfo?.user_history_several = bookInfo.user_history_several
                } else {
                    CacheUtil.setPlayBookInfo(activity.novelid, GsonUtils.toJson(activity.tvInfo))
                    activity.user_history_crate = userHistorySrate
                }
            }
            activity.adapter?.setNovelInfo(activity.tvInfo!!)
            // On page 1 an empty list shows the empty state. On later pages a null list becomes an
            // empty updateUI call, and an empty list reaches the same call below.
            if (mList == null || mList.size == 0){
                if (activity.refreshHelper.page == 1) {
                    val videoLoadFail = activity.getString(R.string.str_the_video_empty)
                    activity.mDatabind.loadViewChild.showEmpty(R.drawable.ic_video_empty,
                        videoLoadFail, R.color.black
                    )
                    return
                }
                if (mList == null) {
                    activity.refreshHelper.updateUI(mutableListOf(), false)
                    return
                }
            }
            activity.refreshHelper.updateUI(mList!!.toMutableList(), false)
            // If the pager is elsewhere it scrolls to selectPos with animation; if it is already
            // there, attachToPositionAndPlay is called directly.
            if (activity.selectPos >= 0) {
                val current = activity.viewPager?.getCurrentItem() ?: 0
                if (activity.selectPos != current) {
                    activity.viewPager?.offscreenPageLimit = mList.size
                    activity.viewPager?.setCurrentItem(activity.selectPos, true)
                } else {
                    activity.attachToPositionAndPlay(activity.selectPos)
                }
            } else {
                val current = activity.viewPager?.currentItem ?: 0
                // the stored episode number is 1-based, pager positions are 0-based
                val userHistorySeveral = activity.tvInfo?.user_history_several ?: 0L
                // For example, several 3 targets page 2, which plays at once if current is 2 and
                // is jumped to otherwise. For 0 or 1 the target is page 0, which plays only if
                // already current, since the jump needs an index above 0.
                if ((userHistorySeveral - 1).coerceAtLeast(0L).toInt() != current) {
                    if (userHistorySeveral - 1 > 0) {
                        activity.viewPager?.offscreenPageLimit = mList.size
                        activity.viewPager?.setCurrentItem((userHistorySeveral - 1).toInt(), false)
                    }
                } else {
                    activity.attachToPositionAndPlay((userHistorySeveral - 1).coerceAtLeast(0L).toInt())
                }
            }
        } else {
            val videoLoadFail = activity.getString(R.string.str_the_video_empty)
            activity.mDatabind.loadViewChild.showEmpty(R.drawable.ic_video_empty,
                videoLoadFail, R.color.black
            )
        }
    }
}
