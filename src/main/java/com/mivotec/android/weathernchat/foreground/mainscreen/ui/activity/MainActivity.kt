package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import androidx.fragment.app.Fragment
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.utils.LocationTipsHelper
import com.mivotec.android.weathernchat.databinding.ActivityMainBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.HomeCardFragment
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.MainFragment
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.SundialHolderFragment
import com.mivotec.android.weathernchat.foreground.splash.fragment.ZM24FestivalFragment
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.utils.SPUtils

/**
 * The app's main screen: first the solar-term picture (ZM24FestivalFragment), which moves on by
 * itself through showNextFragment, then the home chosen by the stored "weather_theme_id".
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun keepToolbar(): Boolean = false

    override fun initView() {
        // On a re-creation the fragment manager restores the screen that was showing.
        if (supportFragmentManager.findFragmentById(R.id.containerMain) == null) {
            showFragment(ZM24FestivalFragment.newInstance())
        }
    }

    override fun initData() {
        SharePosterHelper().updatePoster(this)
        LocationTipsHelper.checkLocationEnableShowTips(this)
    }

    /**
     * Leaves the intro page for the home of the stored theme.
     */
    fun showNextFragment() {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        setWeatherTheme(SPUtils.getInt(this, "weather_theme_id"))
    }

    /**
     * Shows the home of a theme: no stored theme (0) the sundial home, 1000 the classic city
     * pager, 1001 the card home.
     */
    fun setWeatherTheme(themeId: Int) {
        showFragment(
            when (themeId) {
                1000 -> MainFragment()
                1001 -> HomeCardFragment()
                else -> SundialHolderFragment()
            }
        )
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.containerMain, fragment).commit()
    }
}
