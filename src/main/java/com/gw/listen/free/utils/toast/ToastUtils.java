package com.gw.listen.free.utils.toast;

import com.gw.listen.free.basic.BaseApplication;

/** The old version's toast call, handed on to the app's {@link AppToastUtils}. */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void popUpToast(String text) {
        AppToastUtils.INSTANCE.show(text);
    }

    /** The text of a string resource. */
    public static void popUpToast(int textId) {
        popUpToast(BaseApplication.getApp().getString(textId));
    }
}
