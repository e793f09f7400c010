/*
 * Models one city's identity record read from JSON by Gson, mapping keys such as "city_id" onto
 * fields that all hold strings, coordinates and time zone included.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CityIdentityInfo(

    @SerializedName("city_id")
    var cityId: String = "",

    @SerializedName("city_ab")
    var cityAb: String = "",

    @SerializedName("city_ph")
    var cityFullName: String = "",

    @SerializedName("city_name")
    var cityName: String = "",

    @SerializedName("city_country")
    var countryName: String = "",

    @SerializedName("city_country_ph")
    var countryFullName: String = "",

    @SerializedName("city_province")
    var provinceAb: String = "",

    @SerializedName("city_province_ph")
    var provinceName: String = "",

    @SerializedName("city_postcode")
    var postCode: String = "",

    @SerializedName("city_no")
    var sourceId: String = "",

    @SerializedName("city_type")
    var regionType: String = "",

    @SerializedName("city_scenic_level")
    var scenicLevel: String = "",

    var isResident: String = "false",

    // 是否有泡泡
    var isBubbleEnable: String = "",

    @SerializedName("city_timezone")
    var timeZone: String = "",

    @SerializedName("city_longitude")
    var longitude: String = "",

    @SerializedName("city_latitude")
    var latitude: String = ""

): Serializable {
}
