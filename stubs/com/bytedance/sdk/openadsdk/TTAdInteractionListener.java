// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int code, Map<Object, Object> extra);
}
