/*
 * Immutable request parameters: city code, last update time and coordinates, all kept as strings.
 * ParamsBuilder collects them in pairs, and build() passes every field straight to the
 * constructor, so any pair never set arrives as null.
 */
package com.mivotec.common.network.weather.request;

/**
 * 请求参数
 */
public class Params {
    String cityCode;
    /**
     * The "0" initialiser is overwritten by the constructor, which assigns whatever it is given,
     * including null from a builder whose setCity was never applied.
     */
    String lastUpdateTime = "0";
    String longitude;
    String latitude;

    public Params(String cityCode, String lastUpdateTime, String longitude, String latitude) {
        this.cityCode = cityCode;
        this.lastUpdateTime = lastUpdateTime;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public static class ParamsBuilder {
        String mCityCode;
        String mLastUpdateTime;
        String mLongitude;
        String mLatitude;

        /**
         * Both-or-nothing: if either argument is null the call is ignored and any earlier pair is
         * kept.
         */
        public ParamsBuilder setCity(String cityCode, String lastUpdateTime) {
            if (cityCode == null || lastUpdateTime == null) {
                return this;
            }
            mCityCode = cityCode;
            mLastUpdateTime = lastUpdateTime;
            return this;
        }

        /**
         * Takes latitude first and longitude second, while the constructor takes longitude before
         * latitude; a null in either argument leaves both unchanged.
         */
        public ParamsBuilder setLatitude(String latitude, String longitude) {
            if (latitude == null || longitude == null) {
                return this;
            }
            mLatitude = latitude;
            mLongitude = longitude;
            return this;
        }

        public Params build() {
            // Argument order must match the constructor: cityCode, lastUpdateTime, longitude,
            // latitude.
            return new Params(mCityCode, mLastUpdateTime, mLongitude, mLatitude);
        }
    }

    @Override
    public String toString() {
        return "Params{" +
                "cityCode='" + cityCode + '\'' +
                ", lastUpdateTime='" + lastUpdateTime + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
