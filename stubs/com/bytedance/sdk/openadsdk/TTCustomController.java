// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk;

/** What the app lets the SDK collect; the stand-in asks nothing of it. */
public abstract class TTCustomController {
}
