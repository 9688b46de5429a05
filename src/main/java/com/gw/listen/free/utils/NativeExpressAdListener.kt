package com.gw.listen.free.utils

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lib.common.util.LogUtils

/**
 * Native express load result: the first ad is rendered into the container, as the banner is.
 */
class NativeExpressAdListener(private val container: ViewGroup) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
        LogUtils.debugInfo("TTAdManager", ">>>>>>>native express onError: $code:$message")
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        val ad = ads?.firstOrNull() ?: return
        ad.setExpressInteractionListener(BannerAdListener.ExpressViewListener(container))
        ad.render()
    }
}
