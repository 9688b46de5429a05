// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk;

/** A loaded draw (full-screen feed) video ad; the stand-in never makes one. */
public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void destroy();

    void uploadDislikeEvent(String event);
}
