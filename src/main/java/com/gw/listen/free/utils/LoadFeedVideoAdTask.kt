package com.gw.listen.free.utils

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.gw.listen.free.AppApplication
import com.lib.common.util.LogUtils

/**
 * Loads one feed (draw) ad of the given pixel size for a chapter and hands it to
 * TTAdManager.showFeedVideoAd, which renders it and keeps the view in feedAdMap under chapterId.
 * A failed or empty load reports dismiss(-1).
 */
class LoadFeedVideoAdTask(
    private val adSlotId: String,
    private val orientation: Int,
    private val orderId: String,
    private val widthPx: Int,
    private val heightPx: Int,
    private val listener: TTAdManager.PlayerListener,
    private val isShow: Boolean,
    private val container: ViewGroup?,
    private val chapterId: String
) : Runnable {
    override fun run() {
        val context = AppApplication.instance
        val adSlot = TTAdManager.buildOpenScreenAdslot(
            adSlotId, orientation, context, orderId, widthPx, heightPx
        )
        TTAdSdk.getAdManager().createAdNative(context)
            .loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.debugInfo("TTAdManager", ">>>>>>>loadFeedAd onError: $code:$message")
                    AppSchedulers.main { listener.dismiss(-1, null) }
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    val feedAd = ads?.firstOrNull()
                    if (feedAd == null) {
                        AppSchedulers.main { listener.dismiss(-1, null) }
                        return
                    }
                    TTAdManager.showFeedVideoAd(isShow, feedAd, listener, container, chapterId)
                }
            })
    }
}
