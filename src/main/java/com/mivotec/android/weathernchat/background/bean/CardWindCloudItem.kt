/*
 * BaseItem subtype that carries a coordinate pair and a description as strings, each initially
 * empty.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem

class CardWindCloudItem : BaseItem() {
    var latitude: String = "" // 纬度
    var longitude: String = "" // 经度
    var desc: String = ""
}
