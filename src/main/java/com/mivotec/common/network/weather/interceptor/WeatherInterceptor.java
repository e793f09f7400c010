/*
 * Fits into an OkHttp chain: intercept logs the request via logForRequest, proceeds, re-proceeds
 * while the response is unsuccessful and maxRetry allows, and passes the final response to
 * logForResponse. That method buffers the whole body and runs GZipCompress.decompress over it. It
 * runs decompress a second time when a Content-Encoding header mentions gzip, then rebuilds the
 * body from the UTF-8 text. isText picks the bodies worth printing and bodyToString renders a
 * request body. The debug field guards the logs, except the Content-Encoding line, which always
 * prints.
 */
package com.mivotec.common.network.weather.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.mivotec.common.basedata.utils.GZipCompress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Logs each request and response, retries a failed response, and replaces the response body with
 * gzip-decompressed UTF-8 text. If decompression or decoding throws, the response carrying the
 * raw bytes or a re-read text body is returned instead.
 */
public class WeatherInterceptor implements Interceptor {

    public static final String TAG = "HttpRequest";

    /**
     * Always true here, since nothing in the class changes it.
     */
    private boolean debug = true;
    /**
     * Retries allowed beyond the first proceed; public, so a new value takes effect on the next
     * intercept.
     */
    public int maxRetry = 2;//最大重试次数
    private boolean showResponse;

    public WeatherInterceptor(int maxRetry, boolean showResponse) {
        this.maxRetry = maxRetry;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        /**
         * get request
         */
        Request request = chain.request();
        // Logs first; exceptions inside logForRequest are swallowed, so the request proceeds
        // regardless.
        logForRequest(request);

        /**
         * get response
         */
        Response response = chain.proceed(request);

        /**
         * 请求失败时重试
         */
        int retryNum = 0;//已重试次数
        // Loops on codes outside 200-299 while retries remain; exceptions from proceed propagate.
        // Example with maxRetry 1: a 503 then a 200 leaves with retryNum 1 and the 200.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            if (debug) {
                Log.v(TAG, "request failed, try again : " + retryNum + " request: " + request.url());
            }
            // Releases the failed response's body before the variable is reassigned.
            response.close();
            response = chain.proceed(request);
        }

        // Exhausted retries still return the failing response through logForResponse rather than
        // throwing.
        if (!response.isSuccessful()) {
            if (debug) {
                Log.v(TAG, "still failed : " + response.message());
            }
        }

        //try to log for response
        return logForResponse(response);
    }


    /**
     * 打印服务器返回结果
     */
    private Response logForResponse(Response response) {
        try {
            if (debug) {
                Log.w(TAG, "========response'log======= ");
            }

            // The copy references the same ResponseBody, so draining clone.body() drains
            // response's body; a replacement body must be attached before handing the response on.
            Response.Builder builder = response.newBuilder();
            Response clone = builder.build();
            if (debug) {
                Log.w(TAG, "url : " + clone.request().url());
            }
            if (debug) {
                Log.w(TAG, "code : " + clone.code());
            }
            if (debug) {
                Log.w(TAG, "protocol : " + clone.protocol());
            }
            if (!TextUtils.isEmpty(clone.message()) && debug) {
                Log.w(TAG, "message : " + clone.message());
            }

            ResponseBody body = clone.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                byte[] raw = null;
                try {
                    InputStream is = body.byteStream();
                    if (debug) {
                        Log.w(TAG, "responseBody's inputStream : " + is + " gzip:" + (is instanceof GZIPInputStream));
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    // Buffers the full payload in memory in 1024-byte reads; raw is assigned only
                    // after this completes.
                    while ((length = is.read(buffer)) != -1) {
                        baos.write(buffer, 0, length);
                    }
                    raw = baos.toByteArray();
                    // The first decompression runs on every body, whatever the headers say; if it
                    // throws, the catch returns the raw bytes instead.
                    byte[] json = GZipCompress.decompress(raw);
                    // 部分接口返回数据也要进行解压
                    String encoding = clone.header("Content-Encoding");
                    // header returns null when the header is absent, which isEmpty covers, and
                    // contains also matches values such as x-gzip. Example: Content-Encoding gzip
                    // gives two decompress passes, while no header gives one.
                    if (!TextUtils.isEmpty(encoding) && encoding.contains("gzip")) {
                        Log.w(TAG, "responseBody's content encoding : " + encoding);
                        json = GZipCompress.decompress(json);
                    }
                    // Decodes as UTF-8 whatever charset the media type names.
                    String result = new String(json, "utf-8");
                    if (debug) {
                        Log.v(TAG, "responseBody's content : " + result);
                    }
                    body = ResponseBody.create(mediaType, result);
                    return response.newBuilder().body(body).build();
                } catch (Exception e) {
                    // Only a completed read leaves raw set; the undecoded bytes then replace the
                    // drained body so callers can still read them, while a failure during the read
                    // leaves response unchanged.
                    if (raw != null) {
                        body = ResponseBody.create(mediaType, raw);
                        response = response.newBuilder().body(body).build();
                    }
                    e.printStackTrace();
                    if (debug) {
                        Log.v(TAG, "parse resp failed: " + e.getMessage());
                    }
                    if (mediaType != null) {
                        if (debug) {
                            Log.w(TAG, "responseBody's contentType : " + mediaType.toString());
                        }
                        // Without showResponse nothing more is rebuilt here, and the outer path
                        // returns the response carrying the raw bytes read above.
                        if (showResponse) {
                            // The byte body just built is consumed by string(), logged, and
                            // replaced by a new string body, which this branch returns.
                            if (isText(mediaType)) {
                                String resp = body.string();
                                if (debug) {
                                    Log.w(TAG, "responseBody's content : " + resp);
                                }
                                body = ResponseBody.create(mediaType, resp);
                                if (debug) {
                                    Log.w(TAG, "========response'log=======end");
                                }
                                return response.newBuilder().body(body).build();
                            } else {
                                if (debug) {
                                    Log.w(TAG, "responseBody's content : " + " maybe [file part] , too large too print , ignored!");
                                }
                            }
                        }
                    }
                }
            }

            if (debug) {
                Log.w(TAG, "========response'log=======end");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached with the original response when there was no body or the read failed, with the
        // raw-bytes response after a decode failure outside the text branch, or after the outer
        // catch.
        return response;
    }

    /**
     * 打印请求数据
     */
    private void logForRequest(Request request) {
        // Nothing thrown while logging the request reaches the caller, because the catch is empty.
        try {
            String url = request.url().toString();
            Headers headers = request.headers();

            if (debug) {
                Log.w(TAG, "========request'log=======");
            }
            if (debug) {
                Log.w(TAG, request.method() + " url : " + url);
            }
            if (headers != null && headers.size() > 0 && debug) {
                Log.w(TAG, "headers : " + headers.toString());
            }

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    if (debug) {
                        Log.w(TAG, "requestBody's contentType : " + mediaType.toString());
                    }
                    if (isText(mediaType)) {
                        if (debug) {
                            Log.w(TAG, "requestBody's content : " + bodyToString(request));
                        }
                    } else {
                        if (debug) {
                            Log.w(TAG, "requestBody's content : " + " maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
            }
            if (debug) {
                Log.w(TAG, "========request'log=======end");
            }
        } catch (Exception e) {
        }
    }

    /**
     * True for top-level type text or subtype json, xml, html or webviewhtml, matched exactly.
     * Example: text/html and application/xml pass; application/octet-stream does not.
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml")
            )
                return true;
        }
        return false;
    }

    /**
     * requestBody类型转换为 String
     */
    private String bodyToString(final Request request) {
        try {
            // newBuilder keeps the same RequestBody; writeTo fills the okio Buffer that readUtf8
            // empties, and an IOException returns the fixed message instead.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

}
