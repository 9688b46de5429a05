// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk.mediation;

/** One entry of a preload request. */
public interface IMediationPreloadRequestInfo {
}
