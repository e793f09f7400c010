/*
 * Holds one radar and air-quality response: return code and message, city code, an int
 * temperature, several description strings, two long timestamps, a list of doubles and two nested
 * lists of daily and hourly readings. All state sits in private fields behind plain getters and
 * setters that store values as given with no checks, so unset strings and lists read back as null
 * and unset numbers as 0. List setters keep the caller's list object itself, so later changes to
 * that list show through the getter. The class and both nested classes are Serializable, so any
 * list stored in them must be serializable for Java serialization to succeed.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

/**
 * 雷达数据实体类
 */
public class RadarBean implements Serializable {
    private String summary;
    /**
     * An int that defaults to 0, so an unset temperature cannot be told apart from a real reading
     * of 0.
     */
    private int temp;
    private String descModifyFlag;
    private String cityCode;
    private String rtnMsg;
    /**
     * Kept as a raw long; nothing here fixes its unit or compares it with dataTime.
     */
    private long serverDate;
    private String aqiDesc;
    private long dataTime;
    private String realActual;
    private String skycon;
    private String realSkycon;
    private String realDesc;
    private String rtnCode;
    private String descriptNow;
    /**
     * Elements are boxed Doubles, so a parsed list may contain null entries that unboxing would
     * turn into a NullPointerException.
     */
    private List<Double> dataseries;
    private List<DaysAqiBean> daysAqi;
    private List<HoursAqiBean> hoursAqi;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public String getDescModifyFlag() {
        return descModifyFlag;
    }

    public void setDescModifyFlag(String descModifyFlag) {
        this.descModifyFlag = descModifyFlag;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }

    public long getServerDate() {
        return serverDate;
    }

    public void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }

    public String getAqiDesc() {
        return aqiDesc;
    }

    public void setAqiDesc(String aqiDesc) {
        this.aqiDesc = aqiDesc;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public String getRealActual() {
        return realActual;
    }

    public void setRealActual(String realActual) {
        this.realActual = realActual;
    }

    public String getSkycon() {
        return skycon;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public String getRealSkycon() {
        return realSkycon;
    }

    public void setRealSkycon(String realSkycon) {
        this.realSkycon = realSkycon;
    }

    public String getRealDesc() {
        return realDesc;
    }

    public void setRealDesc(String realDesc) {
        this.realDesc = realDesc;
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public String getDescriptNow() {
        return descriptNow;
    }

    public void setDescriptNow(String descriptNow) {
        this.descriptNow = descriptNow;
    }

    public List<Double> getDataseries() {
        return dataseries;
    }

    public void setDataseries(List<Double> dataseries) {
        this.dataseries = dataseries;
    }

    public List<DaysAqiBean> getDaysAqi() {
        return daysAqi;
    }

    public void setDaysAqi(List<DaysAqiBean> daysAqi) {
        this.daysAqi = daysAqi;
    }

    public List<HoursAqiBean> getHoursAqi() {
        return hoursAqi;
    }

    public void setHoursAqi(List<HoursAqiBean> hoursAqi) {
        this.hoursAqi = hoursAqi;
    }

    /**
     * Quotes string fields but not numbers or lists, and nested lists print through each element's
     * toString; a fresh instance starts as RadarBean{summary='null', temp=0,
     * descModifyFlag='null', and so on.
     */
    @Override
    public String toString() {
        return "RadarBean{" +
                "summary='" + summary + '\'' +
                ", temp=" + temp +
                ", descModifyFlag='" + descModifyFlag + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate=" + serverDate +
                ", aqiDesc='" + aqiDesc + '\'' +
                ", dataTime=" + dataTime +
                ", realActual='" + realActual + '\'' +
                ", skycon='" + skycon + '\'' +
                ", realSkycon='" + realSkycon + '\'' +
                ", realDesc='" + realDesc + '\'' +
                ", rtnCode='" + rtnCode + '\'' +
                ", descriptNow='" + descriptNow + '\'' +
                ", dataseries=" + dataseries +
                ", daysAqi=" + daysAqi +
                ", hoursAqi=" + hoursAqi +
                '}';
    }

    /**
     * One daily reading: the date stays an unparsed string and the three ints default to 0 when
     * absent.
     */
    public static class DaysAqiBean implements Serializable {
        private String date;
        private int pm25;
        private int aqi;
        private int lv;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getPm25() {
            return pm25;
        }

        public void setPm25(int pm25) {
            this.pm25 = pm25;
        }

        public int getAqi() {
            return aqi;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        /**
         * Prints the date quoted and the three ints bare, e.g. aqi 42 prints as aqi=42.
         */
        @Override
        public String toString() {
            return "DaysAqiBean{" +
                    "date='" + date + '\'' +
                    ", pm=" + pm25 +
                    ", aqi=" + aqi +
                    ", lv=" + lv +
                    '}';
        }
    }

    /**
     * One hourly reading, with its time kept as an unparsed string and aqi and lv defaulting to 0.
     */
    public static class HoursAqiBean implements Serializable {
        private int aqi;
        private int lv;
        private String time;

        public int getAqi() {
            return aqi;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "HoursAqiBean{" +
                    "aqi=" + aqi +
                    ", lv=" + lv +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
