// Stand-in for the CSJ (Pangle) / GroMore ad SDK, not served by any registry: no ad ever loads.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** GroMore's part of an ad request; nothing of it is kept. */
public final class MediationAdSlot {
    private MediationAdSlot() {
    }

    public static final class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
