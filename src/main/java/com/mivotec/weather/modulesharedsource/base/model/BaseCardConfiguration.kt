/*
 * Describes a card's settings as Gson reads them from JSON: whether it is shown, its position, its
 * name and its configurable items.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

open class BaseCardConfiguration {
    @SerializedName("isOn")
    open var isOn: Boolean = true

    /**
     * Stays -1 when the JSON has no index.
     */
    @SerializedName("index")
    open var index = -1

    @SerializedName("name")
    open var title: String = ""

    @SerializedName("items")
    var configurableItems = ArrayList<ConfigurableItem>()
    override fun toString(): String {
        return "BaseCardConfiguration(isOn=$isOn, index=$index, title='$title', configurableItems=$configurableItems)"
    }


}
