/*
 * Holds a result code, info text, a list of poem strings and a server time, all as public fields.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

/**
 * 诗词等附加信息实体类
 */
public class RadarExtraInfo implements Serializable
{

    public String resultCode;
    public String resultInfo;
    public List<String> poemList;
    public long serverTime;

}
