package com.gw.listen.free.utils.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gw.listen.free.utils.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands an order the server signed for WeChat Pay to WeChat. When WeChat cannot take it (not
 * installed, a bad order) the listener hears onPayFail on the main thread.
 */
public class WeiXinPay {
    private static WeiXinPay sWeiXinPay;

    private final IWXAPI mApi;
    private OnPayListener mOnPayListener;

    private WeiXinPay(Context context) {
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
    }

    public static synchronized WeiXinPay getInstance(Context context) {
        if (sWeiXinPay == null) {
            sWeiXinPay = new WeiXinPay(context);
        }
        return sWeiXinPay;
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        mOnPayListener = onPayListener;
    }

    /** The order as the server signs it: appid, partnerid, prepayid, package, noncestr, timestamp, sign. */
    public void sendWeiXinPay(String json) {
        if (!mApi.isWXAppInstalled()) {
            ToastUtils.popUpToast("请先安装微信");
            fail();
            return;
        }
        try {
            JSONObject order = new JSONObject(json);
            PayReq req = new PayReq();
            req.appId = order.optString("appid");
            req.partnerId = order.optString("partnerid");
            req.prepayId = order.optString("prepayid");
            req.packageValue = order.optString("package");
            req.nonceStr = order.optString("noncestr");
            req.timeStamp = order.optString("timestamp");
            req.sign = order.optString("sign");
            mApi.registerApp(req.appId);
            if (!mApi.sendReq(req)) {
                fail();
            }
        } catch (JSONException e) {
            fail();
        }
    }

    private void fail() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mOnPayListener != null) {
                mOnPayListener.onPayFail();
            }
        });
    }
}
