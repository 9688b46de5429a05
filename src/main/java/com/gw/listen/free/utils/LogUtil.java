package com.gw.listen.free.utils;

import com.lib.common.util.LogUtils;

/** The old version's log calls, handed on to the app's LogUtils. */
public class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        LogUtils.INSTANCE.errorInfo(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogUtils.INSTANCE.debugInfo(tag, msg);
    }
}
