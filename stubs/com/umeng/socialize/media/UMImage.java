// Stand-in for Umeng U-Share (not served): an image to share (resource, address, file or bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * U-Share turns the image into data to send, but here the resource id, bitmap and compress style
 * go unused, and only the address or file path reaches a share, as text.
 */
public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE, QUALITY }

    private final Context context;
    private int resId;
    private String url;
    private File file;
    private Bitmap bitmap;
    private CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toShareText() {
        if (url != null) return url;
        if (file != null) return file.getAbsolutePath();
        return "";
    }
}
