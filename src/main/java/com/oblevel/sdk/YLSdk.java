package com.oblevel.sdk;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import org.json.JSONObject;

/**
 * Singleton. init collects the device information and asks the device-identifier SDK for its ids;
 * the page reads them through the bridge.
 */
public enum YLSdk implements YLMiitHelper.AppIdsUpdater {
    INSTANCE;

    private static final String VERSION = "1.0";

    /** What the device-identifier SDK answered when asked; -1 until init asks it. */
    private int deviceIdStatus = -1;
    private JSONObject ids = new JSONObject();

    public void init(Context context) {
        YLDeviceInfo.INSTANCE.init(context);
        deviceIdStatus = new YLMiitHelper(this).getDeviceIds(context.getApplicationContext());
    }

    @Override
    public void OnIdsAvalid(JSONObject ids) {
        this.ids = ids;
    }

    public String getVersion() {
        return VERSION;
    }

    public int getDeviceIDStatus() {
        return deviceIdStatus;
    }

    /** "oaid", "vaid" or "aaid"; "" when the device gave none. */
    public String getValueByName(String name) {
        return ids.optString(name);
    }

    /** Hands a file the page offers to the system's download manager. */
    public void DownloadHandler(Context context, String url, String userAgent, String contentDisposition, String mimetype) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimetype)
                .addRequestHeader("User-Agent", userAgent)
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
