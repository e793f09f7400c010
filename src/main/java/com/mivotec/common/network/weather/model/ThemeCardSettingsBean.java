/*
 * Extends BaseResult, which supplies rtnCode, rtnMsg and serverDate, and adds a CardSettingBean
 * payload in data.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 卡片实体类
 */
public class ThemeCardSettingsBean extends BaseResult implements Serializable {

    public CardSettingBean data;

    /**
     * Prints data through its own toString inside quotes, or 'null' when unset.
     */
    @Override
    public String toString() {
        return "ThemeCardSettingsBean{" +
                "rtnCode = " + rtnCode +
                ", rtnMsg = '" + rtnMsg + '\'' +
                ", serverDate = '" + serverDate + '\'' +
                ", data = '" + data + '\'' +
                '}';
    }
}
