/*
 * Builds the map of common request parameters: device ids, brand and model, OS, app version,
 * network type and operator, language, channel, screen size, located city, user id and the
 * caller's procCode. Each value comes from the shared basedata helpers or is a fixed string, and
 * every value is stored as a key in a new raw HashMap.
 */
package com.mivotec.android.upgrade.utils;

import android.content.Context;

import com.mivotec.common.basedata.BaseData;
import com.mivotec.common.basedata.utils.DeviceIdUtils;
import com.mivotec.common.basedata.utils.DeviceInfo;
import com.mivotec.common.basedata.utils.LanguageUtils;
import com.mivotec.common.basedata.utils.NetworkUtils;
import com.mivotec.common.basedata.utils.SystemUtils;

import java.util.HashMap;

/**
 * Des:升级接口参数工具类
 */
public class ParamsUtils {
    /**
     * 基础数据字段
     *
     * @param context  上下文
     * @param procCode 接口编码
     * @return 参数HashMap
     */
    public static HashMap createAdCommReqMap(Context context, String procCode) {

        // A new map is created on each call, so callers can add keys without affecting other
        // requests. Keys are case-sensitive, so "Uid" and "userId" are two separate entries.
        HashMap map = new HashMap();
        // Read once here and stored under "userId" near the end. "Uid" gets the device id instead.
        String uid = BaseData.getIns(context).getUserId(); //用来记录用户身份的唯一标识，包括临时用户和登录用户。

        /******接口请求公参*****/

        //请求接口的终端类型
        map.put("ClientVer", "mobile");
        //设备标识
        map.put("Uid", DeviceIdUtils.getDeviceId(context));
        //系统唯一的设备编号
        map.put("DevNo", DeviceIdUtils.getDeviceId(context));
        //当前设备品牌名称
        map.put("Brand", SystemUtils.getBrand());
        // 设备名称
        map.put("DevName", SystemUtils.getModel());
        //请求接口的终端操作系统类型
        map.put("OSType", "2");
        // 操作系统版本
        map.put("OSVer", SystemUtils.getOsVersion());
        //应用版本，对于安卓对应的是应用的versionName
        map.put("SoftVer", DeviceInfo.getAppVersionName(context));
        // 当前设备联网类型
        map.put("NetType", NetworkUtils.getNetworkType(context).getValue());
        // 当前设备网络运营商
        map.put("Operation", NetworkUtils.getNetworkOperatorId(context));
        // 终端的语言
        map.put("Lan", LanguageUtils.getLanguage2String(context));
        // 下载渠道
        map.put("Chl", SystemUtils.getAppChannel(context));
        // Receives the same channel value as "Chl", under a second key.
        map.put("chlPreload", SystemUtils.getAppChannel(context));
        // 屏幕分辨率，宽度和高度用半角","号分隔，如"720,1280"
        map.put("Reso", DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context));
        //请求时用户所在城市ID
        map.put("LocationCity", BaseData.getIns(context).getLocateCityId());
        // 当前请求的处理码
        map.put("ProcCode", procCode);
        // Like "OSType" above, this key gets the fixed string "2".
        map.put("DevType", "2");
        //用来记录用户身份的唯一标识，包括临时用户和登录用户。
        map.put("userId", uid);

        map.put("ua", SystemUtils.getDefaultUserAgent(context));
        map.put("zmid", SystemUtils.getZmid(context));
        map.put("imsi", SystemUtils.getImsi(context));
        // No value is checked before insertion. HashMap accepts null values, so a helper that
        // returns null still leaves its key in the map.
        return map;
    }
}
