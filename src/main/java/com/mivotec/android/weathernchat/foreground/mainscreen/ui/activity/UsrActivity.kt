/*
 * Hosts the user-center screen by placing a UserMainFragment into the activity_user layout. It
 * clears the window background and lets the window lay out beyond the screen bounds.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.os.Bundle
import android.view.WindowManager

import com.mivotec.android.moduleuser.usercenter.fragment.UserMainFragment
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.BaseNoTitleActivity

class UsrActivity : BaseNoTitleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        // FLAG_LAYOUT_NO_LIMITS allows the window's content to extend past the screen edges, so
        // the layout has to handle any overlap with system areas itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun keepToolbar(): Boolean {
        return false
    }

    override fun initView() {
        val fragment = UserMainFragment()
        // commitNow runs the replace synchronously, so the fragment is attached by the time
        // initView returns.
        supportFragmentManager.beginTransaction().replace(R.id.usr_settings,fragment).commitNow()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user
    }

    override fun initData() {

    }
}
