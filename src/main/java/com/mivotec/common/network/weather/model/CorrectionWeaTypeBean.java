/*
 * Holds one weather-type tally from a CorrectionBean's status list. It keeps the type and its
 * count as strings read from the keys wea and cnt, and both start empty.
 */
package com.mivotec.common.network.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CorrectionWeaTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName(value = "wea")
    public String corr_wea = ""; //天气类型

    @SerializedName(value = "cnt")
    public String corr_cnt = ""; //数量

    @Override
    public String toString() {
        return "CorrectionWeaTypeBean: "
                + "corr_wea:" + corr_wea
                + " corr_cnt:" + corr_cnt;
    }
}
