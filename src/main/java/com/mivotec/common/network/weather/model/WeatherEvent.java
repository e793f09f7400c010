/*
 * Holds a pushed weather event with an id, city code, description and a start and end pair of long
 * times.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 事件推送实体类
 *
 */
public class WeatherEvent implements Serializable {

    public String id;//天气事件id
    public String cityId;//城市编码
    public String desc;//描述
    /**
     * Nothing here checks that start comes before end, and both default to 0.
     */
    public long start;//开始时间
    public long end;//结束时间

    @Override
    public String toString() {
        return "WeatherEvent{" +
                "id='" + id + '\'' +
                ", cityId='" + cityId + '\'' +
                ", desc='" + desc + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }

}
