// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private TTAdConstant() {
    }

    /** The scene an ad is shown in. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
