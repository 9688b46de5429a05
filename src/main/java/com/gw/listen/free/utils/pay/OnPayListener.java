/*
 * Callback pair reporting whether a payment succeeded or failed.
 */
package com.gw.listen.free.utils.pay;

/**
 * 支付监听
 */
public interface OnPayListener
{
    void onPaySuccess();

    void onPayFail();
}
