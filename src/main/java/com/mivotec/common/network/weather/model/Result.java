/*
 * Wraps a raw JSON string so that reading it through the getter never yields null.
 */
package com.mivotec.common.network.weather.model;

import android.text.TextUtils;

/**
 * 存放解析的数据对象
 *
 */
public class Result {
    public String jsonResult = "";

    /**
     * get方式获取json结果
     *
     */
    public String getJsonResult() {
        // TextUtils.isEmpty treats null and "" alike, so a field set to null reads back as "".
        if (TextUtils.isEmpty(jsonResult)) {
            return "";
        }
        return jsonResult;
    }
}
