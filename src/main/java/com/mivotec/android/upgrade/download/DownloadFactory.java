/*
 * Chooses an IDownload implementation by type constant: 1 gives the OkHttp downloader, 2 the
 * HttpURLConnection one, and any other value, like getInstance, falls back to OkHttp.
 */
package com.mivotec.android.upgrade.download;

public class DownloadFactory {

    public static final int TYPE_OK_HTTP = 1;
    public static final int TYPE_URL_CONNECTION = 2;

    public static final int DEFAULT_TYPE = TYPE_OK_HTTP;

    public static IDownload createDownload(int dlType) {
        switch (dlType) {
            case TYPE_OK_HTTP:
                return OkHttpDownload.newInstance();
            case TYPE_URL_CONNECTION:
                return UrlConnectionDownload.newInstance();
            default:
                return OkHttpDownload.newInstance();
        }
    }

    public static IDownload getInstance() {
        return createDownload(DEFAULT_TYPE);
    }
}
