/*
 * Callbacks telling a listener that a TagAttr was added or removed.
 */
package com.mivotec.android.moduleuser.usercenter.callback

import com.mivotec.weather.modulesharedsource.base.model.TagAttr

/**
 * @desc    : 标签增加、删除回调
 */
interface OnTagClickListener {

    fun onAddTag(tag: TagAttr)
    fun onRemoveTag(tag: TagAttr)

}
