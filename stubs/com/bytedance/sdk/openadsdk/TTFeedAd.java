// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk;

/** A loaded feed ad; the stand-in never makes one. */
public interface TTFeedAd extends TTNativeAd {
}
