// Stand-in for the Huawei ID account of a sign-in (not served by any registry); the stand-in
// sign-in never makes one, as there is no Huawei ID service on this machine.
package com.huawei.hms.support.api.hwid;

public class SignInHuaweiId {
    private final String openId;
    private final String accessToken;
    private final String unionId;

    public SignInHuaweiId(String openId, String accessToken, String unionId) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.unionId = unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUnionId() {
        return unionId;
    }
}
