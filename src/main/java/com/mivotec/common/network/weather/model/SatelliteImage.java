/*
 * Holds a satellite image response: result code, info, server time and a list of entries, each
 * with time point, id and image URL strings; the list stays null until set.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

/**
 * 气象卫星图实体类
 *
 */
public class SatelliteImage implements Serializable {
    public String resultCode;
    public String resultInfo;
    public long serverTime;
    public List<SatelliteImageData> mDataList;

    public static class SatelliteImageData implements Serializable {
        public String imgTimePoint;
        public String id;
        public String imgUrl;
    }

}
