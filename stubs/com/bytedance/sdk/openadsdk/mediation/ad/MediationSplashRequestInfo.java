// Stand-in for the CSJ/Pangle ad SDK's mediation part (not served by any registry): the fallback splash
// request (network, code id, app id, app key) used when the mediation code id gives no ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    private final String codeId;

    public MediationSplashRequestInfo(String adnName, String codeId, String appId, String appKey) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
