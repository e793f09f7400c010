/*
 * Binds the professional-data card from a CardProfessionalItem: feels-like temperature, humidity,
 * pressure, visibility and wind text. It also draws a sun arc from the sunrise, sunset and server
 * times, and runs a looping windmill animation whose speed follows wind power. As on the other
 * cards, the remove icon is visible only in edit mode and posts the card's position on
 * "key_card_remove". The private div helper supplies the rounded share of daylight elapsed, and
 * that share sets the arc's end angle.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import com.mivotec.android.weathernchat.background.bean.CardProfessionalItem
import com.mivotec.android.weathernchat.databinding.LayoutCardProfessionalDataBinding
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

class CardProDataBinder : BaseCardBinder<CardProfessionalItem, LayoutCardProfessionalDataBinding>() {

    override fun onBindViewHolder(holder: BaseCardHolder<CardProfessionalItem, LayoutCardProfessionalDataBinding>, item: CardProfessionalItem) {
        super.onBindViewHolder(holder, item)
        holder.binding?.apply {
            ivRemove.visibility =  if (item.isEditMode) View.VISIBLE else View.GONE

            ivRemove.setOnClickListener {
                LiveDataBus.get()
                    .with("key_card_remove", Int::class.java)
                    .postValue(holder.layoutPosition)
            }

            tvQualification.setOnClickListener {
                // The qualification page opens only outside edit mode, so taps made while
                // arranging cards do nothing.
                if (!item.isEditMode) {
                    holder.context.startActivity(Intent(holder.context, WebViewActivity::class.java)
                        .putExtra("url", "https://static.weatherapp.example/web/privacy/prove-pro.html")
                        .putExtra("title", "资质证明"))
                }
            }

            val feelTemperature = "${item.feelTemperature}°"
            tvFactorFeelV.text = feelTemperature

            val humidity = "${item.humidity}%"
            tvFactorHumidityV.text = humidity

            // Units are appended as fixed text: a pressure of 1013 becomes "1013hpa" and a
            // visibility of 10 becomes "10km".
            val pressure = "${item.pressure}hpa"
            tvFactorPressureV.text = pressure

            val visibility = "${item.visibility}km"
            tvFactorVisibilityV.text = visibility

            // 风向风力
            val windPowerStr = WeatherResUtil.getWindPower(holder.context, item.windPower)
            val windVaneStr = WeatherResUtil.getWindVane(holder.context, item.windDirection)
            // Direction comes first, then power, separated by one space.
            val windValue = StringBuilder(windVaneStr).append(" ").append(windPowerStr).toString()
            tvWindValue.text = windValue

            //地平线
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            // An empty time string becomes 0 instead of reaching toLong. The sunset value below is
            // handled the same way.
            val sunriseTime: Long = if (!item.sunriseTime.isEmpty()) {
                item.sunriseTime.toLong()
            } else {
                0
            }
            val sunsetTime: Long = if (!item.sunsetTime.isEmpty()) {
                item.sunsetTime.toLong()
            } else {
                0
            }
            // Both times use the same 24-hour HH:mm pattern in the device locale.
            val sunrise = DateUtil.format(sunriseTime, sdf)
            val sunset = DateUtil.format(sunsetTime, sdf)
            val pecent: Float
            tvSunriseTime.text = sunrise

            tvSunsetTime.text = sunset
            // Before sunset the arc grows with the share of daylight passed. With sunrise 1000,
            // sunset 3000 and server time 2000, div gives 0.50 and the angle is 90. Before sunrise
            // the share goes negative and the angle is held at 0. At or after sunset the arc is full.
            if (item.serverTime < sunsetTime){//日落前
                // div rounds to two decimal places before the multiplication, so the angle moves
                // in 1.8-degree steps; a third of daylight gives 0.33 and therefore 59.4 degrees.
                pecent = (180 * div(item.serverTime - sunriseTime, sunsetTime - sunriseTime, 2)).toFloat().coerceAtLeast(0f)

            } else {
                pecent = 180f

            }
            // The sun view draws its arc up to this angle, from 0 before sunrise to 180 at or
            // after sunset.
            sunriseView.setEndAngle(pecent)

            //风车
            windmillView.apply {
                // Any running animation is cleared before the asset folder and file are set again,
                // because the holder can be rebound.
                clearAnimation()
                imageAssetsFolder = "image_windmill"
                setAnimation("windmill.json")
                // The windmill loops until the view is rebound.
                repeatCount = ValueAnimator.INFINITE
                // Wind power is taken as an integer and halved: power 3 gives speed 1.5, and power
                // 0 gives speed 0.
                speed = item.windPower.toInt() / 2.0f
                playAnimation()
            }
        }
    }

    /**
     * 提供精确的除法运算。scale表示精确范围
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示精确到小数点以后的位数
     * @return 两个参数的商
     */
    private fun div(v1: Long, v2: Long, scale: Int): Double {
        // A negative scale is rejected before any division takes place.
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        }
        // Building from the decimal strings gives BigDecimal the exact long values.
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // Rounds half up at the given scale: 1/3 at scale 2 gives 0.33 and 2/3 gives 0.67. A zero
        // divisor makes divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

}
