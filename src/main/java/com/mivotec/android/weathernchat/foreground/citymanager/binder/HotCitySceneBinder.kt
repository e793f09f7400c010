/*
 * Binds one hot or scenic city item to the hot_city_scenic_item layout. It shows the city name
 * and, on tap, logs analytics event "51" before forwarding the city to the listener. The name is
 * drawn in the hint colour when the checker reports that the city has already been added.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.binder

import android.view.View
import android.widget.TextView

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.citymanager.callback.CityAddedChecker
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnHotCityClickListener
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class HotCitySceneBinder(private val mListener: OnHotCityClickListener?, private val mCityChecker: CityAddedChecker?) : BaseLayoutBinder<CityIdentityInfo>(R.layout.hot_city_scenic_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<CityIdentityInfo>, cInfo: CityIdentityInfo){
        val cityName = holder.get<TextView>(R.id.cityName)
        val cityLayout = holder.get<View>(R.id.hotCityContainer)
        cityName.text = cInfo.cityName
        cityLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The event value joins id and province abbreviation, for example "A1" and "BJ"
                // give "A1-BJ".
                MobClickAgentUtil.onEvent(holder.context, "51", cInfo.cityId + "-" + cInfo.provinceAb)
                // A null listener means taps are only logged.
                if (mListener != null) {
                    mListener.onHotCityClick(cInfo)
                }
            }
        })
        // Both branches set the colour, so a recycled view never keeps the previous item's colour;
        // a null checker counts as not added.
        if (null != mCityChecker && mCityChecker.isCityAdded(cInfo.cityId)) {
            cityName.setTextColor(holder.context.resources.getColor(R.color.colorHint))
        }else{
            cityName.setTextColor(holder.context.resources.getColor(R.color.text_color5))
        }
    }

}
