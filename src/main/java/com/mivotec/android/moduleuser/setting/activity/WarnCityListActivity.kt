/*
 * Shows a list of cities from SettingViewModel and lets the user pick the one used for warning
 * reminders. initData registers WarnCityListItemBinder with the adapter, reads the saved city id
 * stored under "setting_msg_city_remind" and passes it to the view model's initCityList.
 * startObserve then feeds each list the view model emits into the adapter. The binder asks
 * mCheckSelectedCityCallback whether a row is selected, and a row tap goes through
 * mClickCityListener, which records the choice, saves it under the same key and closes the screen.
 */
package com.mivotec.android.moduleuser.setting.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutWarnCityListBinding
import com.mivotec.android.moduleuser.setting.binder.WarnCityListItemBinder
import com.mivotec.android.moduleuser.setting.callback.CheckCityCallback
import com.mivotec.android.moduleuser.setting.callback.OnCityClickListener
import com.mivotec.android.moduleuser.setting.viewmodel.SettingViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import me.drakeet.multitype.MultiTypeAdapter

class WarnCityListActivity : BaseVMActivity<SettingViewModel, LayoutWarnCityListBinding>() {
    private lateinit var mRecyclerView: RecyclerView
    private var mAdapter = MultiTypeAdapter()
    /**
     * Selection state is held by the view model, and the binder queries it for each row through
     * this callback.
     */
    private val mCheckSelectedCityCallback = object : CheckCityCallback {
        override fun isSelectCity(city: CityIdentityInfo): Boolean {
            return mViewModel.isSelectedCity(city)
        }
    }
    /**
     * The city id is saved under the same key that initData reads, so the next time this screen
     * opens that id is passed back to initCityList.
     */
    private val mClickCityListener = object : OnCityClickListener {
        override fun onClickListItem(data: CityIdentityInfo) {
            mViewModel.selectCity(data)
            SPUtils.put(
                applicationContext,
                "setting_msg_city_remind",
                data.cityId
            )
            finish()
        }
    }
    /**
     * Assigned only in initData, so it must not be read before that runs.
     */
    private lateinit var mBinder:WarnCityListItemBinder

    override fun getLayoutId() = R.layout.layout_warn_city_list

    override fun providerVMClass() = SettingViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background drawable, so only the layout paints behind the list.
        window.setBackgroundDrawable(null)
    }

    override fun initView() {
        mRecyclerView = findViewById(R.id.warnCityList)
        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mRecyclerView.adapter = mAdapter
        setToolbarTitle(R.string.msg_remind_city)
    }

    override fun initData() {
        mBinder= WarnCityListItemBinder(mCheckSelectedCityCallback,mClickCityListener)
        mAdapter.register(CityIdentityInfo::class.java, mBinder)
        // When no city has been saved, an empty string is passed unchanged to initCityList.
        val cityId = SPUtils.getString(
            applicationContext, "setting_msg_city_remind", "")
        mViewModel.initCityList(applicationContext, cityId)
    }

    override fun startObserve() {
        super.startObserve()
        // Observing with this activity as the lifecycle owner means updates arrive only while the
        // activity is at least started.
        mViewModel.settingLiveData.observe(this, object :Observer<List<CityIdentityInfo>>{
            override fun onChanged(t: List<CityIdentityInfo>?) {
                // Each emission replaces the whole item list and redraws every row, with no
                // diffing against the previous list.
                mAdapter.setItems(t!!)
                mAdapter.notifyDataSetChanged()
            }
        })
    }
}
