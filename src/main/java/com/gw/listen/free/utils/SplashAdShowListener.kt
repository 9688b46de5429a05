/*
 * Forwards splash display events to a TTAdManager.PlayerListener. On show, the listener is told
 * first, and then the show eCPM, when the mediation manager reports one, is logged against
 * adSlotId. Clicks are only logged, and a close ends the splash.
 */
package com.gw.listen.free.utils

import android.app.Activity
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.lib.common.util.LogUtils

class SplashAdShowListener(
    private val listener: TTAdManager.PlayerListener,
    private val context: Activity,
    private val adSlotId: String,
    private val isHot: Boolean
) : CSJSplashAd.SplashAdListener {
    override fun onSplashAdShow(ad: CSJSplashAd?) {
        listener.onSplashAdShow(ad)
        ad?.mediationManager?.showEcpm?.let {
            TTAdManager.logAd(context,it,adSlotId,0,isHot,0,1,"展示成功")
            LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashAdShow: 开屏去重有效次数：${ad.mediaExtraInfo?.get(it.requestId)}")
        }

    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {
        LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashAdClick: ")
    }

    /**
     * Unlike the interstitial listeners, closing here leaves TTAdManager.isLoadCp untouched.
     */
    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashAdClose: $closeType")
        // Clears the loading flag first, then passes the SDK close type to dismiss.
        TTAdManager.isLoadAd = false
        listener?.dismiss(closeType,ad)
    }
}
