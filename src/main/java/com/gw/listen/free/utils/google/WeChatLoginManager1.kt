/*
 * Drives WeChat OAuth login through the open SDK. initialize creates and registers the API object,
 * requestLogin checks readiness and sends an authorization request, and handleResponse maps the
 * SDK's reply onto the stored callback. The object holds one pending callback at a time:
 * requestLogin sets it and handleResponse clears it, so each request's result reaches its caller
 * at most once. isWeChatInstalled reads the lateinit wxApi, so initialize must run before it.
 */
package com.gw.listen.free.utils.google

import android.content.Context
import android.util.Log

import com.gw.listen.free.AppApplication
import com.gw.listen.free.utils.toast.AppToastUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatLoginManager1 {
    private const val TAG = "WeChatLoginManager"
    internal lateinit var wxApi: IWXAPI
    /**
     * Set from registerApp's result; if initialize throws, the previous value stays as it was.
     */
    private var isInitialized = false
    private var loginCallback: WxLoginCallback? = null

    /**
     * 初始化微信SDK
     * @param context 上下文
     * @param appId 你的微信AppID（在微信开放平台获取）
     * @return 初始化是否成功
     */
    fun initialize(context: Context, appId: String): Boolean {
        return try {
            // Signature checking is turned on; if registerApp then returns false, wxApi is kept
            // but the manager still counts as uninitialized.
            wxApi = WXAPIFactory.createWXAPI(context, appId, true)
            isInitialized = wxApi.registerApp(appId)
            isInitialized
        } catch (e: Exception) {
            Log.e(TAG, "微信SDK初始化失败", e)
            false
        }
    }

    /**
     * 检查微信是否已安装
     */
    fun isWeChatInstalled(): Boolean {
        // Needs initialize to have run at least once, because wxApi is lateinit and unset before
        // that.
        return wxApi.isWXAppInstalled
    }

    /**
     * 微信登录请求
     * @param callback 登录结果回调
     */
    fun requestLogin(callback: WxLoginCallback) {
        if (!isInitialized) {
            callback.onFailure(-1, "微信SDK未初始化")
            return
        }
        if (!isWeChatInstalled()) {
            callback.onFailure(-2, "未安装微信")
            AppToastUtils.show("微信未安装")
            return
        }

        // Stored before sendReq so the reply can reach it; a second request before any reply
        // replaces this callback, and the first caller then never hears back.
        loginCallback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"  // 获取用户信息的权限
        req.state = "wechat_login"
        wxApi.sendReq(req)
    }

    /**
     * 处理微信登录回调
     * @param resp 微信返回的响应
     */
    fun handleResponse(resp: SendAuth.Resp) {
        // Codes -1, -2 and -3 come from this object; any other SDK error code is passed through
        // with errStr, or a default message when errStr is null. Cancelling and denying
        // authorization both end in onCancel.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // 登录成功，获取授权码（code）
                val code = resp.code
                if (code != null) {
                    loginCallback?.onSuccess(code)
                } else {
                    loginCallback?.onFailure(-3, "无效的授权码")
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 用户取消登录
                loginCallback?.onCancel()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                // 用户拒绝授权
                loginCallback?.onCancel()
            }
            else -> {
                // 其他错误
                loginCallback?.onFailure(resp.errCode, resp.errStr ?: "未知错误")
            }
        }
        // Cleared after every branch, so a later response without a new request reaches no one.
        loginCallback = null
    }

    /**
     * 获取微信API实例
     */
    fun getWxApi(): IWXAPI? {
        // Returns null until registration succeeds, even when wxApi was already created.
        return if (isInitialized) wxApi else null
    }

    /**
     * 微信登录回调接口
     */
    interface WxLoginCallback {
        /**
         * 登录成功，返回授权码（code）
         */
        fun onSuccess(code: String)

        /**
         * 登录失败
         */
        fun onFailure(errorCode: Int, errorMsg: String)

        /**
         * 用户取消登录
         */
        fun onCancel()
    }
}
