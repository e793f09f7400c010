/*
 * Holds a radar image response: result code, info text, server time and a list of entries, each
 * keeping its time point, id, image URL and points as unparsed strings.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

/**
 * 实时天气雷达图实体类
 *
 */
public class RadarImage implements Serializable {
    public String resultCode;
    public String resultInfo;
    public List<RadarImageData> mRadarImageList;
    public long serverTime;

    public static class RadarImageData implements Serializable {
        public String imgTimePoint;
        public String id;
        public String imgUrl;
        public String points;

    }

}
