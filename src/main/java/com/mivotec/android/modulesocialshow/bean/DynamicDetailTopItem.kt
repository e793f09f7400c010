/*
 * Wraps the article's WrappedShowData as a BaseItem top row; socialData stays null until assigned.
 */
package com.mivotec.android.modulesocialshow.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

/**
 * 动态文章顶部item
 */
class DynamicDetailTopItem: BaseItem() {
    var socialData: WrappedShowData?=null
}
