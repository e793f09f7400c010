/*
 * Shows the welcome page where the user picks preset themes. onCreateView inflates the binding and
 * keeps the application context. initData then observes the view model's preset theme data and
 * asks it to load, and each result is pushed into the binding together with one shared click
 * listener. Tapping a tag toggles its selection in the view model, with a hint toast when the
 * toggle is refused. The confirm button works only once the privacy flag is set: it stores each
 * selected theme through the data service, writes false to firstInitial and posts true on the
 * event bus.
 */
package com.mivotec.android.weathernchat.foreground.splash.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentBinding
import com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme
import com.mivotec.android.weathernchat.foreground.splash.callback.OnThemeTagClickListener
import com.mivotec.android.weathernchat.foreground.splash.viewmodel.PresetThemeModel
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.utils.ThemeInfo
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.SPUtils

/**
 *欢迎界面fragment
 */
class WelcomePageFragment : BaseVMFragment<PresetThemeModel, LayoutWelcomePageFragmentBinding>() {

    companion object {
        fun newInstance(): WelcomePageFragment {
            return WelcomePageFragment()
        }
    }

    /**
     * Set in onCreateView to the application context. initData and the toast read it, so any read
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var mBinding: LayoutWelcomePageFragmentBinding

    override fun initData() {
        super.initData()
        // The fragment is the lifecycle owner, so the observer only gets values while the fragment
        // is active and is removed when the fragment is destroyed.
        mViewModel.presetThemeLiveData.observe(this, Observer { presetTheme ->
            onDataChanged(presetTheme)
        })
        mViewModel.getPresetTheme(mContext)
    }

    override fun providerVMClass(): Class<PresetThemeModel>? {
        return PresetThemeModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = requireContext().applicationContext
        mBinding = LayoutWelcomePageFragmentBinding.inflate(inflater)
        setRootView(mBinding.root)
        rootView.setOnTouchListener(this)
        initOperate()
        return rootView
    }

    /**
     * 预设主题皮肤数据加载回调函数
     * @param themeSet PreSetTheme
     */
    private fun onDataChanged(themeSet: PreSetTheme) {
        bind(themeSet, mThemeTagClickListener)
    }

    /**
     * Kept as a property, so the same listener instance is handed to the binding on every data
     * update.
     */
    private val mThemeTagClickListener: OnThemeTagClickListener =
        object : OnThemeTagClickListener {
            override fun onThemeTagClick(position: Int) {
                // A false result means the view model did not accept the toggle; the
                // most_select_theme_num_hint toast is the only feedback then.
                val isSelectStateLess3 = mViewModel.toggleThemeTagSelectState(position)
                if (!isSelectStateLess3) {
                    Toast.makeText(mContext, R.string.most_select_theme_num_hint, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onSelectOKButtonClick() {
                // Unless the zm_privacy_key boolean is true, the click does nothing and shows no
                // message.
                if (SPUtils.getBoolean(requireContext(), "zm_privacy_key")) { //已经同意过隐私权限才可以
                    val selectedIdList = mViewModel.getSelectedThemeIds()
                    // The fragment's nullable context is null once the fragment is detached; the
                    // content resolver used for storing comes from it.
                    val context = context
                    if (context != null) {
                        // With a null or empty selection the button does nothing, so firstInitial
                        // keeps its value and the page stays.
                        if (!selectedIdList.isNullOrEmpty()) {
                            for (presetTheme in selectedIdList) {
                                // Each theme is stored with its id and name, empty strings for the
                                // next eight text fields, and "1" as the last field.
                                DataLayerService.getDataService().storeTheme(
                                    context.getContentResolver(), ThemeInfo(
                                        presetTheme.themeId,
                                        presetTheme.themeName, "", "", "",
                                        "", "", "", "", "", "1"
                                    )
                                )
                            }
                            // The flag is written only after every selected theme has been stored.
                            // activity!! throws if the fragment is detached. The splash screen that
                            // hosts this page goes on when it hears "afterWelcomePage".
                            SPUtils.put(activity!!, "firstInitial", false)
                            LiveDataBus.get().with("afterWelcomePage", Boolean::class.java).postValue(true)
                        }
                    }
                }
            }

        }

    /**
     * executePendingBindings applies data and click at once rather than on the next frame, so the
     * views show the new theme set immediately.
     */
    private fun bind(bean: PreSetTheme, listener: OnThemeTagClickListener) {
        mBinding.data = bean
        mBinding.click = listener
        mBinding.executePendingBindings()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_welcome_page_fragment
    }

}
