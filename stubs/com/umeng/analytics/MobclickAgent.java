// Stand-in for Umeng analytics (com.umeng.analytics): nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    /**
     * In Umeng's SDK this call saves the statistics gathered so far before the app kills its own
     * process; this stub has nothing to save.
     */
    public static void onKillProcess(Context context) {
    }
}
