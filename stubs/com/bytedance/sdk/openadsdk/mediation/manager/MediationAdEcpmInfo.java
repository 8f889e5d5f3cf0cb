// Stand-in for the Pangle ad SDK's eCPM record (the real SDK is an ad service and is not rebuilt
// here): the stand-in ads never have one.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private String ecpm;

    public String getEcpm() {
        return ecpm;
    }
}
