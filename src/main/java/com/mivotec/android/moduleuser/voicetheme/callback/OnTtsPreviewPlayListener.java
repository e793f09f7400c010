package com.mivotec.android.moduleuser.voicetheme.callback;

/**
 * Tts预览语音播放监听回调
 */
public interface OnTtsPreviewPlayListener {

    /**
     * 语音包下载进度
     * @param downloadProgress 进度值
     */
    void onTtsPreviewResDownload(int downloadProgress);

    /**
     * 开始播放
     */
    void onTtsPreviewResPlayStart();


    /**
     * 播放结束
     * @param playerTag 播放标识
     */
    void onTtsPreviewResPlayEnd(String playerTag);


}
