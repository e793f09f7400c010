// Stand-in for the Meizu push SDK's base of its status results (not served at the called API): a
// result code, SUCCESS_CODE when the push service did what was asked.
package com.meizu.cloud.pushsdk.platform.message;

public class BasicPushStatus {
    public static final String SUCCESS_CODE = "200";

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
