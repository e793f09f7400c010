/*
 * Holds one city's identity, region and location fields, which Gson reads and writes under
 * snake_case JSON keys; the class is Serializable for Java serialization. Every value is a String,
 * including the coordinates.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CityIdentityInfo(
    @SerializedName("city_id")
    @get:JvmName("cityIdOf") var cityId: String = "",
    @SerializedName("city_ab")
    var cityAb: String = "",
    @SerializedName("city_ph")
    var cityFullName: String = "",
    @SerializedName("city_name")
    @get:JvmName("cityNameOf") var cityName: String = "",
    @SerializedName("city_country")
    var countryName: String = "",
    @SerializedName("city_country_ph")
    var countryFullName: String = "",
    @SerializedName("city_province")
    var provinceAb: String = "",
    @SerializedName("city_province_ph")
    @get:JvmName("provinceNameOf") var provinceName: String = "",
    @SerializedName("city_district")
    var district: String = "",
    @SerializedName("city_postcode")
    var postCode: String = "",
    @SerializedName("city_no")
    var sourceId: String = "",
    @SerializedName("city_type")
    var regionType: String = "",
    @SerializedName("city_scenic_level")
    var scenicLevel: String = "",
    var isResident: String = "false",
    var isBubbleEnable: String = "",
    @SerializedName("city_timezone")
    var timeZone: String = "",
    @SerializedName("city_longitude")
    @get:JvmName("longitudeOf") var longitude: String = "",
    @SerializedName("city_latitude")
    @get:JvmName("latitudeOf") var latitude: String = "",
) : Serializable {
    fun getCityId(): String = cityId
    fun getCityName(): String = cityName
    fun getProvinceName(): String = provinceName
    fun getLongitude(): String = longitude
    fun getLatitude(): String = latitude
}
