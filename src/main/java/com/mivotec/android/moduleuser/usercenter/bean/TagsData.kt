package com.mivotec.android.moduleuser.usercenter.bean

import com.mivotec.weather.modulesharedsource.base.model.TagAttr

/**
 * Pairs the user's chosen tags with the full tag list; both lists are read-only.
 */
class TagsData(
    // 用户已选择标签
    val mMyTags: List<TagAttr>,

    // 所有标签
    val mAllTags: List<TagAttr>
)
