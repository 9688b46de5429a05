// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded banner or native express ad; the stand-in never makes one. */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();

    void setSlideIntervalTime(int intervalMillis);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
