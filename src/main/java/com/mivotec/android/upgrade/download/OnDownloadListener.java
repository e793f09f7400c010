/*
 * Callbacks for an asynchronous download: progress percentage, success, or failure with a message.
 */
package com.mivotec.android.upgrade.download;

public interface OnDownloadListener {
    /**
     * 下载成功
     */
    void onDownloadSuccess();

    /**
     * @param progress
     *            下载进度
     */
    void onDownloading(int progress);

    /**
     * 下载失败
     */
    void onDownloadFailed(String message);
}
