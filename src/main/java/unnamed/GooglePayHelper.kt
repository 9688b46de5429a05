/*
 * Runs a WeChat Pay purchase from order creation to result reporting. `initialize` must run first:
 * it builds the API used to send the payment request and records whether app registration
 * succeeded. `start` stores the caller's listener, checks that WeChat is installed and registered,
 * then `orderCreate` posts signed order parameters, keeps the returned order id and hands the
 * payment config to `launchPay`. `orderNotify` later reports the outcome for that stored order id,
 * refreshes the cached VIP state on success and tells the same listener. Because the listener and
 * order id are shared fields, only the most recent purchase is tracked.
 */
package unnamed

import android.content.Context

import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.CreateOrderBean
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.WeChatLoginManager
import com.gw.listen.free.utils.google.OnPurchaseSuccessListener
import com.gw.listen.free.utils.toast.AppToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GooglePayHelper {

    private var createWXAPI: IWXAPI? = null

    private var isInitialized = false

    private var APP_ID: String = ""

    private var purchaseSuccessListener: OnPurchaseSuccessListener? = null

    private var orderId: String? = ""


    fun initialize(context: Context, appId: String) {
        // The id is stored before the API is built because the factory call reads the field.
        APP_ID = appId
        createWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true)
        // Registration is done on the API from `WeChatLoginManager`, not on `createWXAPI`, so
        // `isInitialized` reflects that shared instance.
        isInitialized = WeChatLoginManager.getWxApi()?.registerApp(APP_ID) == true
    }

    fun getWxApi(): IWXAPI? {
        // Hands out the shared API only after registration succeeded; before `initialize`, or
        // after a failed registration, callers get null.
        return if (isInitialized) {
            WeChatLoginManager.getWxApi()
        } else {
            null
        }
    }

    fun start(
        context: Context,
        goods_type: String,
        pay_way: String,
        priceid: String,
        cid: String,
        sid: String,
        page_fr: String,
        current_page: String,
        listener: OnPurchaseSuccessListener?,
    ) {
        // Stored first, so the caller hears of these failures too (and ends its loading view).
        purchaseSuccessListener = listener
        if (!isWeChatInstalled()) {
            AppToastUtils.show("微信未安装")
            purchaseSuccessListener?.onPurchaseFailure("微信未安装", 111111)
            return
        }
        // A failed registration is reported to the listener with the same message and code as a
        // missing WeChat app, but no toast is shown.
        if (!isInitialized) {
            purchaseSuccessListener?.onPurchaseFailure("微信未安装", 111111)
            return
        }
        orderCreate(
            context,
            goods_type,
            pay_way,
            priceid,
            cid,
            sid,
            page_fr,
            current_page
        )
    }

    fun isWeChatInstalled(): Boolean {
        return WeChatLoginManager.getWxApi()?.isWXAppInstalled == true
    }

    fun clearListener() {
        purchaseSuccessListener = null
    }

    /**
     * 调用订单创建api
     * */
    private fun orderCreate(
        context: Context,
        goods_type: String,
        pay_way: String,
        priceid: String,
        cid: String,
        sid: String,
        page_fr: String,
        current_page: String,
    ) {
        // Empty `cid` and `sid` are left out of the map entirely rather than sent as blank values.
        val treeMap = HttpUtils.getCommonParams().apply {
            put("goods_type", goods_type)
            put("pay_way", pay_way)
            put("priceid", priceid)
            if (cid.length > 0) put("cid", cid)
            if (sid.length > 0) put("sid", sid)
        }
        // `page_fr` and `current_page` are added only after `putSign` has run on the map.
        val paramsMap = HttpUtils.putSign(treeMap).apply {
            put("page_fr", page_fr)
            put("current_page", current_page)
        }

        // Runs on the main dispatcher, so listener callbacks and `launchPay` happen on the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val bean = requestAddress.OrderCreate(paramsMap)
                // Any code other than 200 ends the flow with the server message, or a fixed text
                // when the message is null.
                if (bean.code != 200) {
                    purchaseSuccessListener?.onPurchaseFailure(bean.msg ?: "create-order_error",123456)
                    return@launch
                }

                // The id is kept in the shared field even when the config check below fails, and
                // each new order replaces it, so `orderNotify` always refers to the latest order.
                orderId = bean.data?.orderid
                val config = bean.data?.wxpayconfig
                // `or` is the non-short-circuit operator, so both parts are evaluated; failure on
                // either one stops before any payment request is sent.
                if (orderId.isNullOrEmpty() or (config == null)) {
                    purchaseSuccessListener?.onPurchaseFailure("create-order_error: data null",123456)
                    return@launch
                }
                launchPay(context, config!!)

            } catch (e: Exception) {
                e.printStackTrace()
                purchaseSuccessListener?.onPurchaseFailure("create-order_exception",123456)
            }
        }
    }

    /**
     * 调用订单通知api
     * */
    fun orderNotify(ordertype: String, remarks: String) {
        // Without an order id from a prior `orderCreate`, nothing is sent to the server and the
        // payment is reported as failed.
        if (orderId.isNullOrEmpty()) {
            purchaseSuccessListener?.onPurchaseFailure("订单id错误.",123456)
            AppToastUtils.show("本次支付未成功，请检查支付账户后重试", 3000)
            return
        }
        val treeMap = HttpUtils.getCommonParams().apply {
            put("orderid", orderId!!)
            put("ordertype", ordertype)
        }
        val paramsMap = HttpUtils.putSign(treeMap).apply {
            put("remarks", remarks)
        }

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val bean = requestAddress.OrderNotify(paramsMap)
                val data = bean.data
                // Only `order_status` 3 counts as a paid order; a missing data object or any other
                // status is a failure.
                if (data == null || data.order_status != 3) {
                    purchaseSuccessListener?.onPurchaseFailure("notify-order_faild.",567890)
                } else {

                    var bean = CacheUtil.getUserBean()
                    // The cached user's VIP fields are updated only for `pay_type` 1, while the
                    // separate VIP flag and end-time caches below are written on every success.
                    if (data.pay_type == 1 && bean != null) {
                        bean.data?.let {
                            it.is_vip = data.is_vip
                            it.vip_endtime = data.vip_endtime
                        }
                    }
                    data.is_vip?.let {
                        CacheUtil.setvip(it)
                    }
                    CacheUtil.setVip_endtime(data.vip_endtime)
                    CacheUtil.setUserJson(GsonUtils.toJson(bean))
                    purchaseSuccessListener?.onPurchaseSuccess(orderId!!, data)
                }
                // The server's text is shown as a toast on both success and failure, as long as a
                // response arrived.
                AppToastUtils.show(data?.text, 3000)
            } catch (e: Exception) {
                e.printStackTrace()
                purchaseSuccessListener?.onPurchaseFailure("notify-order_error.",123456)
                AppToastUtils.show("本次支付未成功，请检查支付账户后重试", 3000)
            }
        }
    }

    private fun launchPay(context: Context, config: CreateOrderBean.WxPayConfig) {
        val request = PayReq()
        request.appId = config.appid
        request.partnerId = config.partnerid
        request.prepayId = config.prepayid
        request.packageValue = config.packageValue
        request.nonceStr = config.noncestr
        request.timeStamp = config.timestamp
        request.sign = config.sign
        request.signType = config.sign_type
        // If `initialize` never ran, `createWXAPI` is null and no request is sent.
        createWXAPI?.sendReq(request)
    }


}
