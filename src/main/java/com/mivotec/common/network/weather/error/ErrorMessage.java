/*
 * Holds the fixed failure texts that the HTTP request classes pass to ZmCallBack.requestFailure,
 * some on their own and some followed by exception details, so changing one changes what every
 * receiving callback sees.
 */
package com.mivotec.common.network.weather.error;

public class ErrorMessage {
    //参数错误
    public static final String ERROR_PARAM_ERROR = "请求参数错误";
    //http 返回异常
    public static final String ERROR_HTTP_ERROR = "请求异常";
    //网络异常
    public static final String ERROR_NET_ERROR = "网络错误";
    //网络返回数据错误
    public static final String ERROR_NET_DATA_ERROR = "返回数据错误";
    //json 解析失败
    public static final String ERROR_NET_PARSE_ERROR = "解析失败";
    //json 格式转换失败
    public static final String ERROR_NET_PARSE_TRANSFORM_ERROR = "格式解析失败";
    //解析form表单错误
    public static final String ERROR_PARAM_ENCODE_ERROR = "参数组包错误";
    //文件上传失败
    public static final String ERROR_NET_FILE_UPLOAD_ERROR = "文件上传失败";
}
