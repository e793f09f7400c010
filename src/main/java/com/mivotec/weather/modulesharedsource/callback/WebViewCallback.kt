/*
 * Three host hooks: phone number, nullable city-id string, JSON.
 */
package com.mivotec.weather.modulesharedsource.callback

interface WebViewCallback {
    fun phoneCall(phoneNum: String)

    fun onGetAddedCityIds(): String?

    fun onSetGolfToHomepage(json: String)
}
