/*
 * Receives the result of SDK start-up and records it in TTAdManager.isSucccess, true on success
 * and false on failure, then logs either the SDK version or the error code and message.
 */
package com.gw.listen.free.utils

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lib.common.util.LogUtils

class TTAdStartCallback : TTAdSdk.Callback {
    override fun success() {
        TTAdManager.isSucccess = true
        TTAdSdk.getAdManager().sdkVersion
        LogUtils.debugInfo("TTAdManager",">>>>>>>>>>>success: " + TTAdManager.isSucccess + ",版本号：" + TTAdSdk.getAdManager().sdkVersion)
    }

    override fun fail(code: Int, msg: String) {
        TTAdManager.isSucccess = false
        LogUtils.debugInfo("TTAdManager",">>>>>>>>>>fail:  code = $code msg = $msg")
    }

}
