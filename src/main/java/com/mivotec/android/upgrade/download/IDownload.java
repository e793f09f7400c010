/*
 * Contract for downloaders: an asynchronous download reporting to a listener, a blocking one
 * returning a DownloadState code, and an in-progress check.
 */
package com.mivotec.android.upgrade.download;

import android.content.Context;

public abstract class IDownload {

    public abstract void download(Context context, String url, String saveDir, OnDownloadListener downloadListener);
    public abstract int download(Context context, String url, String saveDir);
    public abstract boolean isDownloading(String url);
}
