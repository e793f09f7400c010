// Stand-in for the Douyin open SDK's response base (not served by any registry).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    /** 0 is success; the stand-in API answers with ERR_CANCEL. */
    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = -2;

    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ERR_OK;
    }
}
