/*
 * Extends a multitype Items list with state for each card: its configuration, edit mode, a changed
 * flag that starts true, and a title.
 */
package com.mivotec.weather.modulesharedsource.base.model

import me.drakeet.multitype.Items

abstract class BaseItem : Items() {
    var configuration: BaseCardConfiguration? = null
    var isEditMode = false
    var isDataChanged: Boolean = true
    var title: String = ""

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): Any {
        return super.removeAt(index)
    }



}
