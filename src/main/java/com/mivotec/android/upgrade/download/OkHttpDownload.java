/*
 * Downloads files with OkHttp, either blocking with a DownloadState result or asynchronously with
 * progress sent to an OnDownloadListener. Both paths share a static set of in-flight URLs. Each
 * call checks for its URL and adds it under the set's lock, refuses a URL already present, and
 * removes it on completion or failure so the URL can be fetched again. Every request builds a
 * fresh client with a 1 s connect timeout and a 5 s read timeout. newInstance hands out one lazily
 * created instance.
 */
package com.mivotec.android.upgrade.download;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class OkHttpDownload extends IDownload {

    private static final String TAG = "OkDownload";
    /**
     * Holds exact URL strings and is guarded by synchronizing on the set itself. It is static, so
     * every OkHttpDownload instance sees the same entries.
     */
    private static HashSet<String> mDownloadMap = new HashSet<String>();

    private static OkHttpDownload okDownloader = null;

    public static IDownload newInstance() {
        if (okDownloader == null) {
            okDownloader = new OkHttpDownload();
        }
        return okDownloader;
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

    private static void removeUrl(String url) {
        synchronized (mDownloadMap) {
            mDownloadMap.remove(url);
        }
    }

    /**
     * Builds a new client on each call. It follows redirects, and its read timeout applies to each
     * read, not to the whole transfer.
     */
    private OkHttpClient getClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(1000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .build();
        return httpClient;
    }

    /**
     * Returns DOWNLOADING without any work when the URL is already in flight, and ERROR for a
     * non-2xx response. It returns DONE once the body is written, and PENDING for a timeout or any
     * other exception. saveDir is used as the full target file path, not a directory.
     */
    @Override
    public int download(Context context, String url, String saveDir) {
        Response response = null;
        try {
            // The check and the add happen under one lock, so two callers cannot both start the
            // same URL.
            synchronized (mDownloadMap) {
                if (mDownloadMap.contains(url)) {
                    return DownloadState.DOWNLOADING;
                }
                try {
                    mDownloadMap.add(url);
                } catch (Exception e) {
                }
            }
            Log.d(TAG, "begin download  : " + url + "  local: " + saveDir);
            Request request = new Request.Builder().url(url).build();
            // execute blocks the calling thread until the headers arrive, so this method must run
            // off the main thread.
            response = getClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                removeUrl(url);
                return DownloadState.ERROR;
            }

            ResponseBody body = response.body();
            // contentLength is -1 when the server does not send a length; here it is only logged.
            long size = body.contentLength();
            BufferedSource source = body.source();
            File desFile = new File(saveDir);

            try {
                // Missing parent directories are created. A failure here is only logged, and it
                // surfaces when the sink opens the file.
                if (!desFile.exists()) {
                    File parent = desFile.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Okio.sink on a File truncates any existing file, and writeAll then streams the whole
            // body into it.
            BufferedSink sink = Okio.buffer(Okio.sink(desFile));
            try {
                sink.writeAll(source);
                sink.flush();
            } finally {
                sink.close();
            }
            Log.d(TAG, "success download  : " + url + "  size: " + size);
            try {
                removeUrl(url);
            } catch (Exception e) {
                // do nothing
            }
            return DownloadState.DONE;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            removeUrl(url);
            return DownloadState.PENDING;
        } catch (Exception e) {
            e.printStackTrace();
            removeUrl(url);
            return DownloadState.PENDING;
        } finally {
            if (response != null) response.close();
        }
    }

    /**
     * Returns at once, and the listener is called later on OkHttp's callback thread. A URL already
     * in flight is reported straight away through onDownloadFailed with STATE_DOWNLOADING. The
     * listener is called without null checks, so it must be non-null.
     */
    @Override
    public void download(Context context, final String url, final String saveDir, final OnDownloadListener listener) {
        Log.d(TAG, "download called : " + url);
        synchronized (mDownloadMap) {
            if (mDownloadMap.contains(url)) {
                Log.d(TAG, "is downloading : " + url);
                listener.onDownloadFailed(DownloadState.STATE_DOWNLOADING);
                return;
            }
            try {
                mDownloadMap.add(url);
            } catch (Exception e) {
            }
        }
        final Request request = new Request.Builder().url(url).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                removeUrl(url);
                // The URL is released before the listener is notified, so the listener can start
                // the same URL again.
                listener.onDownloadFailed(e != null ? e.getMessage() : "error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-success status becomes an IOException, so the shared catch releases
                    // the URL and reports "HTTP <code>" as the message.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(saveDir);
                    try {
                        if (!file.exists()) {
                            File parent = file.getParentFile();
                            if (parent != null && !parent.exists()) {
                                parent.mkdirs();
                            }
                            file.createNewFile();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // FileOutputStream without append truncates any existing file at saveDir.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Progress is a percentage computed in float: 2048 of 8192 bytes gives
                            // 25. It is reported after every chunk, so values can repeat, and not
                            // at all when the length is unknown.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    try {
                        // The URL is released before onDownloadSuccess, so a listener checking
                        // isDownloading sees false.
                        removeUrl(url);
                    } catch (Exception e) {
                    }
                    // 下载完成
                    listener.onDownloadSuccess();
                } catch (Exception e) {
                    // Any exception during the transfer ends here, including one thrown by
                    // onDownloading.
                    removeUrl(url);
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

}
