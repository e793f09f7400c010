/*
 * Gathers everything shown for one city into public fields filled by callers: its city record,
 * current conditions, air quality, hourly and daily lists with their text summaries, index
 * entries, warnings, blocks and radar. isLocation reads only myCityBean to tell whether this is
 * the located city. toString lays the fields out with a blank line between entries.
 */
package com.mivotec.common.network.weather.model;

import com.mivotec.common.basedata.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CityWeather implements Serializable {
    public String mCityId;
    public long mServerDate;
    public MyCityBean myCityBean;
    public ActualBean mActual;
    public PmBean mPmBean;
    public List<HourWeather> mHourWeathers;
    public String mHoursWeatherDesc;
    public List<ExpBean> mExpBeans;
    public List<ForecastBean> mForecastBeans;
    public String mDailyWeatherDesc;
    public List<WarningBean> mWarningBeans;
    public List<BlockData> mBlockDatas;
    public RadarBean mRadarBean;

    /**
     * Returns true only when myCityBean is present and StringUtils.stringIsEqual matches "1"
     * against its city_hasLocated. A null myCityBean gives false rather than an exception.
     */
    public boolean isLocation(){
        if(myCityBean != null && StringUtils.stringIsEqual("1",myCityBean.city_hasLocated)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public String toString() {
        return "CityWeather" +
                "\n{\n\n mCityId='" + mCityId + '\'' +
                ", \n\n mServerDate=" + mServerDate +
                ", \n\n myCityBean=" + myCityBean +
                ", \n\n mActual=" + mActual +
                ", \n\n mPmBean=" + mPmBean +
                ", \n\n mHourWeathers=" + mHourWeathers +
                ", \n\n mHoursWeatherDesc=" + mHoursWeatherDesc +
                ", \n\n mExpBeans=" + mExpBeans +
                ", \n\n mForecastBeans=" + mForecastBeans +
                ", \n\n mDailyWeatherDesc=" + mDailyWeatherDesc +
                ", \n\n mWarningBeans=" + mWarningBeans +
                ", \n\n mBlockDatas=" + mBlockDatas +
                '}';
    }
}
