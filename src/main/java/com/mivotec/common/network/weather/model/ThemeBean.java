/*
 * Describes one theme whose attributes, including rank, the hot and recommended flags and the user
 * count, are all public strings, null until set, so numeric or boolean use must parse them. Only
 * mHot carries SerializedName, mapping the JSON key hot; the other fields are read by Gson under
 * their own m-prefixed names.
 */
package com.mivotec.common.network.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 主题实体
 *
 */
public class ThemeBean implements Serializable {

    /**
     * A fixed serial id keeps serialized themes readable after compatible field changes.
     */
    public static final long serialVersionUID = 1L;
    /**
     * 主题id
     */
    public String mThemeId;
    /**
     * 主题名称
     */
    public String mThemeName;
    /**
     * 主题下载地址
     */
    public String mUrl;
    /**
     * 主题安装地址
     */
    public String mLocal;
    /**
     * 是否是热门主题
     */
    @SerializedName(value = "hot")
    public String mHot;
    /**
     * 主题排序
     */
    public String mRank;
    /**
     * 主题描述
     */
    public String mDesc;
    /**
     * 是否是推荐主题
     */
    public String mRecommended;
    /**
     * 主题使用人数
     */
    public String mUser;

    /**
     * Quotes every field, so an unset one prints as mThemeId='null'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ThemeBean{");
        sb.append("mThemeId='").append(mThemeId).append('\'');
        sb.append(", mThemeName='").append(mThemeName).append('\'');
        sb.append(", mUrl='").append(mUrl).append('\'');
        sb.append(", mLocal='").append(mLocal).append('\'');
        sb.append(", mHot='").append(mHot).append('\'');
        sb.append(", mRank='").append(mRank).append('\'');
        sb.append(", mDesc='").append(mDesc).append('\'');
        sb.append(", mRecommended='").append(mRecommended).append('\'');
        sb.append(", mUser='").append(mUser).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
