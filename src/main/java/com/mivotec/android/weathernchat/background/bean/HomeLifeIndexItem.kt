/*
 * Serializable BaseItem subtype holding a mutable living-index list, a list of living-index items
 * and nullable current weather data.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import java.io.Serializable

class HomeLifeIndexItem : BaseItem(),Serializable {
    var dataSet: MutableList<LivingIndex> = ArrayList()
    /**
     * Typed as a read-only List, so callers replace the whole list instead of adding to it.
     */
    var allLivingIndex : List<LivingIndexItem> = arrayListOf<LivingIndexItem>()
    var mCityWFData: CityWFData? = null
}
