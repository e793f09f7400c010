// Stand-in for Umeng U-Share (not served): the activity WeChat calls back; it only hands the
// callback back (finishes), since this build has no WeChat service.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
