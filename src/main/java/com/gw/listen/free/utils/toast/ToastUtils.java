package com.gw.listen.free.utils.toast;

/** The old version's toast call, handed on to the app's {@link AppToastUtils}. */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void popUpToast(String text) {
        AppToastUtils.INSTANCE.show(text);
    }
}
