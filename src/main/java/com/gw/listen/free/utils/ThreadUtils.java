/*
 * Tells whether the caller runs on the main looper's thread by comparing thread ids, and can throw
 * when it does not.
 */
package com.gw.listen.free.utils;

import android.os.Looper;

public class ThreadUtils {

    private static final long MAIN_THREAD_ID = Looper.getMainLooper().getThread().getId();

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Thread.currentThread().getId() == MAIN_THREAD_ID;
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new RuntimeException("must be called on UI Thread");
        }
    }

}
