package com.gw.listen.free.ui.read

import com.gw.listen.free.utils.TTAdManager
import com.lib.common.util.LogUtils

/**
 * 预加载广告监听
 */
class PreloadAdPlayerListener : TTAdManager.PlayerListener {
    /**
     * This only logs the render, and chapterid is not used.
     */
    override fun onRenderSuccess(chapterid: String) {

        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>预加载广告成")

    }

}
