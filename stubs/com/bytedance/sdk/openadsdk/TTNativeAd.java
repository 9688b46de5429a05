// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/** A loaded native ad; the stand-in never makes one. */
public interface TTNativeAd {
    View getAdView();

    void render();

    void setExpressRenderListener(ExpressRenderListener listener);

    MediationNativeManager getMediationManager();

    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }
}
