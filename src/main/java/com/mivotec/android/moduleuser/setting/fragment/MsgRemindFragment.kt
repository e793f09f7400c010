/*
 * Shows three message-reminder switches and a link to the warning city list, and keeps the
 * switches in step with WarningViewModel. Each switch change is passed to the view model with its
 * new checked state. On every resume the fragment asks the view model to reload the stored state.
 * That state arrives through warningLiveData, and updateView writes it back to the switches.
 */
package com.mivotec.android.moduleuser.setting.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutMsgSettingBinding
import com.mivotec.android.moduleuser.setting.activity.WarnCityListActivity
import com.mivotec.android.moduleuser.setting.viewmodel.WarningViewModel
import com.mivotec.android.moduleuser.view.switchbutton.Switch
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment

/**
 * 描述: 消息设置fragment
 */
class MsgRemindFragment:BaseVMFragment<WarningViewModel,LayoutMsgSettingBinding>() {
    override fun getLayoutId(): Int = R.layout.layout_msg_setting

    override fun providerVMClass(): Class<WarningViewModel> = WarningViewModel::class.java

    override fun initView() {
        super.initView()
        setMsgSettingsListeners()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first display, so the switches are refreshed
        // after coming back from the city list screen too.
        mViewModel.getWarningState(requireContext())
    }

    private fun setMsgSettingsListeners(){
        (rootView.findViewById<View>(R.id.switch_warning) as Switch).setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.toggleWarningState(requireContext(),isChecked)
        }
        (rootView.findViewById<View>(R.id.switch_pollution) as Switch).setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.toggleAirPollutionState(requireContext(),isChecked)
        }
        (rootView.findViewById<View>(R.id.switch_weather) as Switch).setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.toggleWeatherChangeState(requireContext(),isChecked)
        }
        (rootView.findViewById<View>(R.id.setting_remind_city) as RelativeLayout).setOnClickListener {
            startActivity(Intent(requireContext(),WarnCityListActivity::class.java))
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.warningLiveData.observe(this){
            // The state list is read by position: index 0 is warnings, 1 is air pollution and 2 is
            // weather change, and "1" means on. For example, ["1","0","1"] turns on the first and
            // third switches and turns off the second. A list of any other size is ignored, so the
            // switches keep their current state.
            if(it.size == 3){
                updateView(it[0] == "1",it[1] == "1",it[2] == "1")
            }
        }
    }

    private fun updateView(warningState: Boolean, airPollutionState: Boolean, weatherChangeState: Boolean) {
        requireView().findViewById<Switch>(R.id.switch_warning).isChecked = warningState
        requireView().findViewById<Switch>(R.id.switch_pollution).isChecked = airPollutionState
        requireView().findViewById<Switch>(R.id.switch_weather).isChecked = weatherChangeState
    }
}
