/*
 * Starts one splash ad request when run: it creates an ad loader for the activity, builds the
 * open-screen slot through TTAdManager.buildOpenScreenAdslot, passes the timeout through unchanged
 * and routes the results to SplashLoadCallback.
 */
package com.gw.listen.free.utils

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdSdk

class SplashLoadRunnable(
    private val context: Activity,
    private val adSlotId: String,
    private val timeout: Int,
    private val listener: TTAdManager.PlayerListener,
    private val container: ViewGroup?,
    private val isHot: Boolean
) : Runnable {
    override fun run() {
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(
            TTAdManager.buildOpenScreenAdslot(adSlotId,1,context,"openAd"),
            SplashLoadCallback(listener, container, context, adSlotId, isHot),
            timeout
        )
    }
}
