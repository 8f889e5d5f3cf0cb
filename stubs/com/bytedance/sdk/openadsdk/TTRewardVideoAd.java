// Stand-in for the Pangle ad SDK's rewarded video ad (the real SDK is an ad service and is not
// rebuilt here): showing it reports onAdShow, then onAdClose; its mediation manager has no eCPM.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private MediationManager mediationManager = new MediationManager();

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
            listener.onAdClose();
        }
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public class MediationManager {
        public MediationAdEcpmInfo getShowEcpm() {
            return null;
        }

        public void destroy() {
            mediationManager = null;
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
