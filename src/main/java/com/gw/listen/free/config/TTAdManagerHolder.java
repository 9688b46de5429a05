package com.gw.listen.free.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The old screens' holder of the CSJ ad SDK: init starts it as the app's utils.TTAdManager does
 * (once), get hands out its ad manager. No ad ever loads (the SDK is a stand-in, see stubs/).
 */
public class TTAdManagerHolder {

    private TTAdManagerHolder() {
    }

    public static void init(Context context) {
        com.gw.listen.free.utils.TTAdManager.INSTANCE.init(context);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
