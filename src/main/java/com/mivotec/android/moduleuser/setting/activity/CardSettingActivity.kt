/*
 * Lets the user reorder and configure weather cards. SettingViewModel decodes a stored config
 * JSON, and the observed result fills CardSettingAdapter, whose rows are dragged through an
 * ItemTouchHelper. While the screen is open, the adapter's list is the live copy. It is serialized
 * back to the "card_local_config" preference on back press and whenever onGoSetting is called, and
 * it is also posted when the user is logged in. The reset menu swaps in the default config
 * instead. After onGoSetting, the next onResume decodes the stored config again.
 */
package com.mivotec.android.moduleuser.setting.activity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.socialize.utils.DeviceConfigInternal
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.ActivityCardSettingBinding
import com.mivotec.android.moduleuser.setting.adapter.CardSettingAdapter
import com.mivotec.android.moduleuser.setting.callback.CardSettingTouchHelperCallback
import com.mivotec.android.moduleuser.setting.viewmodel.SettingViewModel
import com.mivotec.common.basedata.BaseData
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.utils.FileUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils

class CardSettingActivity : BaseVMActivity<SettingViewModel, ActivityCardSettingBinding>(),OnGoSettingListener {
    /**
     * Holds the last default config read by the reset menu, so the same string is decoded and then
     * stored.
     */
    private var defaultJson:String = ""
    /**
     * Set by onGoSetting and cleared in onResume, so the reload runs once per onGoSetting call.
     */
    private var reloadOnResume = false
    private lateinit var mAdapter: CardSettingAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper
    companion object {
        const val DEFAULT_JSON_FILE = "card_default_config.json"
    }
    override fun providerVMClass(): Class<SettingViewModel>? {
        return SettingViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card_setting
    }

    override fun initView() {
        setToolBar()
        setStatusBarColor(ContextCompat.getColor(applicationContext, R.color.v2_bg_gray))
        mAdapter = CardSettingAdapter(this,this)
        binding.rvSettingCard.layoutManager = LinearLayoutManager(DeviceConfigInternal.context)
        binding.rvSettingCard.adapter = mAdapter
        // Drag gestures go through a callback built on the adapter, and the same helper is handed
        // back to the adapter. The adapter must therefore exist before the helper is created.
        mItemTouchHelper = ItemTouchHelper(CardSettingTouchHelperCallback(mAdapter))
        mItemTouchHelper.attachToRecyclerView(binding.rvSettingCard)
        mAdapter.setItemTouchHelper(mItemTouchHelper)
    }

    override fun initData() {
        // Nothing appears until the view model decodes this string and startObserve receives the
        // list.
        val localConfig = SPUtils.getString(this, "card_local_config")
        mViewModel.decodeConfigJson(localConfig)
    }

    override fun onTitleMenuClick() {
        // Resetting overwrites the stored config at once, without waiting for the user to leave
        // the screen.
        defaultJson = FileUtil.getDefaultConfigJson(this)!!
        mViewModel.decodeConfigJson(defaultJson)
        SPUtils.put(this, "card_local_config", defaultJson)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        saveCurrConfig()
    }


    override fun startObserve() {
        super.startObserve()
        // Each decode replaces the adapter's whole list, which is why a full refresh is used
        // instead of per-item updates.
        mViewModel.mCardConfigurationsLiveData.observe(this) {
            mAdapter.setData(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored config when returning from another settings page. The order in the
        // adapter was saved before leaving.
        if (reloadOnResume) {
            reloadOnResume = false
            val localConfig = SPUtils.getString(this, "card_local_config")
            mViewModel.decodeConfigJson(localConfig)
        }
    }

    override fun initLiveDataBus() {
    }

    override fun onGoSetting() {
        // Saving first lets onResume read back the order the user had before onGoSetting was
        // called.
        saveCurrConfig()
        reloadOnResume = true
    }

    private fun setToolBar(){
        setToolbarBackgroundColor(
            ContextCompat.getColor(
                getApplicationContext(),
                R.color.v2_bg_gray
            )
        )
        hideToolbarDivider()
        setToolbarBackBtnImgResource(R.mipmap.icon_back_arrow_black_v2)
        setToolbarTitle(getString(R.string.weather_card))
        setToolbarTitleColor(
            ContextCompat.getColor(
                getApplicationContext(),
                R.color.gray10
            )
        )
        showToolbarTxtMenu(
            getString(R.string.reset_default),
            ContextCompat.getColor(
                getApplicationContext(),
                R.color.gray10
            )
        )
        setRightTextSize(
            12f
        )
    }

    private fun saveCurrConfig(){
        // Inside apply, this is the JSON string, so the activity has to be named explicitly. If
        // serialization yields null, both the local save and the upload are skipped.
        GSonUtil.gSonString(mAdapter.getAdapterDataList())?.apply {
            SPUtils.put(this@CardSettingActivity, "card_local_config", this)
            val baseData = BaseData.getIns(this@CardSettingActivity)
            // Logged-out users keep the config only in local preferences.
            if (baseData.isLogin){
                mViewModel.postSettingJson(baseData.userId, this)
            }
        }
    }
}
