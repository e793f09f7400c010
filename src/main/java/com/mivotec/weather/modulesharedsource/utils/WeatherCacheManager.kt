package com.mivotec.weather.modulesharedsource.utils

import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.PmRank

/**
 * In-memory cache for the process: the current city, the life-index lists and the PM ranking,
 * shared by the home screens and the pages they open.
 */
object WeatherCacheManager {
    private var currCityId: String = ""
    private var myLivingIndexes: List<LivingIndex> = emptyList()
    private var pmRankData: List<PmRank>? = null

    /** Every life index the server offers (cached once a non-empty list arrived). */
    @get:JvmName("livingIndexListOf")
    var livingIndexList: List<LivingIndexItem> = emptyList()

    @JvmStatic
    fun getLivingIndexList(): List<LivingIndexItem> = livingIndexList

    @JvmStatic
    fun getCurrCityId(): String = currCityId

    @JvmStatic
    fun setCurrCityId(cityId: String?) {
        currCityId = cityId ?: ""
    }

    /** The life indexes shown for the current city. */
    @JvmStatic
    fun getMyLivingIndexes(): List<LivingIndex> = myLivingIndexes

    @JvmStatic
    fun setMyLivingIndexes(list: List<LivingIndex>?) {
        myLivingIndexes = list ?: emptyList()
    }

    @JvmStatic
    fun getPmRankData(): List<PmRank>? = pmRankData

    @JvmStatic
    fun setPmRankData(list: List<PmRank>?) {
        pmRankData = list
    }
}
