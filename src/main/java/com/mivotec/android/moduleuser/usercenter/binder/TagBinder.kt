/*
 * Renders one TagAttr as a coloured chip whose behaviour depends on the mEditable flag fixed at
 * construction. In edit mode the remove button shows and reports onRemoveTag; otherwise the remove
 * button is gone and tapping the name reports onAddTag. The chip background is a rounded rectangle
 * that getDrawable builds from the tag's colour strings.
 */
package com.mivotec.android.moduleuser.usercenter.binder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.usercenter.callback.OnTagClickListener
import com.mivotec.weather.modulesharedsource.base.model.TagAttr
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class TagBinder(private val mListener: OnTagClickListener?,
                private val mEditable: Boolean): BaseLayoutBinder<TagAttr>(R.layout.layout_tag_item) {
    /**
     * Color.parseColor throws IllegalArgumentException for a malformed blockColor or fontColor, so
     * both must be valid colour strings such as "#FF8800".
     */
    override fun onBindViewHolder(holder: BaseViewHolder<TagAttr>, tag: TagAttr) {
        (holder.get(R.id.tagName) as TextView).text = tag.name
        (holder.get(R.id.tagName) as TextView).background = getDrawable(holder.context, Color.parseColor(tag.blockColor), Color.parseColor(tag.fontColor), 0, 4f)

        holder.get<View>(R.id.tagRemoveBtn).visibility = if (mEditable) View.VISIBLE else View.GONE

        if (mEditable) {
            holder.get<View>(R.id.tagRemoveBtn).setOnClickListener {
                mListener?.onRemoveTag(tag)
            }
        } else { // 标签可点击添加
            (holder.get(R.id.tagName) as TextView).setOnClickListener {
                mListener?.onAddTag(tag)
            }
        }
    }

    /**
     * 生成Drawable 支持动态改变
     */
    fun getDrawable(context: Context, solidColor: Int, strokeColor: Int, strokeWidthDP: Int, radiusDP: Float): GradientDrawable {
        val mDrawable = GradientDrawable()
        mDrawable.shape = GradientDrawable.RECTANGLE
        mDrawable.setColor(solidColor)
        // onBindViewHolder passes 0 dp here, so the border has no width; the 4 dp radius below is
        // converted to pixels the same way.
        mDrawable.setStroke(ScreenUtil.dp2px(context, strokeWidthDP), strokeColor)
        mDrawable.cornerRadius = ScreenUtil.dp2px(context, radiusDP).toFloat()
        return mDrawable
    }
}
