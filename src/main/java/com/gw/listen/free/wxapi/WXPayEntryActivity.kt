/*
 * Receives WeChat payment results. The API object from GooglePayHelper parses the launching intent
 * and calls back onResp. onResp turns the result code into an order notification and an EventBus
 * message, then closes the screen. onNewIntent handles a later delivery to a running instance the
 * same way, and onReq does nothing.
 */
package com.gw.listen.free.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gw.listen.free.beans.EventBusBean
import com.lib.common.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus
import unnamed.GooglePayHelper

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GooglePayHelper.getWxApi()?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The new intent is stored first so getIntent returns the latest delivery rather than the
        // one that first launched the activity.
        setIntent(intent)
        GooglePayHelper.getWxApi()?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        LogUtils.errorInfo(">>>>>>WXPayEntryActivity 支付回调 errCode: ${resp?.errCode.toString()}")
        // Only pay responses reach finish(); a response of any other type leaves the activity
        // open.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // A code other than 0, -1 or -2 posts nothing and notifies nothing, but the activity
            // still finishes.
            when (resp.errCode) {
                0 -> {
                    //支付成功
                    GooglePayHelper.orderNotify("3", "支付成功")
                    EventBus.getDefault().post(EventBusBean("WXPayEntryActivity", "200"))
                }
                -1 -> {
                    //支付出现异常
                    EventBus.getDefault().post(EventBusBean("WXPayEntryActivity", "-404"))
                    // The failure text joins the code and the SDK error string, so code -1
                    // produces text starting with "code:-1,msz:".
                    GooglePayHelper.orderNotify("2", "code:${resp.errCode},msz:${resp.errStr}")
                }
                -2 -> {
                    //支付取消
                    EventBus.getDefault().post(EventBusBean("WXPayEntryActivity", "-300"))
                    GooglePayHelper.orderNotify("1", "用户取消")
                }
            }
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {}
}
