// Stand-in for the Pangle ad SDK's AdSlot (the real SDK is an ad service and is not rebuilt here):
// only the members that Layout3 calls; the stand-in ads do not depend on the slot.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
