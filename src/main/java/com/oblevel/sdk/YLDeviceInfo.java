/*
 * A single shared instance gathers device, SIM, network and app details and answers JSON text
 * commands with JSON text replies. init stores the application context and reads the IMEI, IMSI,
 * wifi snapshot, connectivity manager, static app and screen block, and the current network type.
 * handleCmd parses a request of the form {"cmd": ...}. DEVINFO runs collectInfo, which refreshes
 * the network type, the wifi snapshot and an empty IMEI before assembling every cached field.
 * Replies carry a numeric code: 0 for success, and negative values for parse, build or
 * unknown-command errors.
 */
package com.oblevel.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All cached state lives on INSTANCE, so every caller shares the same identifiers and network
 * type.
 */
public enum YLDeviceInfo {
    INSTANCE;

    private static final String TAG = YLDeviceInfo.class.getSimpleName();

    // 渠道
    public static final String CHANNEL = "demo_channel";

    /**
     * Empty when READ_PHONE_STATE is denied or no identifier comes back; otherwise the identifier
     * in lower case.
     */
    private String imei;

    private String macAddress;
    /**
     * Null means not read yet; readImsi fills it once and never reads it again, even when the
     * result is empty.
     */
    private String imsi;
    private Context context;
    /**
     * Set by readMacAddress during init, and replaced by collectInfo only when the network type
     * changes into wifi.
     */
    private WifiInfo wifiInfo;
    private JSONObject basicInfo;
    private ConnectivityManager connectivityManager;
    /**
     * Last network type seen; collectInfo compares against it to detect a switch to wifi, and
     * getIpAddress uses it to decide whether the wifi address applies.
     */
    private String connectionType;
    private boolean hasPermission = false;

    /**
     * 处理命令
     */
    public String handleCmd(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String cmd = obj.getString("cmd");
            if (cmd == null) {
                return formatResult(-2, "cmd value is empty");
            }

            switch (cmd) {
                case "DEVINFO":
                    // DEVINFO returns a nested data object, while the other commands return a msg
                    // string.
                    return wrapData(0, collectInfo());
                case "VERSION":
                    return formatResult(0, YLSdk.INSTANCE.getVersion());
                case "CHANNEL":
                    return formatResult(0, CHANNEL);
            }

            // Any other command string, including a lower-case devinfo, falls through to code -4.
            return formatResult(-4, "unknown cmd");
        } catch (JSONException e) {
            e.printStackTrace();
            return formatResult(-1, "json parse error");
        }
    }

    private String formatResult(int code, String msg) {
        // Example: code -4 with msg unknown cmd gives {"code": -4, "msg":"unknown cmd"}.
        return String.format("{\"code\": %d, \"msg\":\"%s\"}", code, msg);
    }

    /**
     * Nests data under a data key beside a code key; a JSONException while building returns a -3
     * reply instead.
     */
    private String wrapData(int err, JSONObject data) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("data", data);
            obj.put("code", 0);
        } catch (JSONException e) {
            e.printStackTrace();
            return formatResult(-3, "build json error");
        }

        return obj.toString();
    }

    YLDeviceInfo() {
    }

    /**
     * 初始化所有信息
     */
    public void init(Context context) {
        // Keeps the application context, which outlives any Activity passed in, for later use by
        // collectInfo.
        this.context = context.getApplicationContext();
        this.readImei(context);
        this.readImsi(context);
        // readMacAddress also caches the connectivity manager, so it must run before
        // getNetworkType below, which returns Unknown while that manager is null.
        this.readMacAddress(context);
        this.collectDeviceInfo(context);
        this.connectionType = this.getNetworkType();
    }

    /**
     * 返回所有收集到的信息
     *
     * @return JSONObject
     */
    private JSONObject collectInfo() {
        JSONObject res = new JSONObject();
        String connectionType = this.getNetworkType();
        // The wifi snapshot is fetched again only on a change into wifi, for example from 4G to
        // wifi; while the device stays on wifi the old snapshot is kept.
        if (!TextUtils.equals(this.connectionType, connectionType) && TextUtils.equals(connectionType, "wifi")) {
            WifiManager wm = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            try {
                this.wifiInfo = wm.getConnectionInfo();
            } catch (NullPointerException e) {
                // A null WifiManager shows up here as a NullPointerException and leaves the
                // previous snapshot in place.
                e.printStackTrace();
            }
        }

        // Updated before getIpAddress runs, because that method reads this field rather than the
        // local value.
        this.connectionType = connectionType;
        // An empty IMEI is read again on each call, so a permission granted after init is picked
        // up later.
        if (TextUtils.isEmpty(this.imei)) {
            this.readImei(this.context);
        }

        try {
            res.put("imei", this.imei);
            res.put("hasPermission", this.hasPermission);
            res.put("imsi", this.imsi);
            res.put("mac", this.macAddress);
            // SSID and BSSID are reported only while the device is on wifi and a snapshot exists.
            if (this.wifiInfo != null && TextUtils.equals(connectionType, "wifi")) {
                String info = this.wifiInfo.getSSID();
                res.put("ssid", info);
                info = this.wifiInfo.getBSSID();
                res.put("bssid", info);
            }

            res.put("ip", getIpAddress());
            res.put("connectionType", connectionType);
            res.put("basic", this.basicInfo);
            res.put("version", YLSdk.INSTANCE.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure handleCmd wraps this null as its data.
            return null;
        }

        Log.d(TAG, res.toString());
        return res;
    }

    /**
     * hasPermission is set on both branches, so it tracks the permission as of the latest read.
     */
    private String readImei(Context context) {
        // hasPermission reflects only READ_PHONE_STATE.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            this.imei = "";
            this.hasPermission = false;
            return this.imei;
        } else {
            // Cleared before reading, so a failed read below leaves an empty string rather than an
            // earlier value.
            this.imei = "";
            this.hasPermission = true;

            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            try {
                // API 26 and above use getImei(0), API 23 to 25 use getDeviceId(0) for slot 0, and
                // older releases use the single-slot getDeviceId().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String deviceId;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        deviceId = phoneMgr.getImei(0);
                    } else {
                        deviceId = phoneMgr.getDeviceId(0);
                    }

                    if (!TextUtils.isEmpty(deviceId)) {
                        this.imei = deviceId.toLowerCase(Locale.US);
                    }
                } else {
                    String deviceId = phoneMgr.getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        this.imei = deviceId.toLowerCase(Locale.US);
                    }
                }
            } catch (NullPointerException | SecurityException ex) {
                // The IMEI stays empty here while hasPermission stays true.
                ex.printStackTrace();
            }

            return this.imei;
        }
    }

    private String readImsi(Context context) {
        // The null check makes the read happen once; later calls return the cached value.
        if (this.imsi == null) {
            this.imsi = "";
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String subscriberId = tm.getSubscriberId();
                // A null or whitespace-only subscriber ID is stored as an empty string.
                if (this.isBlank(subscriberId)) {
                    this.imsi = "";
                } else {
                    this.imsi = subscriberId.toLowerCase(Locale.US);
                }
            } catch (SecurityException e) {
                // imsi is already the empty string here, so it is non-null and is not retried.
                e.printStackTrace();
            }
        }

        return this.imsi;
    }

    private String getIpAddress() {
        String ip = "192.168.0.101";
        WifiInfo wifi = this.wifiInfo;
        if (wifi != null) {
            int ipAddress = TextUtils.equals(this.connectionType, "wifi") ? wifi.getIpAddress() : 0;
            // formatIpAddress reads the int low byte first, so 0x0100007F formats as 127.0.0.1.
            ip = Formatter.formatIpAddress(ipAddress);
        }

        if (ip.equals("0.0.0.0")) {
            try {
                // Returns the first non-loopback address whose text has no colon, that is an IPv4
                // address, in the order the interfaces are listed.
                Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

                while (interfaces.hasNext()) {
                    NetworkInterface intf = (NetworkInterface) interfaces.next();
                    Iterator addresses = Collections.list(intf.getInetAddresses()).iterator();

                    while (addresses.hasNext()) {
                        InetAddress inetAddress = (InetAddress) addresses.next();
                        if (!inetAddress.isLoopbackAddress()) {
                            String sAddr = inetAddress.getHostAddress();
                            boolean isIPv4 = sAddr.indexOf(':') < 0;
                            if (isIPv4) {
                                return sAddr;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Reached when the scan finds no IPv4 address or throws.
            ip = "10.173.38.16";
        }

        return ip;
    }

    /**
     * Wifi is checked first, so a device with both wifi and mobile connected reports wifi.
     */
    private String getNetworkType() {
        String netType = "Unknown";
        if (this.connectivityManager == null) {
            return netType;
        } else {
            // CONNECTING counts as wifi too.
            NetworkInfo networkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                NetworkInfo.State wifiState = networkInfo.getState();
                if (wifiState != null
                        && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                    return "wifi";
                }
            }

            // Mobile generation is classified only when some network is active; otherwise the
            // result is Unknown.
            NetworkInfo activeInfo = this.connectivityManager.getActiveNetworkInfo();
            if (activeInfo != null) {
                // The state comes from the mobile network, but the subtype
                // comes from the active network.
                networkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null) {
                    NetworkInfo.State mMobileState = networkInfo.getState();
                    String mMobileSubTypeName = networkInfo.getSubtypeName();
                    if (mMobileState != null) {
                        if (mMobileState == NetworkInfo.State.CONNECTED || mMobileState == NetworkInfo.State.CONNECTING) {
                            // Maps the active network's subtype to a generation; for example,
                            // NETWORK_TYPE_HSPA gives 3G and NETWORK_TYPE_LTE gives 4G.
                            switch (activeInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                    netType = "2G";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    netType = "3G";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    netType = "4G";
                                    break;
                                default:
                                    // Subtypes not listed above fall back to the mobile subtype
                                    // name; names other than these three give CELL_UNKNOWN.
                                    if (mMobileSubTypeName.equalsIgnoreCase("TD-SCDMA") || mMobileSubTypeName.equalsIgnoreCase("WCDMA") || mMobileSubTypeName.equalsIgnoreCase("CDMA2000")) {
                                        netType = "3G";
                                    } else {
                                        netType = "CELL_UNKNOWN";
                                    }
                            }
                        }

                        // A mobile network that is neither connected nor connecting leaves the
                        // result as Unknown.
                        return netType;
                    }
                }
            }

            return netType;
        }
    }

    /**
     * Also caches the wifi snapshot and the connectivity manager for later calls, whether or not a
     * MAC is found.
     */
    private void readMacAddress(Context context) {
        if (this.wifiInfo == null) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            this.wifiInfo = wifi.getConnectionInfo();
        }

        if (this.connectivityManager == null) {
            this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        // This placeholder stays when INTERNET is not granted, when no wlan0 interface has a
        // hardware address, or when the scan throws.
        this.macAddress = "20:00:00:00:00:00";
        if (context.checkCallingOrSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
            try {
                Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

                // The inner loop skips ahead to the next interface named wlan0, ignoring case. The
                // outer loop ends only through the return once the interfaces run out, so the last
                // matching interface with an address wins.
                while (true) {
                    NetworkInterface ni;
                    do {
                        if (!interfaces.hasNext()) {
                            return;
                        }

                        ni = (NetworkInterface) interfaces.next();
                    } while (!ni.getName().equalsIgnoreCase("wlan0"));

                    byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes != null) {
                        StringBuilder res = new StringBuilder();
                        byte[] bytes = macBytes;
                        int length = macBytes.length;

                        for (int i = 0; i < length; ++i) {
                            byte b = bytes[i];
                            // %02X on a Byte prints its unsigned value, so byte -85 becomes AB:
                            // and byte 5 becomes 05:.
                            res.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                        }

                        if (res.length() > 0) {
                            // Removes the trailing colon, so six bytes give a 17-character string
                            // such as 02:AB:CD:EF:01:23.
                            res.deleteCharAt(res.length() - 1);
                        }

                        this.macAddress = res.toString();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs once from init, so these values are not refreshed by later DEVINFO calls.
     */
    private void collectDeviceInfo(Context context) {
        JSONObject res = new JSONObject();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        int width = p.x;
        int height = p.y;
        PackageManager pm = context.getPackageManager();
        String pkgName = context.getPackageName();

        try {
            pm.getPackageInfo(pkgName, 0);
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            // The package lookup above throws before any key is added, so a failed lookup leaves
            // basicInfo as an empty object.
            res.put("appVersion", info.versionName);
            res.put("buildNumber", info.versionCode);
            res.put("pkgName", pkgName);
            res.put("appName", appName);
            res.put("serialNumber", Build.SERIAL);
            res.put("platform", "Android");
            res.put("systemVersion", android.os.Build.VERSION.RELEASE);
            res.put("model", android.os.Build.MODEL);
            res.put("brand", android.os.Build.BRAND);
            res.put("width", width);
            res.put("height", height);
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            res.put("androidId", androidId);
            res.put("apiLevel", Build.VERSION.SDK_INT);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.basicInfo = res;
    }

    /**
     * Whitespace-only strings count as blank as well as null and empty ones.
     */
    private boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
