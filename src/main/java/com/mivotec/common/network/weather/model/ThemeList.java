/*
 * Holds a theme list response: result code, server date as a string and an ArrayList of ThemeBean
 * entries.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 主题列表
 *
 */
public class ThemeList implements Serializable {

    public String resultCode;
    public String mServerDate;
    public ArrayList<ThemeBean> mThemeList;

    /**
     * Labels its output ThemeResp and prints each ThemeBean through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ThemeResp{");
        sb.append("resultCode='").append(resultCode).append('\'');
        sb.append(", mServerDate='").append(mServerDate).append('\'');
        sb.append(", mThemeList=").append(mThemeList);
        sb.append('}');
        return sb.toString();
    }
}
