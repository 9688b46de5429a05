/*
 * Receives the SDK's splash load and render results for one request started by SplashLoadRunnable.
 * A loaded ad gets a SplashInteractionListener. A rendered ad with a view is shown by attaching
 * SplashAdShowListener and adding that view to the container. A missing view or a render failure
 * dismisses the listener right away and clears TTAdManager.isLoadAd.
 */
package com.gw.listen.free.utils

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.lib.common.util.LogUtils

class SplashLoadCallback(
    private val listener: TTAdManager.PlayerListener,
    private val container: ViewGroup?,
    private val context: Activity,
    private val adSlotId: String,
    private val isHot: Boolean
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        ad?.setAdInteractionListener(SplashInteractionListener())
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        val splashView = ad.splashView
        if (splashView == null){
            listener.dismiss(20482048, null)
            TTAdManager.isLoadAd = false
            LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashRenderSuccess: dismiss")
            return
        }

        // The view is read again from ad inside the block. Removing it first keeps addView from
        // throwing when the view is already a child of this container.
        AppSchedulers.main {
            LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashRenderSuccess: $ad  $splashView")
            TTAdManager.isLoadAd = true
            ad.setSplashAdListener(SplashAdShowListener(listener,context,adSlotId,isHot))
            if (ad.splashView!= null) {
                container?.removeView(ad.splashView)
                container?.addView(ad.splashView)

            }
        }
    }

    /**
     * A load failure is only logged, so the listener is not dismissed and isLoadAd is left as it
     * was.
     */
    override fun onSplashLoadFail(csjAdError: CSJAdError) {
        TTAdManager.logAd(context,null,adSlotId,0,isHot,0,2,"加载失败")
        LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashLoadFail: ${csjAdError.code}:${csjAdError.msg}")

    }

    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
        TTAdManager.logAd(context,null,adSlotId,0,isHot,0,2,"渲染失败")
        LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashRenderFail: ${csjAdError.code}:${csjAdError.msg}")
        listener.dismiss(404, csjSplashAd)
        TTAdManager.isLoadAd = false
    }
}
