/*
 * Holds an hourly weather reply: server time, result code and text, and the list of
 * FiveDayWeatherEntity entries.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FiveDayWeatherData implements Serializable {
    public String serverTime;
    public int resultCode;
    public String resultInfo;
    public ArrayList<FiveDayWeatherEntity> hourlyWeathers;
}
