/*
 * Binds one row of the user's own themes: it sets the use-state label and picture-count hint,
 * connects the use and manage buttons to the listener, and fills a nested horizontal list with the
 * theme's pictures. The add cell in that nested list reports to the same listener as the row
 * buttons.
 */
package com.mivotec.android.moduleuser.mytheme.binder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mytheme.bean.ThemeAddBean
import com.mivotec.android.moduleuser.mytheme.callback.OnThemeItemClickListener
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages
import com.mivotec.weather.modulesharedsource.utils.CategoryDividerDecoration
import com.mivotec.weather.modulesharedsource.utils.ColorUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * MyThemeViewBinder
 *
 * 我的主题
 *
 */
class MyThemeViewBinder(private var mListener: OnThemeItemClickListener?) : BaseLayoutBinder<ThemeImages>(R.layout.layout_my_theme_item) {
    /**
     * Each row's image list keeps its own adapter. Each bind replaces its whole
     * item list.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ThemeImages>, theme: ThemeImages) {
        val imgList = theme.imgList
        // INVISIBLE keeps the label's space when there are no pictures, so the row layout does not
        // shift; the text and click handler below are still set.
        holder.get<AppCompatTextView>(R.id.myThemeUseState).setVisibility(if (imgList.isNotEmpty()) View.VISIBLE else View.INVISIBLE)
        holder.get<AppCompatTextView>(R.id.myThemeUseState).setText(if ("1" == theme.status) R.string.theme_state_in_using else R.string.theme_state_to_use)
        holder.get<AppCompatTextView>(R.id.myThemeUseState).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mListener != null) {
                    mListener!!.onClickUseMyTheme(theme)
                }
            }
        })
        // Three pictures give the in-use hint formatted with 3, and zero pictures give the
        // add-image hint instead.
        holder.get<AppCompatTextView>(R.id.myThemeImageNum).setText(if (imgList.isNotEmpty()) holder.context.getString(R.string.theme_background_in_use_hint, imgList.size) else holder.context.getString(R.string.add_image_to_empty_theme_hint))
        holder.get<View>(R.id.manageMyThemeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The analytics event is sent before the listener check, so it is logged even when
                // the listener is null.
                MobClickAgentUtil.onEvent(holder.context, "74", "点击我的背景")
                if (mListener != null) {
                    mListener!!.onClickManageTheme(theme)
                }
            }
        })
        val imageList = holder.get<RecyclerView>(R.id.myThemeImageList)
        // 背景图片列表适配器
        val mAdapter = (imageList.adapter as? MultiTypeAdapter) ?: MultiTypeAdapter()
        imageList.adapter = mAdapter
        imageList.layoutManager = LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false)
        // Rows are recycled, so the divider is added only on the first bind; without this check
        // each rebind would stack another decoration and widen the spacing.
        if (imageList.getItemDecorationCount() <= 0) {
            imageList.addItemDecoration(CategoryDividerDecoration(holder.context, 0, 10, ColorUtil.getColor(holder.context, R.color.color_white),
                    object : CategoryDividerDecoration.OnGetItemOffsetListener {
                        override fun getItemOffsetDP(position: Int): Int {
                            return 7
                        }
                    }))
        }

        mAdapter.register(ImgData::class.java, MyThemeItemViewBinder())
        mAdapter.register(ThemeAddBean::class.java, MyThemeAddViewBinder(mListener))
        val list = ArrayList<Any>()
        list.addAll(imgList)
        // An empty theme shows a lone add cell, and a theme with pictures shows only the pictures
        // and no add cell.
        if (imgList.isEmpty()) {
            list.add(ThemeAddBean())
        }
        mAdapter.setItems(list)
        mAdapter.notifyDataSetChanged()
    }

}
