package com.gw.listen.free.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lib.common.util.LogUtils

/**
 * Banner load result: the first ad replaces TTAdManager.ad (so destoryBannerAd can release it),
 * rotates every [interval] seconds when interval > 0, and its rendered view replaces whatever
 * the container held.
 */
class BannerAdListener(
    private val context: Context,
    private val adSlotId: String,
    private val container: ViewGroup,
    private val interval: Int
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
        LogUtils.debugInfo("TTAdManager", ">>>>>>>banner onError: $adSlotId $code:$message")
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        if (ads.isNullOrEmpty()) return
        TTAdManager.destoryBannerAd()
        val ad = ads[0]
        TTAdManager.ad = ad
        if (interval > 0) {
            ad.setSlideIntervalTime(interval * 1000)
        }
        ad.setExpressInteractionListener(ExpressViewListener(container))
        ad.render()
    }

    /** Puts the rendered express view into the container as its only child. */
    class ExpressViewListener(private val container: ViewGroup) :
        TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
        }

        override fun onAdShow(view: View?, type: Int) {
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            LogUtils.debugInfo("TTAdManager", ">>>>>>>express onRenderFail: $code:$msg")
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            if (view == null) return
            container.removeAllViews()
            container.addView(view)
        }
    }
}
