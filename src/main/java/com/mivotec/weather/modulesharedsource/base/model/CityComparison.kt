/*
 * Pairs suggestions with weather lists for the first and second compared cities.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CityComparison(
    @SerializedName("mSuggestions") var suggestions: List<CityCmpSuggest>,
    @SerializedName("mFirstWeathers") var leftCity: List<CmpCityWeather>,
    @SerializedName("mSecondWeathers") var rightCity: List<CmpCityWeather>?
) : Serializable
