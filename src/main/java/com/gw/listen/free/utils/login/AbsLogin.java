/*
 * Base class holding the Activity and result listener shared by the QQ and WeChat login classes.
 */
package com.gw.listen.free.utils.login;

import android.app.Activity;

public class AbsLogin {
    final Activity mActivity;
    final OnLoginListener mOnLoginListener;

    AbsLogin(Activity activity, OnLoginListener onLoginListener) {
        mActivity = activity;
        mOnLoginListener = onLoginListener;
    }
}
