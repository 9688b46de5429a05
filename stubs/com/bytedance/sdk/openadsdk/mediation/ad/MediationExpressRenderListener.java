// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk.mediation.ad;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/** GroMore's render listener for express feed ads, handed to TTFeedAd.setExpressRenderListener. */
public interface MediationExpressRenderListener extends TTNativeAd.ExpressRenderListener {
}
