package com.gw.listen.free.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.utils.WeChatLoginManager
import com.lib.common.util.LogUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's callback for login and share requests. A login response goes to WeChatLoginManager;
 * every response is then posted as the "WXEntryActivity" event with the result code ("200" done,
 * "-300" cancelled, "-404" failed, otherwise WeChat's code) and the activity closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        private var handler: IWXAPIEventHandler? = null

        /** The old version's WeChat sign-in (utils.login.WXLogin) hears WeChat's answers too. */
        @JvmStatic
        fun registerWXHandler(wxHandler: IWXAPIEventHandler?) {
            handler = wxHandler
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // Without an initialised WeChat API there is nobody to answer; nothing is left open.
        val api = WeChatLoginManager.getWxApi()
        if (api == null || !api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onResp(resp: BaseResp?) {
        LogUtils.errorInfo(">>>>>>WXEntryActivity 回调 errCode: ${resp?.errCode}")
        if (resp is SendAuth.Resp) {
            WeChatLoginManager.handleResponse(resp)
        }
        handler?.onResp(resp)
        val code = when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> "200"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "-300"
            BaseResp.ErrCode.ERR_COMM -> "-404"
            else -> resp?.errCode.toString()
        }
        EventBus.getDefault().post(EventBusBean("WXEntryActivity", code))
        finish()
    }

    override fun onReq(req: BaseReq?) {}
}
