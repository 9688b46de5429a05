// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
// The SDK starts; every load reports "no ad" on the main thread, so the app takes its no-ad path.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.List;

public final class TTAdSdk {
    /** The error every load reports: no ad to fill the slot (the first of the codes the app reads as "no fill"). */
    static final int NO_AD = 20005;
    static final String NO_AD_MESSAGE = "no ad";
    private static volatile boolean initialized;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    /** Starts the SDK: succeeds once init has run. */
    public static void start(Callback callback) {
        main().post(() -> {
            if (initialized) callback.success();
            else callback.fail(4000, "TTAdSdk.init has not been called");
        });
    }

    public static TTAdManager getAdManager() {
        return NoAd.INSTANCE;
    }

    public static IMediationManager getMediationManager() {
        return NoAd.INSTANCE;
    }

    private static final class NoAd implements TTAdManager, TTAdNative, IMediationManager {
        static final NoAd INSTANCE = new NoAd();

        @Override
        public TTAdNative createAdNative(Context context) {
            return this;
        }

        @Override
        public String getSDKVersion() {
            return "stand-in";
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            main().post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MESSAGE)));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            main().post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            main().post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main().post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main().post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            main().post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
            main().post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        /** Nothing to preload: no ad ever loads. */
        @Override
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int count, int num) {
        }
    }
}
