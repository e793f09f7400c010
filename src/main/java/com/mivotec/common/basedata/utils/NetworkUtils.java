/*
 * Static helpers that read device network, telephony and memory state through Android system
 * services and java.net, returning plain values; the class cannot be instantiated and keeps no
 * state between calls. Most methods that take a Context first fetch a system service from the
 * application context. When the context or service is missing, they fall back to false, null, -1,
 * an empty string or NETWORK_NO. getActiveNetworkInfo feeds isConnected, isMobileData and
 * getNetworkType, which in turn drives is4gOrWifi. hasSim gates the two operator-type lookups,
 * which share getOpeType to turn an operator code into a small integer.
 */
package com.mivotec.common.basedata.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.format.Formatter;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 网络状态
 */
public final class NetworkUtils {
    private NetworkUtils() {
        // Throwing here blocks reflective instantiation as well as ordinary construction, so the
        // class stays a static holder.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 打开WiFi设置页面
     */
    public static void openWirelessSettings(Context context) {
        if (context == null)
            return;
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than an Activity; without it Android throws at startActivity.
        context.getApplicationContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 网络是否已连接
     */
    public static boolean isConnected(Context context) {
        NetworkInfo ni = getActiveNetworkInfo(context);
        // A null result means there is no default network, and the null test turns that into
        // false.
        return ni != null && ni.isConnected();
    }

    /**
     * 判断当前网络是否是4g或者是wifi
     */
    public static boolean is4gOrWifi(Context context) {
        if (context == null)
            return false;
        // getNetworkType starts at NETWORK_NO and assigns an enum constant on every branch. As a
        // result, only NETWORK_4G and NETWORK_WIFI give true, while Ethernet, 2G, 3G, unknown and
        // no network all give false.
        NetworkType currentNetworkType = getNetworkType(context);
        if (null == currentNetworkType)
            return false;
        if (currentNetworkType == NetworkType.NETWORK_4G || currentNetworkType == NetworkType.NETWORK_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是移动网络
     */
    public static boolean isMobileData(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Requires an available network of mobile type but does not test isConnected.
        return info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * wifi是否打开
     */
    public static boolean getWifiEnabled(Context context) {
        if (context == null)
            return false;
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager == null)
            return false;
        return mWifiManager.isWifiEnabled();
    }

    /**
     * 设置wifi开关
     */
    public static void setWifiEnabled(Context context, boolean enable) {
        if (context == null)
            return;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null)
            return;
        // setWifiEnabled is called only on a real change, so nothing is requested when the radio
        // is already in the wanted state.
        boolean alreadyInState = (enable == wifiManager.isWifiEnabled());
        if (alreadyInState)
            return;
        wifiManager.setWifiEnabled(enable);
    }

    /**
     * 是否连上wifi
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // Only the active network's type is checked, so this is false whenever Wi-Fi is on but
        // another network, such as mobile data, is the default.
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Wifi是否可用
     */
    public static boolean isWifiAvailable(Context context) {
        // Reports whether the Wi-Fi radio is switched on, not whether a network is joined;
        // isWifiConnected answers the latter.
        return getWifiEnabled(context);
    }

    /**
     * 获取SIM卡运营商编号
     */
    public static String getNetworkOperatorId(Context context) {
        // A null context gives null while a missing telephony service gives an empty string, so
        // callers must handle both.
        if (context == null)
            return null;
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null)
            return "";
        return tm.getSimOperator();
    }

    /**
     * 获取当前注册网络的运营商类型
     *
     * @return -1：无效SIM卡 0：其他 1：cm 2：cu 3：ct
     */
    public static int getSubscriptionOperatorType(Context context) {
        if (context == null)
            return -1;
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null)
            return -1;
        if (!hasSim(tm))
            return -1;
        // Reads the operator of the network the device is registered on, which can differ from the
        // SIM's own operator while roaming; getCellularOperatorType reads the SIM instead.
        return getOpeType(tm.getNetworkOperator());
    }

    /**
     * 获取当前SIM卡的运营商类型
     *
     * @return -1：无效SIM卡 0：其他 1：cm 2：cu 3：ct
     */
    public static int getCellularOperatorType(Context context) {
        if (context == null)
            return -1;
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null)
            return -1;
        if (!hasSim(tm))
            return -1;
        return getOpeType(tm.getSimOperator());
    }

    /**
     * SIM卡是否存在/可用
     */
    public static boolean hasSim(TelephonyManager tm) {
        if (tm == null)
            return false;

        // Only SIM_STATE_READY counts. Absent, locked or unknown SIM states yield false, which the
        // operator-type methods report as -1.
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY ? true : false;
    }

    public static boolean hasSim(Context context) {
        if (context == null)
            return false;

        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A null TelephonyManager falls through to false in the overload above.
        return hasSim(tm);
    }

    /**
     * 运营商编号和运营商类型匹配
     */
    private static int getOpeType(String IMSI) {
        // Exact string comparison against five-digit operator codes: "46001" returns 2 and "46000"
        // returns 1. Null, an empty string or any unlisted code falls through to 0.
        if ("46001".equals(IMSI) || "46006".equals(IMSI) || "46009".equals(IMSI) || "46010".equals(IMSI)) {//中国联通 46001 46006 46009 46010
            return 2;
        } else if ("46000".equals(IMSI) || "46002".equals(IMSI) || "46004".equals(IMSI) || "46007".equals(IMSI) || "46008".equals(IMSI) || "46013".equals(IMSI)) {//中国移动 46000 46002 46004 46007 46008 46013
            return 1;
        } else if ("46003".equals(IMSI) || "46011".equals(IMSI) || "46012".equals(IMSI)) {//中国电信 46003 46011 46012
            return 3;
        }
        return 0;
    }

    /**
     * 获取网络类型
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkType netType = NetworkType.NETWORK_NO;
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null && info.isAvailable()) {
            // Type 9 is tested before Wi-Fi and mobile, so a wired link is reported as
            // NETWORK_ETHERNET.
            if (info.getType() == 9) {
                netType = NetworkType.NETWORK_ETHERNET;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = NetworkType.NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile links are graded by radio subtype. For example, NETWORK_TYPE_HSPAP maps
                // to NETWORK_3G and NETWORK_TYPE_LTE to NETWORK_4G, and IWLAN is also counted as
                // 4G here.
                switch (info.getSubtype()) {

                    case TelephonyManager.NETWORK_TYPE_GPRS: // 联通or移动
                    case TelephonyManager.NETWORK_TYPE_CDMA: // 电信
                    case TelephonyManager.NETWORK_TYPE_EDGE: // 移动
                    case TelephonyManager.NETWORK_TYPE_1xRTT:// 电信
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:// 联通or移动
                        netType = NetworkType.NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS: // 联通
                    case TelephonyManager.NETWORK_TYPE_HSDPA:// 联通
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // 电信
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // 电信
                    case TelephonyManager.NETWORK_TYPE_HSUPA: // 联通
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = NetworkType.NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        netType = NetworkType.NETWORK_4G;
                        break;
                    default:
                        // Subtypes with no case above are matched by name, ignoring case. A
                        // subtype named "wcdma" becomes NETWORK_3G, and any other name gives
                        // NETWORK_UNKNOWN.
                        String subtypeName = info.getSubtypeName();
                        if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = NetworkType.NETWORK_3G;
                        } else {
                            netType = NetworkType.NETWORK_UNKNOWN;
                        }
                        break;
                }
            } else {
                // Other connected types, such as Bluetooth tethering, become NETWORK_UNKNOWN,
                // while a null or unavailable network keeps NETWORK_NO.
                netType = NetworkType.NETWORK_UNKNOWN;
            }
        }
        return netType;
    }

    /**
     * 获取活动网络信息
     *
     * @param context 上下文
     * @return 网络信息
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null)
            return null;

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return null;

        return cm.getActiveNetworkInfo();
    }

    /**
     * 获取IP地址，可传参选择v4，v6
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            String ipv4;
            // Only interfaces that are up and not loopback contribute addresses.
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            LinkedList addresses = new LinkedList();
            for (NetworkInterface ni : nilist) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // addFirst reverses the collection order, so the loop below checks the last
                    // address gathered first and returns the earliest match it meets.
                    addresses.addFirst(address);
                }
            }
            for (InetAddress address : (LinkedList<InetAddress>) addresses) {
                if (address.isLoopbackAddress()) continue;
                ipv4 = address.getHostAddress();
                // A colon marks an IPv6 literal, and IPv4 text never contains one.
                boolean isIPv4 = ipv4.indexOf(':') < 0;
                if (useIPv4 && isIPv4) {
                    return ipv4;
                }
                if (!useIPv4 && !isIPv4) {
                    // The zone index after % is stripped and the rest upper-cased, so
                    // "fe80::1%wlan0" is returned as "FE80::1".
                    int delim = ipv4.indexOf("%");
                    return delim < 0 ? ipv4.toUpperCase() : ipv4.substring(0, delim).toUpperCase();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Returns an empty string when no address of the requested family exists or interface
        // enumeration throws SocketException.
        return "";
    }

    /**
     * 获取广播的IP地址，ipv4
     */
    public static String getBroadcastIpAddress() {
        try {
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            LinkedList addresses = new LinkedList();
            for (NetworkInterface ni : nilist) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                List<InterfaceAddress> ias = ni.getInterfaceAddresses();
                int count = ias.size();
                for (int i = 0; i < count; i++) {
                    InterfaceAddress ia = ias.get(i);
                    // IPv6 interface addresses have no broadcast address, so the first non-null
                    // value found is an IPv4 broadcast address, taken from the first qualifying
                    // interface that has one.
                    InetAddress broadcast = ia.getBroadcast();
                    if (broadcast != null) {
                        return broadcast.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据域名获取IP地址
     */
    public static String getDomainAddress(String url) {
        String ip = "";
        try {
            // The lookup can block on DNS, so call this off the main thread. Only
            // UnknownHostException is caught, which turns an unresolvable name into an empty
            // string; for a name with several addresses only the first is returned.
            ip = InetAddress.getByName(url).getHostAddress();
            return ip;
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前Wifi下IP地址
     */
    public static String getIpAddressByWifi(Context context) {
        if (context == null)
            return "";

        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null)
            return "";

        return Formatter.formatIpAddress(wm.getDhcpInfo().ipAddress);
    }

    /**
     * 网络连接是否可用
     *
     * @param context 上下文
     * @return 是否可用
     */
    public static boolean isNetworkActive(Context context) {
        return isConnected(context);
    }

    /**
     * 获取WiFi连接信息
     *
     * @param context 上下文
     * @return wifi连接信息
     */
    public static WifiInfo getWifiInfo(Context context) {
        if (context == null)
            return null;

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null)
            return null;

        return wifi.getConnectionInfo();
    }

    /**
     * 获取基站信息
     *
     * @param context 上下文
     * @return 基站信息
     */
    public static CellInfo getTelephoneInfo(Context context) {
        try {
            // Uses the given context directly without a null check. A null context throws, the
            // exception is caught below and the method returns null.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation location = manager.getCellLocation();

            int netType = 0;
            int lac = -1;
            int cellId = -1;

            // A GSM location gives netType 0 with its LAC and cell id. A CDMA location gives
            // netType 1 with its network id and base-station id in those fields. A null or other
            // location leaves netType 0 with lac and cellId at -1, so -1, not netType, marks
            // missing cell data.
            if (location instanceof GsmCellLocation) {
                GsmCellLocation gsmLocation = (GsmCellLocation) location;
                lac = gsmLocation.getLac();
                cellId = gsmLocation.getCid();
                netType = 0;
            } else if (location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
                lac = cdmaLocation.getNetworkId();
                cellId = cdmaLocation.getBaseStationId();
                netType = 1;
            }

            return new CellInfo(netType, lac, cellId);
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取内存大小
     *
     * @param context 上下文
     * @return 内存大小（KB）
     */
    public static long getRAMTotalMemorySize(Context context) {
        // The context must be non-null, since the service lookup here is unguarded.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // totalMem is in bytes, and integer division gives KB while dropping any remainder:
        // 4294967296 bytes becomes 4194304.
        return mi.totalMem / 1024;
    }

    /**
     * 网络是否连接监听
     */
    static class NetWorkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * 网络状态监听器
     */
    public interface NetWorkStateLisiner {
        void onStateChanged(NetworkInfo networkInfo);
    }

    /**
     * 获取当前网络类型
     */
    public enum NetworkType {
        /**
         * 未知网络
         */
        NETWORK_UNKNOWN("unknown"),
        /**
         * wifi网络
         */
        NETWORK_WIFI("wifi"),
        /**
         * 2G网络
         */
        NETWORK_2G("2g"),
        /**
         * 3G网络
         */
        NETWORK_3G("3g"),
        /**
         * 4G网络
         */
        NETWORK_4G("4g"),
        /**
         * 以太网
         */
        NETWORK_ETHERNET("ETHERNET"),
        /**
         * 没有网络状态
         */
        NETWORK_NO("no");

        /**
         * The string returned by both toString and getValue. All values are lower-case except
         * "ETHERNET".
         */
        private final String value;

        private NetworkType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * 网络通讯基站信息
     */
    public static class CellInfo {
        /**
         * netType follows getTelephoneInfo's coding: 0 for GSM or an unrecognised location, 1 for
         * CDMA.
         */
        public int netType = 0;
        public int lac = 0;
        public int cellId = 0;

        /**
         * Leaves all three fields at 0, unlike getTelephoneInfo, which uses -1 for an unknown lac
         * and cellId.
         */
        public CellInfo() {

        }

        public CellInfo(int netType, int lac, int cellId) {
            this.netType = netType;
            this.lac = lac;
            this.cellId = cellId;
        }
    }

}
