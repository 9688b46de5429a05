package com.gw.listen.free.utils

import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.lib.common.util.LogUtils

/**
 * Draw ad load result: the first ad becomes TTAdManager.drawAd; with isShow it is shown in the
 * container right away, otherwise a later showDrawAd shows it.
 */
class DrawAdListener(
    private val isShow: Boolean,
    private val context: Context,
    private val adSlotId: String,
    private val container: ViewGroup,
    private val width: Float,
    private val height: Float
) : TTAdNative.DrawFeedAdListener {

    override fun onError(code: Int, message: String?) {
        LogUtils.debugInfo("TTAdManager", ">>>>>>>draw onError: $adSlotId $code:$message")
    }

    override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
        val ad = ads?.firstOrNull() ?: return
        TTAdManager.drawAd = ad
        if (isShow) {
            AppSchedulers.main { TTAdManager.showDrawAd(context, adSlotId, container, width, height) }
        }
    }
}
