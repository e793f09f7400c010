// Stand-in for the result of a Huawei ID sign-out (not served by any registry).
package com.huawei.hms.support.api.hwid;

public class SignOutResult {
}
