/*
 * Collects device and app facts for the rest of the program: brand and model with whitespace
 * removed, OS version, Android ID, IMSI, WebView user agent, app strings read from resources, call
 * state, and a combined stack-trace text. getZmid joins brand, model, serial and the Android ID,
 * hashes the result through MD5Util, and keeps it in the static sZmId, so later calls return the
 * same value without reading the device again.
 */
package com.mivotec.common.basedata.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.mivotec.common.basedata.R;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * @description 定义系统数据相关操作
 */
public class SystemUtils {
    /**
     * （单次存储可见即可）
     */
    private static String sZmId;

    /**
     * @return 获取系统品牌（例如：HUAWEI）
     */
    public static String getBrand() {
        String systemBrand = Build.BRAND;
        if (systemBrand != null) {
            // All whitespace is removed, not just the ends, so "HUAWEI P" becomes "HUAWEIP".
            return systemBrand.trim().replaceAll("\\s*", "");
        }
        return "unknow";
    }

    /**
     * @return 获取系统型号（例如：MT870）
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (null != model) {
            return model.trim().replaceAll("\\s*", "");
        }
        return "unknow";
    }

    /**
     * @return 获取当前系统版本（例如：4.0.4）
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @param context
     * @return 获取机器码
     */
    public static String getZmid(Context context) {
        try {
            // The ID is built only while the cache is empty. If building it throws, nothing is
            // stored, and the next call tries again.
            if (TextUtils.isEmpty(sZmId)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Build.BRAND);
                stringBuilder.append(Build.MODEL);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // From API 26 on, the serial is read only when READ_PHONE_STATE is granted.
                    // Otherwise the literal "unknown" takes its place, so the hash still changes
                    // if the permission is granted later in a new process.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        stringBuilder.append("unknown");
                    } else {
                        try {
                            stringBuilder.append(Build.getSerial());
                        } catch (SecurityException se) {
                            stringBuilder.append("unknown");
                        }
                    }

                } else {
                    stringBuilder.append(Build.SERIAL);
                }
                stringBuilder.append(getAndroidId(context));
                sZmId = MD5Util.getStringMD5(stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sZmId;
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }

        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // This one fixed ID value is treated as no ID and mapped to "". Any other value,
            // including null, is returned as it is.
            if ("9774d56d682e549c".equals(androidId)) {
                return "";
            } else {
                return androidId;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 获取IMSI
     *
     * @param context 应用上下文
     * @return IMSI，为null表示无法获取IMSI
     */
    public static String getImsi(Context context) {
        String strResultImsi = "";
        if (context != null) {
            try {
                TelephonyManager telMan = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A failure, including Errors, leaves the result as "" and not null. A null return
                // from getSubscriberId still passes through unchanged.
                strResultImsi = telMan.getSubscriberId();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error error) {
                error.printStackTrace();
            }
        }
        return strResultImsi;
    }

    public static String getDefaultUserAgent(Context _context) {
        String strUserAgent;
        try {
            strUserAgent = WebSettings.getDefaultUserAgent(_context);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // If the static lookup throws, a WebView is created as a fallback, so this path
                // needs a context that can host a WebView. When both attempts fail, the result is
                // "".
                WebView wb = new WebView(_context);
                strUserAgent = wb.getSettings().getUserAgentString();
            } catch (Exception inexp) {
                inexp.printStackTrace();
                strUserAgent = "";
            }
        }
        return strUserAgent;
    }

    public static String getAppChannel(Context context) {
        if (context == null) {
            return "";
        }
        // Each app value comes from a string resource. A null context gives "" rather than
        // throwing.
        return context.getString(R.string.app_channel);
    }

    public static String getAppId(Context context) {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.app_id);
    }

    public static String getAppUIVersion(Context context) {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.app_ui_version);
    }

    public static String getExceptionCause(Throwable e) {
        StringBuilder resultStringBuilder = new StringBuilder();

        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            Throwable cause = e.getCause();
            // Each nested cause is printed again as its own trace after e's full trace. A null e
            // throws inside the try, and the result is then "".
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();

            String result = stringWriter.toString();
            resultStringBuilder.append(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return resultStringBuilder.toString();
    }

    /**
     * 是否在通话中（包括响铃）
     *
     * @param context
     * @return (1. 响铃; 2. 接听或拨打电话中)
     */
    public static boolean isCalling(Context context) {
        // The context must not be null, because this call is outside any try. Only the ringing and
        // off-hook states return true.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int callState = tm.getCallState();
        if (TelephonyManager.CALL_STATE_IDLE == callState) // 1. 响铃; 2. 接听或拨打电话中
        {
            return false;
        } else if (TelephonyManager.CALL_STATE_RINGING == callState || TelephonyManager.CALL_STATE_OFFHOOK == callState) {
            return true;
        }
        return false;
    }
}
