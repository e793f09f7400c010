package com.mivotec.android.moduleuser.usercenter.bean

import com.mivotec.weather.modulesharedsource.base.model.TagAttr

/**
 * Pairs the user's chosen tags (edited in place as tags are added or removed) with the full tag list.
 */
class TagsData(
    // 用户已选择标签
    val mMyTags: MutableList<TagAttr>,

    // 所有标签
    val mAllTags: List<TagAttr>
)
