/*
 * Binds a StrategyBean into the left-screen strategy layout: the cover view's height is passed to
 * ScreenUtil.setViewHeight from imageHeight before its image loads, the title shows mName, and a
 * tap on the container hands the same bean to the listener.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.StrategyBean
import com.mivotec.android.weathernchat.foreground.leftscreen.callback.LeftScreenClickListener
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class StrategyViewBinder(private var mListener: LeftScreenClickListener?
) : BaseLayoutBinder<StrategyBean>(R.layout.layout_left_screen_strategy) {

    override fun onBindViewHolder(holder: BaseViewHolder<StrategyBean>,
                                  data: StrategyBean) {
        val cover = holder.get<ImageView>(R.id.strategyCover)
        ScreenUtil.setViewHeight(cover, data.imageHeight)

        GlideImageLoader.create(cover).loadImageForDefault(data.mCoverUrl)
        holder.get<TextView>(R.id.strategyTitle).text = data.mName

        // The lambda captures this bind's bean, so a recycled row reports the item it currently
        // shows. With a null listener the tap does nothing.
        holder.get<View>(R.id.strategyContainer).setOnClickListener {
            mListener?.onClickStrategy(data)
        }
    }
}
