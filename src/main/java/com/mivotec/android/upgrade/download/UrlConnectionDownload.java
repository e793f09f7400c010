/*
 * Downloads files with HttpURLConnection, either blocking or on a newly started Thread in the
 * listener variant. Like OkHttpDownload, it keeps a static set of in-flight URLs, checked and
 * filled under the set's lock, and removes a URL when its transfer finishes or fails. This set is
 * separate from OkHttpDownload's, so the two downloaders can fetch the same URL at once. Only a 3
 * s connect timeout is set.
 */
package com.mivotec.android.upgrade.download;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;

public class UrlConnectionDownload extends IDownload {

    private static final String TAG = "UrlDownload";

    private static HashSet<String> mDownloadMap = new HashSet<String>();

    /**
     * Returns a new object on each call, but all instances share the static URL set.
     */
    public static IDownload newInstance() {
        return new UrlConnectionDownload();
    }

    private static void removeDownload(String url) {
        synchronized (mDownloadMap) {
            mDownloadMap.remove(url);
        }
    }

    @Override
    public boolean isDownloading(String url) {
        boolean isDownloading;
        synchronized (mDownloadMap) {
            isDownloading = mDownloadMap.contains(url);
        }
        Log.d(TAG, "isDownloading : " + isDownloading + " url : " + url);
        return isDownloading;
    }

    /**
     * Returns DOWNLOADING when the URL is in flight, DONE when the body is fully written to
     * saveDir, which is a file path, and ERROR otherwise. The status code is only logged. For a
     * 4xx or 5xx reply getInputStream throws, which leads to the outer catch and ERROR.
     */
    @Override
    public int download(Context context, String url, String saveDir) {
        HttpURLConnection urlconnection = null;
        try {
            long startTime = 0;
            synchronized (mDownloadMap) {
                if (mDownloadMap.contains(url)) {
                    return DownloadState.DOWNLOADING;
                }
                try {
                    mDownloadMap.add(url);
                } catch (Exception e) {
                }
            }

            startTime = System.currentTimeMillis();
            URL targetUrl = new URL(url);
            urlconnection = (HttpURLConnection) targetUrl.openConnection();
            // No read timeout is set, so reads wait as long as the connection's default allows,
            // which is no limit.
            urlconnection.setConnectTimeout(3000);
            urlconnection.setRequestMethod("GET");
            Log.d(TAG, "downloadFile getStatusCode code:" + urlconnection.getResponseCode());
            InputStream in = urlconnection.getInputStream();
            byte[] buffer = new byte[10240];
            // Truncates any existing file. Parent directories are not created here, so a missing
            // parent throws and yields ERROR.
            FileOutputStream outstream = new FileOutputStream(saveDir);
            int i = 0;
            try {
                while ((i = in.read(buffer, 0, buffer.length)) != -1) {
                    outstream.write(buffer, 0, i);
                    // Flushes after each chunk of up to 10240 bytes.
                    outstream.flush();
                }

                Log.d(TAG, "downloadFile cost:" + (System.currentTimeMillis() - startTime));
                try {
                    removeDownload(url);
                } catch (Exception e) {
                    // do nothing
                }
                return DownloadState.DONE;
            } catch (Exception e) {
                e.printStackTrace();
                removeDownload(url);
                return DownloadState.ERROR;
            }finally {
                // The input is still closed and the connection disconnected even if closing the
                // output throws. An exception thrown in this finally replaces an earlier return
                // DONE and ends in the outer catch with ERROR.
                try {
                    outstream.close();
                } finally {
                    urlconnection.disconnect();
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (urlconnection != null) urlconnection.disconnect();
            removeDownload(url);
        }
        // Reached only after the outer catch.
        return DownloadState.ERROR;
    }

    /**
     * Returns after starting a plain Thread; every callback after the in-flight check runs on that
     * thread. A URL already in flight is refused at once through onDownloadFailed with
     * STATE_DOWNLOADING.
     */
    @Override
    public void download(Context context, final String mUrl, final String savePath, final OnDownloadListener mListener) {
        try {
            Log.d(TAG, "download called : " + mUrl);
            synchronized (mDownloadMap) {
                if (mDownloadMap.contains(mUrl)) {
                    Log.d(TAG, "is downloading : " + mUrl);
                    mListener.onDownloadFailed(DownloadState.STATE_DOWNLOADING);
                    return;
                }
                try {
                    mDownloadMap.add(mUrl);
                } catch (Exception e) {
                    // do nothing
                }
            }
            new Thread() {
                @Override
                public void run() {
                    HttpURLConnection urlconnection = null;
                    try {
                        long startTime = 0;
                        startTime = System.currentTimeMillis();
                        URL targetUrl = new URL(mUrl);
                        urlconnection = (HttpURLConnection) targetUrl.openConnection();
                        urlconnection.setConnectTimeout(3000);
                        urlconnection.setRequestMethod("GET");
                        Log.d(TAG, "downloadFile getStatusCode code:" + urlconnection.getResponseCode());
                        InputStream in = urlconnection.getInputStream();
                        byte[] buffer = new byte[10240];
                        FileOutputStream outstream = new FileOutputStream(savePath);
                        int i = 0;
                        try {
                            // getContentLength returns an int, -1 when the length is unknown or
                            // above Integer.MAX_VALUE; progress is then not reported.
                            int total = urlconnection.getContentLength();
                            int count = 0;
                            while ((i = in.read(buffer, 0, buffer.length)) != -1) {
                                outstream.write(buffer, 0, i);
                                outstream.flush();
                                if (mListener != null) {
                                    count += i;
                                    // count * 100L is computed as a long: 30,000,000 of 60,000,000
                                    // bytes gives 3,000,000,000, which exceeds int, and the result
                                    // is 50.
                                    if (total > 0)
                                        mListener.onDownloading((int) (count * 100L / total));
                                }
                            }

                            try {
                                // The URL is released before onDownloadSuccess, so the listener
                                // can fetch it again right away.
                                removeDownload(mUrl);
                            } catch (Exception e) {
                                // do nothing
                            }

                            if (mListener != null)
                                mListener.onDownloadSuccess();
                            Log.d(TAG, "downloadFile cost:" + (System.currentTimeMillis() - startTime));
                        } catch (Exception e) {
                            // Failures during the copy come here, including exceptions thrown by
                            // the listener's own callbacks.
                            e.printStackTrace();
                            removeDownload(mUrl);
                            if (mListener != null)
                                mListener.onDownloadFailed(e.getMessage());
                        } finally {
                            try {
                                outstream.close();
                            } finally {
                                urlconnection.disconnect();
                                in.close();
                            }
                        }
                    } catch (Exception e) {
                        // Reached when the connection or the input stream cannot be opened, for
                        // example on a 4xx or 5xx reply, or when closing in the nested finally
                        // throws.
                        e.printStackTrace();
                        if (urlconnection != null) urlconnection.disconnect();
                        removeDownload(mUrl);
                        if (mListener != null)
                            mListener.onDownloadFailed(e.getMessage());
                    }
                }
            }.start();
        }catch (Exception e){
            e.printStackTrace();
            if (mListener != null)
                mListener.onDownloadFailed(e.getMessage());
        }
    }

}
