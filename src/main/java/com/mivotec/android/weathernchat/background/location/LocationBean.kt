/*
 * Holds one location fix as a serializable value: coordinates, administrative names and codes,
 * scenic-spot flags, the matched city and the provider type. toString renders the main fields as
 * key=value pairs joined by '&'. Every field is a mutable property with a default, so a new
 * instance starts with null text, 0.0 coordinates and false flags.
 */
package com.mivotec.android.weathernchat.background.location

import com.mivotec.common.network.weather.model.CityBean
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import java.io.Serializable

class LocationBean : Serializable {
    /**
     * 获取国家
     */
    var country: String? = null
    /**
     * 获取地级市或特别行政区信息
     * 例如：北京市
     */
    var city: String? = null
    /**
     * 获取区(县)信息
     * 例如：昭平县
     */
    var county: String? = null
    /**
     * 获取省(直辖市)信息
     * 例如：北京市
     */
    var province: String? = null
    /**
     * 获取纬度
     */
    var latitude: Double = 0.toDouble()
    /**
     * 获取经度
     */
    var longitude: Double = 0.toDouble()
    /**
     * 获取详细地址描述
     */
    var address: String? = null

    /**
     * 获取国标行政区号
     */
    var adCode: String? = null

    var cityCode: String? = null
    var cityDataSource: String? = null
    var countyCode:String? = null
    var dsInfo: String? = null
    var isChange: Boolean = false

    var mLocatedCity: CityBean? = null


    var mScenicPoi: String? = null
    /**
     * 是否景点
     */
    var isCityScenic:Boolean = false

    /**
     * Stays null until setLocationType is called; LocationControl sends a fix on to the city
     * lookup only when this is Amap.
     */
    var mLocationType: LocationType? = null

    fun getLocationType(): LocationType? {
        return mLocationType
    }

    /***
     * 定位类型
     *
     * @param locationType
     * @return
     */
    fun setLocationType(locationType: LocationType): LocationType {
        // Returns its argument, so a caller can set the type and use it in one expression.
        this.mLocationType = locationType
        return locationType
    }

    /**
     * Amap is the only constant, and the private constructor adds no state.
     */
    enum class LocationType private constructor() {
        Amap
    }

    override fun toString(): String {
        val cityQueryBuilder = StringBuffer()
        try {
            // Keys come in a fixed order: lat, lon, county, city, province, address, dsInfo,
            // adCode. The coordinates are appended raw, and each text field goes through
            // StringUtils.convert first, e.g. "lat=39.9&lon=116.4&county=…&city=…".
            cityQueryBuilder.append("lat=").append(latitude)
                    .append("&lon=").append(longitude)
                    .append("&county=").append(StringUtils.convert(county))
                    .append("&city=").append(StringUtils.convert(city))
                    .append("&province=").append(StringUtils.convert(province))
                    .append("&address=").append(StringUtils.convert(address))
                    .append("&dsInfo=").append(StringUtils.convert(dsInfo))
                    .append("&adCode=").append(StringUtils.convert(adCode))
        } catch (e: Exception) {
            // On an exception the trace is printed and the text built so far is returned, so the
            // result can stop partway through the keys.
            e.printStackTrace()
        }

        return cityQueryBuilder.toString()
    }

    companion object {
        private val serialVersionUID = 1L
    }
}
