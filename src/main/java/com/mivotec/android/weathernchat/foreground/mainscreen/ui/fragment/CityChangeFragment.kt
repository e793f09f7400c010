package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnClickDeleteCityListener
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnClickResidentCityListener
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.android.weathernchat.foreground.citymanager.viewmodel.CityManageModel
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.CityListDialogAdapter
import com.mivotec.weather.modulesharedsource.base.BaseVMDialogFragment
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StateData

/**
 * Shows a dialog that lists the user's cities with their weather, backed by CityManageModel.
 * initView builds the list with a CityListDialogAdapter whose listener is the parent fragment.
 * initData asks the view model to refresh city weather, and startObserve pushes each result from
 * mCityWeatherLiveData into the adapter. onResume sizes and styles the dialog window every time
 * the dialog resumes.
 */
class CityChangeFragment : BaseVMDialogFragment<CityManageModel>(), OnClickResidentCityListener,
    OnClickDeleteCityListener {

    private lateinit var mAdapter: CityListDialogAdapter

    override fun providerVMClass(): Class<CityManageModel>? {
        return CityManageModel::class.java
    }

    override fun initView() {
        val rvCityManage = rootView.findViewById<RecyclerView>(R.id.rvCityManage)
        rvCityManage.layoutManager = LinearLayoutManager(requireContext())
        // Precondition: the dialog must be shown as a child of MainFragment, otherwise this cast
        // throws.
        val cityChangeListener = parentFragment as MainFragment
        mAdapter = CityListDialogAdapter(cityChangeListener)
        rvCityManage.adapter = mAdapter
    }

    override fun initData() {
        // Results do not come back from this call; they arrive through mCityWeatherLiveData in
        // startObserve.
        mViewModel.updateCityWeather(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Before a dialog or window exists, every ?. call below skips and nothing is changed.
        val dialogWindow = dialog?.window
        val wl = dialogWindow?.attributes
        // The width is fixed at 280dp converted to pixels, while the height follows the content.
        wl?.width = ScreenUtil.dp2px(context, 280F)
        wl?.height = WindowManager.LayoutParams.WRAP_CONTENT

        wl?.windowAnimations = R.style.push_in_anim

        // Assigning the edited attributes back pushes the width, height and animation changes to
        // the window.
        dialogWindow?.attributes = wl
        // 透明背景
        dialogWindow?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

    }

    override fun startObserve() {
        super.startObserve()

        //监听改变城市天气数据的响应
        mViewModel.mCityWeatherLiveData.observe(this, Observer {
            when (it.status) {
                StateData.Status.OPT_SUCCESS -> {

                    // Only the setDefaultCity operation triggers the widget broadcast; any
                    // successful operation still replaces the list.
                    if (it.opt == "setDefaultCity") {
                        //设置默认城市广播
                        MessageUtil.sendBroadcastForCityChangeWidget(requireContext())
                    }
                    // On success the data must be non-null; a null value throws here.
                    val list = it.data!!
                    mAdapter.data = list
                }

                StateData.Status.OPT_FAIL -> {
                    //获取城市天气失败
                    if (it.opt == "getCityWeather") {
                        val list = it.data!!
                        mAdapter.data = list
                    }
                }
                else -> {
                    // Statuses other than success or failure are only logged.
                    Log.e(TAG, "Unexpected result.")
                }

            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_city_change_dialog_fragment
    }

    override fun onResidentCityChange(view: View, position: Int, isResident: Boolean) {
    }

    override fun onDeleteCityClick(view: View, position: Int) {
    }


}
