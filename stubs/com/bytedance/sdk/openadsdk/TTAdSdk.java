// Stand-in for the Pangle ad SDK's entry point (the real SDK is an ad service and is not rebuilt
// here): it needs no init call and hands out a loader of stand-in ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final AdManager MANAGER = new AdManager();

    public static AdManager getAdManager() {
        return MANAGER;
    }

    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    }
}
