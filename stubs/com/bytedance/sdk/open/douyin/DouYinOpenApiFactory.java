// Stand-in for the Douyin open SDK (not served by any registry). There is no Douyin app on this
// machine: authorize() hands the request straight back to the caller's entry activity
// (callerLocalEntry) as a cancelled authorization, the answer of a user who backs out, and
// handleIntent() delivers that answer to the entry activity's handler.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    private static final String EXTRA_TYPE = "_douyin_type";
    private static final String EXTRA_ERROR_CODE = "_douyin_error_code";
    private static final String EXTRA_STATE = "_douyin_state";

    private static DouYinOpenConfig config;

    private DouYinOpenApiFactory() {
    }

    /** Keeps the app's configuration; there is no Douyin service here to register it with. */
    public static boolean init(DouYinOpenConfig openConfig) {
        config = openConfig;
        return openConfig != null;
    }

    public static DouYinOpenApi create(final Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                if (request.callerLocalEntry == null) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setClassName(activity.getPackageName(), request.callerLocalEntry);
                intent.putExtra(EXTRA_TYPE, request.getType());
                intent.putExtra(EXTRA_ERROR_CODE, BaseResp.ERR_CANCEL);
                intent.putExtra(EXTRA_STATE, request.state);
                try {
                    activity.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                if (intent == null || handler == null) {
                    return false;
                }
                if (intent.getIntExtra(EXTRA_TYPE, 0) == Authorization.TYPE) {
                    Authorization.Response response = new Authorization.Response();
                    response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, BaseResp.ERR_CANCEL);
                    response.state = intent.getStringExtra(EXTRA_STATE);
                    handler.onResp(response);
                    return true;
                }
                handler.onErrorIntent(intent);
                return false;
            }
        };
    }
}
