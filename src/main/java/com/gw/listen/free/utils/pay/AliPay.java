package com.gw.listen.free.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order signed by the server through Alipay. The payment runs off the main thread; the
 * listener hears on the main thread whether it was paid (Alipay's resultStatus "9000").
 */
public class AliPay {
    private static final String PAID = "9000";
    private static AliPay sAliPay;

    private OnPayListener mOnPayListener;

    private AliPay() {
    }

    public static synchronized AliPay getInstance() {
        if (sAliPay == null) {
            sAliPay = new AliPay();
        }
        return sAliPay;
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        mOnPayListener = onPayListener;
    }

    public void sendAliPay(final Activity activity, final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final boolean paid = PAID.equals(result.get("resultStatus"));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mOnPayListener == null) {
                    return;
                }
                if (paid) {
                    mOnPayListener.onPaySuccess();
                } else {
                    mOnPayListener.onPayFail();
                }
            });
        }, "AliPay").start();
    }
}
