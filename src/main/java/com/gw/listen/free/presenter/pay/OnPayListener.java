/*
 * Callback pair that reports whether a payment succeeded or failed.
 */
package com.gw.listen.free.presenter.pay;

public interface OnPayListener {
    void onPaySuccess();
    void onPayFail();
}
