/*
 * When a feed ad renders, has readManager refresh that chapter's ad view; a null readManager skips
 * this.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.utils.TTAdManager
import com.lib.common.util.LogUtils

/**
 * 预加载广告监听
 */
class PreloadAdPlayerListener(private val activity: ReadActivity) : TTAdManager.PlayerListener{
    override fun onRenderSuccess(chapterid: String) {
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>预加载广告成")

        activity.readManager?.refreshAdView(chapterid)
    }

}
