/*
 * Carries a city's living-index data for a card and is Serializable; Java serialization fails
 * unless the types it holds, including the superclass fields, are serializable too.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import java.io.Serializable
import java.util.ArrayList

class CardLifeIndexItem : BaseItem(), Serializable {
    var mCityWFData: CityWFData? = null

    var dataSet: List<LivingIndex> = ArrayList()
    var allLivingIndex: List<LivingIndexItem> = ArrayList()
}
