/*
 * Binds one city's weather to a row of the city manager list and connects the row's controls to
 * the screen's listeners. setData fills in the name, the locate marker, the resident tag and
 * checkbox, the temperature range and the weather icon. It then picks a background: a particle
 * WeatherView for rain or snow, otherwise a looping Lottie animation, or neither. Touching the
 * sort handle starts a drag on the owning SwipeRecyclerView. The swipe menu asks
 * fetchRightMenuItemStateMask which of its three right-menu items to show, and setEditMode swaps
 * the normal and edit containers.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.citymanager.bean.CityWeather
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnClickDeleteCityListener
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnClickResidentCityListener
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.ParticleType
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.WeatherView
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import kotlin.random.Random

class SlideDragListItemHolder(view: View,
                              private val mMenuRecyclerView: SwipeRecyclerView?,
                              private var mClickResidentCityListener: OnClickResidentCityListener?,
                              private var mClickDeleteCityListener: OnClickDeleteCityListener?)
    : MenuItemStateViewHolder<CityWeather>(view), View.OnTouchListener {

    private var deleteCityBtn: ImageView? = itemView.findViewById(R.id.cm_item_delete)

    private var cityName: TextView? = null
    private val sortCityBtn: ImageView? = itemView.findViewById(R.id.citySortBtn)
    private val defaultCityCheckBox: CheckBox?
    private val locateCityView: ImageView?
    private val tempTextView: TextView?
    private val weatherIcon: ImageView?
    private val rightNormalModeContainer:View?
    private val rightEditModeContainer:View?
    private val defaultCityTag: TextView?
    private val cityBackgroundView: LottieAnimationView?
    private val cityBackgroundViewNonAE: WeatherView?
    private lateinit var mData: CityWeather

    init {
        deleteCityBtn = itemView.findViewById(R.id.cm_item_delete)
        cityName = itemView.findViewById(R.id.cm_city_name)
        cityBackgroundView = itemView.findViewById(R.id.cityWeatherBackground)
        cityBackgroundViewNonAE = itemView.findViewById(R.id.cityWeatherBackgroundNonAE)
        rightEditModeContainer = itemView.findViewById(R.id.rl_right_edit_mode)
        // Touch-down on the sort handle starts the drag through onTouch below.
        sortCityBtn?.setOnTouchListener(this)
        defaultCityCheckBox = itemView.findViewById(R.id.cb_default_city)
        locateCityView = itemView.findViewById(R.id.locateCity)
        tempTextView = itemView.findViewById(R.id.cityTemperature)
        weatherIcon = itemView.findViewById(R.id.cityWeatherIcon)
        rightNormalModeContainer = itemView.findViewById(R.id.rl_right_normal_mode)
        defaultCityTag = itemView.findViewById(R.id.residentCity)
        // The position is read when the button is clicked, not when the row is bound, so it
        // reflects moves made after binding.
        deleteCityBtn?.setOnClickListener {
            if (mClickDeleteCityListener != null) {
                mClickDeleteCityListener!!.onDeleteCityClick(itemView, adapterPosition)
            }
        }
    }

    override fun setData(data: CityWeather) {
        mData = data
        // The listener is removed before setMenuItemVisibleState sets isChecked, so that
        // programmatic update does not report a resident-city change. It is attached again right
        // after.
        defaultCityCheckBox?.setOnCheckedChangeListener(null)
        //update item view
        setMenuItemVisibleState()
        defaultCityCheckBox?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (mClickResidentCityListener != null) {
                mClickResidentCityListener!!.onResidentCityChange(buttonView, adapterPosition, isChecked)
            }
        }

        cityName?.text = data.city.cityName
        // Only position 0 shows the locate marker.
        if (adapterPosition == 0) {
            locateCityView?.visibility = View.VISIBLE
        } else {
            locateCityView?.visibility = View.GONE
        }
        //setting isResident
        if ("true" == mData.city.isResident) {
            defaultCityTag?.visibility = View.VISIBLE
        } else {
            defaultCityTag?.visibility = View.GONE
        }

        // Both bounds must be present; for example, low "12" and high "20" give "12/20°".
        // INVISIBLE keeps the row's layout space.
        if (data.lowTemperature.isNotEmpty() && data.highTemperature.isNotEmpty()) {
            tempTextView?.text = String.format("%s/%s°", data.lowTemperature, data.highTemperature)
            tempTextView?.visibility = View.VISIBLE
        } else {
            tempTextView?.visibility = View.INVISIBLE
        }

        // Day is tested on strings: the current millisecond time is compared with sunRiseTime and
        // sunSetTime by String ordering. That matches numeric order only when all three have the
        // same number of digits.
        val cur = System.currentTimeMillis().toString()
        val isDay = cur in data.sunRiseTime..data.sunSetTime
        // The icon and effect lookups take a night flag, hence the negation.
        val iconR = WeatherResUtil.getForecastWeatherIconV2(data.weatherType, !isDay)
        weatherIcon?.setImageResource(iconR)
        val effectRes = WeatherResUtil.getWeatherEffectRes(data.weatherType, !isDay)
        // If either of the first two effect entries is empty, the method hides the background
        // views and returns.
        if (effectRes != null && effectRes.size >= 2) {
            if (effectRes[0].isEmpty()) {
                hideWeatherBackground()
                return
            }
            if (effectRes[1].isEmpty()) {
                hideWeatherBackground()
                return
            }
            // When ParticleType finds a rain or snow type, the particle view is shown and binding
            // ends here. Entry 0 is passed as the tag and entry 1 as the level.
            if (processIfRainOrSnow(effectRes[0], effectRes[1], isDay)) {
                return
            }
            val folder = effectRes[0]
            // Entry 1 is the day animation and entry 2 the night one. At night, a missing third
            // entry hides the background instead.
            val url = if (isDay) effectRes[1] else effectRes.getOrNull(2) ?: run {
                hideWeatherBackground()
                return
            }
            //做个对比判断，复用动画，减少拉取资源次数
            cityBackgroundViewNonAE?.clearWeatherData()
            cityBackgroundViewNonAE?.visibility = View.GONE
            cityBackgroundView?.visibility = View.VISIBLE
            // The animation is reloaded only when the asset folder differs from the one already
            // set, so a rebound row with the same folder keeps playing without fetching resources
            // again.
            if (folder != cityBackgroundView?.imageAssetsFolder) {
                cityBackgroundView?.clearAnimation()
                // A fresh Random seeded from this view's hash code gives a start point in [0, 1).
                // That point is the same on each reload of the same view and usually differs
                // between views.
                cityBackgroundView?.setProgress(Random((cityBackgroundView?.hashCode() ?: 0) / 2).nextDouble(0.0, 1.0).toFloat())
                cityBackgroundView?.imageAssetsFolder = folder
                cityBackgroundView?.setAnimation(url)
                cityBackgroundView?.repeatCount = LottieDrawable.INFINITE
                cityBackgroundView?.playAnimation()
            }
        } else {
            // With no effect list, or fewer than two entries, only the animation is cleared, and
            // both background views keep their current visibility.
            cityBackgroundView?.clearAnimation()
        }
    }

    /**
     * Clears both background views and hides them; it is used whenever a needed effect entry is
     * missing.
     */
    private fun hideWeatherBackground() {
        cityBackgroundView?.clearAnimation()
        cityBackgroundView?.visibility = View.GONE
        cityBackgroundViewNonAE?.clearWeatherData()
        cityBackgroundViewNonAE?.visibility = View.GONE
    }

    /**
     * Returns true after the particle view has been shown in place of the Lottie view. Returning
     * false leaves both views untouched.
     */
    private fun processIfRainOrSnow(weatherTag: String, weatherLevel: String, isDay: Boolean): Boolean {
        val particleType = ParticleType.getParticleType(weatherTag, weatherLevel, isDay)
        if (null != particleType) {
            cityBackgroundView?.clearAnimation()
            cityBackgroundView?.visibility = View.GONE
            cityBackgroundViewNonAE?.setWeatherData(particleType)
            cityBackgroundViewNonAE?.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * Edit mode shows the edit container and the delete button and hides the normal container;
     * normal mode does the reverse.
     */
    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            rightNormalModeContainer?.visibility = View.GONE
            rightEditModeContainer?.visibility = View.VISIBLE
            deleteCityBtn?.visibility = View.VISIBLE
        } else {
            rightNormalModeContainer?.visibility = View.VISIBLE
            rightEditModeContainer?.visibility = View.GONE
            deleteCityBtn?.visibility = View.GONE
        }
    }

    private fun isDefaultCity(): Boolean {
        // Reads mData, so it must run only after setData has assigned it, or the lateinit access
        // throws.
        return true == ("true" == mData.city.isResident)
    }

    private fun setMenuItemVisibleState() {
        // Position 0 leaves the tag and checkbox as the previous binding set them; setData then
        // sets the tag again from isResident.
        if (adapterPosition == 0) {
            return
        }
        if (isDefaultCity()) {
            //设置为默认城市
            defaultCityTag?.visibility = View.VISIBLE
            defaultCityCheckBox?.isChecked = true
        } else {
            //不为默认城市
            defaultCityTag?.visibility = View.GONE
            defaultCityCheckBox?.isChecked = false
        }
    }

    /**
     * Each of the three entries shows (1) or hides (0) the matching right-menu item. Position 0
     * gets [0,0,0], a resident city gets [0,1,1] and any other city gets [1,0,1].
     */
    override fun fetchRightMenuItemStateMask(): IntArray {
        val stateMask = intArrayOf(0, 0, 0)
        if (adapterPosition == 0) {
            return stateMask //第一个不展示菜单项
        }
        if (isDefaultCity()) {    //设置为默认城市
            stateMask[0] = 0 //不显示
            stateMask[1] = 1 //展示
            stateMask[2] = 1

        } else
        {//不为默认城市
            stateMask[0] = 1
            stateMask[1] = 0
            stateMask[2] = 1

        }

        return stateMask
    }

    override fun fetchLeftMenuItemStateMask(): IntArray? {
        // Returning null gives the left menu no state mask.
        return null
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN starts the drag, and returning false passes the event on to the
            // view's own touch handling.
            mMenuRecyclerView?.startDrag(this)
        }
        return false
    }

}
