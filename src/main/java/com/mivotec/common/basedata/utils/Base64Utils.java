package com.mivotec.common.basedata.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 helpers for the request/response codecs (DataEncoder, DataCrypt, the scene
 * RequestInterceptor) and the upload file names.
 */
public class Base64Utils {

    public static byte[] encodeBase64(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static String encode(String str) {
        return new String(encodeBase64(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }
}
