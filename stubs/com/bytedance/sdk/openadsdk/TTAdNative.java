// Stand-in for the Pangle ad SDK's ad loader (the real SDK is an ad service and is not rebuilt
// here): a load answers at once through onRewardVideoAdLoad with a stand-in ad.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
