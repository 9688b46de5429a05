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
    override fun onSplashAdShow(p0: CSJSplashAd?) {
        listener.onSplashAdShow(p0)
        // A show is logged only when the SDK reports an eCPM; without one, nothing is recorded.
        p0?.mediationManager?.showEcpm?.let {
            TTAdManager.logAd(context,it,adSlotId,0,isHot,0,1,"展示成功")
            LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashAdShow: 开屏去重有效次数：${p0.mediaExtraInfo?.get(it.requestId)}")
        }

    }

    override fun onSplashAdClick(p0: CSJSplashAd?) {
        LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashAdClick: ")
    }

    override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
        LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashAdClose: $p1")
        // Clears the loading flag first, then passes the SDK close type p1 to dismiss.
        TTAdManager.isLoadAd = false
        listener?.dismiss(p1,p0)
    }
}
