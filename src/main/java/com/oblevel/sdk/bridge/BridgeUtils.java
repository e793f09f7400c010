package com.oblevel.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The page calls Java by loading "yy://" addresses: "yy://return/<function>/<data>" carries what a
 * bridge function gave back, any other "yy://" address says messages wait in the page's queue.
 */
public class BridgeUtils {
    public static final String SCHEMA = "yy://";
    public static final String RETURN_DATA = SCHEMA + "return/";
    private static final String JS_PREFIX = "javascript:WebViewJavascriptBridge.";

    /** "javascript:WebViewJavascriptBridge._fetchQueue();" gives "_fetchQueue". */
    public static String parseFunctionName(String jsUrl) {
        return jsUrl.replace(JS_PREFIX, "").replaceAll("\\(.*", "");
    }

    /** "yy://return/_fetchQueue/[...]" gives "_fetchQueue". */
    public static String getFunctionFromReturnUrl(String url) {
        String rest = url.replace(RETURN_DATA, "");
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    /** "yy://return/_fetchQueue/[...]" gives "[...]", URL-decoded; no data gives "". */
    public static String getDataFromReturnUrl(String url) {
        String rest = url.replace(RETURN_DATA, "");
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return "";
        }
        try {
            return URLDecoder.decode(rest.substring(slash + 1), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return rest.substring(slash + 1);
        }
    }
}
