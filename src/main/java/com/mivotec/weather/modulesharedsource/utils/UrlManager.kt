package com.mivotec.weather.modulesharedsource.utils

import android.net.Uri

/**
 * Addresses of the H5 pages the app opens in its WebView (life indexes, constellation, golf,
 * satellite cloud), with their query parameters.
 */
object UrlManager {
    private const val H5_HOST = "https://h5.weather-service.example"

    /** A life-index page: [isTop] is 1 when the index is the one pinned on the home screen. */
    @JvmStatic
    fun getIndexUrl(indexId: String, cityId: String, isTop: Int, indexType: String): String =
        Uri.parse("$H5_HOST/index/index.html").buildUpon()
            .appendQueryParameter("indexId", indexId)
            .appendQueryParameter("cityId", cityId)
            .appendQueryParameter("isTop", isTop.toString())
            .appendQueryParameter("indexType", indexType)
            .build().toString()

    /** The constellation page of one sign (101 and up). */
    @JvmStatic
    fun getConstellationUrl(code: Int): String =
        Uri.parse("$H5_HOST/constellation/index.html").buildUpon()
            .appendQueryParameter("code", code.toString())
            .build().toString()

    @JvmStatic
    fun getGolfUrl(
        userId: String, cityId: String, cityName: String, addressCityName: String, addressCityCode: String,
        longitude: String, latitude: String, timestamp: Long
    ): String = Uri.parse("$H5_HOST/golf/index.html").buildUpon()
        .appendQueryParameter("userId", userId)
        .appendQueryParameter("cityId", cityId)
        .appendQueryParameter("cityName", cityName)
        .appendQueryParameter("addressCityName", addressCityName)
        .appendQueryParameter("addressCityCode", addressCityCode)
        .appendQueryParameter("lon", longitude)
        .appendQueryParameter("lat", latitude)
        .appendQueryParameter("t", timestamp.toString())
        .build().toString()

    @JvmStatic
    fun getSatelliteUrl(lat: String, lon: String, desc: String): String =
        Uri.parse("$H5_HOST/satellite/index.html").buildUpon()
            .appendQueryParameter("lat", lat)
            .appendQueryParameter("lon", lon)
            .appendQueryParameter("desc", desc)
            .build().toString()
}
