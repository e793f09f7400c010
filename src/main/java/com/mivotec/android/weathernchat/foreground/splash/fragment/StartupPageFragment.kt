/*
 * Supplies the startup page as a fragment: the companion factory returns a new instance with no
 * arguments, and getLayoutId reports the startup page layout resource.
 */
package com.mivotec.android.weathernchat.foreground.splash.fragment

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutStartupPageFragmentBinding
import com.mivotec.weather.modulesharedsource.base.BaseFragment

class StartupPageFragment : BaseFragment<LayoutStartupPageFragmentBinding>() {

    companion object {
        fun newInstance(): StartupPageFragment {
            return StartupPageFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_startup_page_fragment
    }

}
