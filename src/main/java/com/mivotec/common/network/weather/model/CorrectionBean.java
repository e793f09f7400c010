/*
 * Holds a correction record for a city: its code, a description, a long publish time and a list of
 * weather types with counts. Gson fills each field from the JSON key named in its SerializedName.
 */
package com.mivotec.common.network.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CorrectionBean implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName(value = "cityCode")
    public String city_code = ""; //城市代码

    @SerializedName(value = "desc")
    public String corr_desc = ""; //描述

    /**
     * Starts as an empty list, so toString can call status.toString() without a null check unless
     * the field is later set to null.
     */
    public ArrayList<CorrectionWeaTypeBean> status = new ArrayList<CorrectionWeaTypeBean>(); //统计得到的天气类型

    @SerializedName(value = "pTm")
    public long corr_ptm = 0; //时间

    @Override
    public String toString() {
        return "CorrectionBean: "
                + "city_code:" + city_code
                + " corr_desc:" + corr_desc
                + " status:" + status.toString()
                + " corr_ptm:" + corr_ptm;
    }
}
