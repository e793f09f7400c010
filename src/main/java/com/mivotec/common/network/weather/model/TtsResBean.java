package com.mivotec.common.network.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One voice pack of the voice-theme list. The JSON names are those of the app's TtsRes, which is
 * made from this bean.
 */
@SuppressWarnings("serial")
public class TtsResBean implements Serializable {
    public String id;
    public String name;
    public String hot;
    public String icon;
    @SerializedName("dlurl")
    public String url;
    public String md5;
    public String rank;
    public String try_url;
    public String user_count;
    public String size;
    @SerializedName("sort")
    public String sort;
    public String version;
    public String mRecommended;
    public String fileName;
}
