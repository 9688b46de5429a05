/*
 * Launches WeChat Pay. registerToWX creates the SDK API object and keeps the app ID, and launchPay
 * later copies that ID and the caller's order fields into a PayReq and sends it. Until
 * registerToWX runs, api is null, so launchPay shows the install prompt instead of sending.
 */
package com.gw.listen.free.utils.google

import android.content.Context
import android.widget.Toast

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXPayUtils {
    private var api: IWXAPI? = null
    var APP_ID = ""

    /**
     * 将该APP注册到微信
     */
    fun registerToWX(context: Context, APP_ID: String) {
        this.APP_ID = APP_ID
        api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api?.registerApp(APP_ID)
    }

    fun launchPay(context: Context, partnerId: String, prepayId: String,
                  packageValue: String = "Sign=WXPay", nonceStr: String, timeStamp: String, sign: String) {
        if (isWXAppInstalled()) {
            val request = PayReq()
            request.appId = APP_ID
            request.partnerId = partnerId
            request.prepayId = prepayId
            request.packageValue = packageValue
            request.nonceStr = nonceStr
            request.timeStamp = timeStamp
            request.sign = sign

            api?.sendReq(request)
        } else {
            // Also reached when registerToWX was never called, since isWXAppInstalled then returns
            // false.
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 判断微信是否已安装
     */
    fun isWXAppInstalled(): Boolean = api?.isWXAppInstalled ?: false
}
