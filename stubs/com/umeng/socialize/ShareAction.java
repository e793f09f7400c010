// Stand-in for Umeng U-Share (not served): shares through the device, with no network and no SDK.
// SMS opens the messaging app; another platform gets a plain "send" to its app when that app is
// installed; otherwise the listener gets an error. The listener is told the result either way.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        if (activity == null || platform == null) {
            fail(new IllegalStateException("no activity or platform to share with"));
            return;
        }
        String body = (text != null ? text + "\n" : "") + (media != null ? media.toShareText() : "");
        Intent intent;
        if (platform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", body.trim());
        } else {
            if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
                fail(new IllegalStateException(platform + " is not installed"));
                return;
            }
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(platform.getAppPackage());
            intent.putExtra(Intent.EXTRA_TEXT, body.trim());
        }
        try {
            activity.startActivity(intent);
            if (callback != null) callback.onResult(platform);
        } catch (ActivityNotFoundException e) {
            fail(e);
        }
    }

    private void fail(Throwable t) {
        if (callback != null) callback.onError(platform, t);
    }
}
