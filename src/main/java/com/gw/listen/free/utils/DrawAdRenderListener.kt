/*
 * When the SDK reports a successful express render, this swaps the shared TTAdManager.drawAd view
 * into the given container, replacing whatever it held, and then calls render on that ad again;
 * nothing happens while drawAd is null.
 */
package com.gw.listen.free.utils

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeAd

class DrawAdRenderListener(private val container: ViewGroup) : TTNativeAd.ExpressRenderListener {
    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        Log.e("TTAdManager", "TTAdManager  setExpressRenderListener ")
        if (TTAdManager.drawAd != null) {
            container.removeAllViews()
            var adView = TTAdManager.drawAd!!.getAdView()
            container.addView(adView)
            TTAdManager.drawAd!!.render()
        }
    }
}
