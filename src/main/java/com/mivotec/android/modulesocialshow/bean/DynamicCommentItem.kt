/*
 * Wraps one CommentObject as a BaseItem row; comment stays null until assigned.
 */
package com.mivotec.android.modulesocialshow.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.CommentObject

/**
 * 动态文章评论item
 */
class DynamicCommentItem : BaseItem() {
    var comment:CommentObject?=null
}
