/*
 * Shows daily forecasts in a list with one extra tip row after them, on top of BaseAdapter.
 * getItemCount adds one slot past the data, getItemViewType marks that slot as type 1, and
 * getItemLayoutId picks a layout for each type. onBindViewHolder tells the row kinds apart by
 * their binding class. For forecast rows, convertData builds a SundialForecastEntity: a date label
 * chosen by position, integer temperatures, and a day or night icon chosen by comparing the
 * current time with the sunset time.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutSundialForecatItemBinding
import com.mivotec.android.weathernchat.databinding.LayoutSundialForecatItemLastBinding
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * <pre>
 *     desc   : 刻度盘天气预报数据适配器
 * </pre>
 */
class SundialForecastAdapter(mContext: Context) : BaseAdapter<SimpleDayWFData>(mContext) {

    override fun getItemViewType(position: Int): Int {
        // Only the slot just past the data gets type 1. For example, 5 forecasts give positions 0
        // to 4 as type 0 and position 5 as type 1.
        return if (position == dataList.size) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        // dataList is read only in this branch, because the tip row's position is one past the end
        // of dataList.
        if (holder.getBinding() is LayoutSundialForecatItemBinding) {
            val data = dataList[position]
            val entity = convertData(data, position)
            with(holder.getBinding() as LayoutSundialForecatItemBinding) {
                tvForecastDate.text = entity.date
                ivForecastIcon.setImageDrawable(entity.icon)
                // The low temperature comes first, so low 12 and high 20 show as "12℃  20℃".
                val tempStr = "${entity.lowTemp}℃  ${entity.highTemp}℃"
                tvForecastTemp.text = tempStr
            }
        } else if (holder.getBinding() is LayoutSundialForecatItemLastBinding) {
            with(holder.getBinding() as LayoutSundialForecatItemLastBinding) {
                tvForecastAlter.text = context.resources.getString(R.string.multi_days_forecast_tip)
            }
        }

    }

    private fun convertData(data: SimpleDayWFData, pos: Int): SundialForecastEntity {
        // Positions 0 and 1 get fixed text labels. Later positions reformat data.time from
        // yyyy-MM-dd to a day-of-month pattern.
        val date = when (pos) {
            0 -> "未来24小时"
            1 -> "明天"
            else -> DateUtil.format(
                data.time,
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
                SimpleDateFormat("dd日", Locale.getDefault())
            )
        }
        val highTemp = StringUtils.convertStringToInt(data.baseWFData.highTemperature)
        val lowTemp = StringUtils.convertStringToInt(data.baseWFData.lowTemperature)
        val icon =
            ContextCompat.getDrawable(
                context,
                WeatherResUtil.getForecastWeatherIconDay(data.baseWFData.weatherType)
            )
        val iconNight =
            ContextCompat.getDrawable(
                context,
                WeatherResUtil.getForecastWeatherIconNight(data.baseWFData.weatherType)
            )
        // Both drawables are loaded before one is chosen. The !! throws a NullPointerException if
        // getDrawable returned null for the chosen resource.
        return SundialForecastEntity(
            date, (if (isDuringDayTime(data.sunSetTime.toLong())) {
                icon
            } else {
                iconNight
            })!!, highTemp, lowTemp
        )
    }

    /**
     * Any moment before sunsetTime counts as daytime, so sunsetTime must be in epoch milliseconds
     * to compare with currentTimeMillis.
     */
    private fun isDuringDayTime(sunsetTime: Long): Boolean {
        return System.currentTimeMillis() < sunsetTime
    }

    /**
     * The extra slot is the trailing tip row.
     */
    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    /**
     * Every type other than 0 falls to the tip row layout.
     */
    override fun getItemLayoutId(itemType: Int): Int {
        return when (itemType) {
            0 -> {
                R.layout.layout_sundial_forecat_item
            }
            else -> {
                R.layout.layout_sundial_forecat_item_last
            }
        }
    }
}
