// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), not served by any
// registry: QQ is not installed, so every sign-in and user-info request fails (on the main thread).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    static final int NOT_INSTALLED = -1;
    static final String NOT_INSTALLED_MESSAGE = "QQ is not installed";

    private final QQToken token = new QQToken();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** The ids come from a sign-in, which never succeeds here, so nothing reads them back. */
    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Signing in needs QQ, which is not there: the listener hears an error. */
    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(new UiError(NOT_INSTALLED, NOT_INSTALLED_MESSAGE)));
        return NOT_INSTALLED;
    }

    /** Sharing needs QQ, which is not there: the listener hears an error. */
    public void shareToQQ(Activity activity, android.os.Bundle params, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(new UiError(NOT_INSTALLED, NOT_INSTALLED_MESSAGE)));
    }

    public void shareToQzone(Activity activity, android.os.Bundle params, IUiListener listener) {
        shareToQQ(activity, params, listener);
    }

    /** No result ever comes back from QQ, so there is nothing to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
