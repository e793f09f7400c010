/*
 * Takes all of its behavior from WXCallbackActivity and adds nothing of its own.
 */
package com.mivotec.android.weathernchat.huawei.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity  extends WXCallbackActivity {
}
