/*
 * Carries a nullable RecyclerView reference as a BaseItem; it starts null until a caller sets it.
 */
package com.mivotec.android.weathernchat.background.bean

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.weather.modulesharedsource.base.model.BaseItem

class YLWebViewItem: BaseItem() {
    var mRecyclerView: RecyclerView? = null
}
