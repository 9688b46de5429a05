/*
 * Logs a fixed message for every splash interaction event, ignoring both the event code and the
 * extra map.
 */
package com.gw.listen.free.utils

import com.bytedance.sdk.openadsdk.TTAdInteractionListener
import com.lib.common.util.LogUtils

class SplashInteractionListener():TTAdInteractionListener{
    override fun onAdEvent(code: Int, extra: MutableMap<Any, Any>?) {
        LogUtils.debugInfo("TTAdManager",">>>>>>>onSplashRenderSuccess: >>>>.1")
    }
}
