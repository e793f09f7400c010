/*
 * Lets the user pick which living-index entries are shown, up to six, reorder them by dragging,
 * and set gender and constellation. initView loads the cached index lists and wires the adapter
 * and drag helper. initData reads the stored card configuration, then filters, orders and marks
 * the cached entries to match it. Adapter callbacks edit both allLivingIndex and the configuration
 * items in step and set isChanged. On back, a changed configuration is saved to preferences,
 * broadcast and posted through the view model; item clicks open detail pages, some after a
 * view-model fetch.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ActivityLifeManagerBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.LifeItemTouchHelperCallback
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.LiveIndexManagerListener
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.LifeManagerAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.LivingIndexViewModel
import com.mivotec.common.basedata.BaseData
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.ConfigurableItem
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherCacheManager
import java.util.ArrayList
import java.util.Collections

class LifeManagerActivity : BaseVMActivity<LivingIndexViewModel, ActivityLifeManagerBinding>(),
    LiveIndexManagerListener {

    private lateinit var mAdapter: LifeManagerAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper
    /**
     * Configuration items of the living-index card; they hold the order and a Boolean checked
     * flag, while allLivingIndex mirrors them with "1"/"0" strings.
     */
    private lateinit var mLifeIndexItems: ArrayList<ConfigurableItem>
    private lateinit var mCityWFData: CityWFData
    /**
     * Number of checked entries, counted in initData and kept in step by checkItem; checkItem
     * refuses to check a seventh.
     */
    private var indexNum = 0
    /**
     * Entries shown by the adapter; the positions passed to the callbacks below are used directly
     * as indexes into this list.
     */
    private var allLivingIndex: MutableList<LivingIndexItem> = ArrayList()
    private var mIndexList: MutableList<LivingIndex> = ArrayList()
    private var cityId: String = ""

    // 从配置集合中获取生活指数列表位置
    private var indexInConfigs = -1

    // 可配置的item集合
    private lateinit var mConfig: List<BaseCardConfiguration>

    // 星座popwindow
    private var popupWindow: PopupWindow? = null

    // 用于统计是否改变配置
    private var isChanged = false

    override fun providerVMClass(): Class<LivingIndexViewModel> {
        return LivingIndexViewModel::class.java
    }

    override fun initIntent() {
        cityId = WeatherCacheManager.getCurrCityId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }

    override fun getLayoutId(): Int = R.layout.activity_life_manager

    override fun initView() {
        allLivingIndex = WeatherCacheManager.getLivingIndexList().toMutableList()
        mIndexList = WeatherCacheManager.getMyLivingIndexes().toMutableList()
        setToolbarTitle(R.string.title_life_manage)
        mAdapter = LifeManagerAdapter(this)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = mAdapter
        // Drag events from the callback come back to this activity through the listener set below,
        // as onStartDrag, onItemMove and onClearView.
        mItemTouchHelper = ItemTouchHelper(LifeItemTouchHelperCallback(mAdapter))
        mItemTouchHelper.attachToRecyclerView(binding.mRecyclerView)
        mAdapter.setListener(this)
    }

    override fun initData() {
        // The card whose title matches "生活指数" supplies the items; with no break, a later match
        // overwrites an earlier one, and with no match indexInConfigs stays -1 and mLifeIndexItems
        // stays empty.
        mConfig = GSonUtil.configJsonToList(SPUtils.getString(this, "card_local_config"))
        mLifeIndexItems = ArrayList()
        for (i in mConfig.indices) {
            if (mConfig[i].title == "生活指数") {
                indexInConfigs = i
                mLifeIndexItems = mConfig[i].configurableItems
            }
        }

        // 获取支持的生活指数列表
        val temp: MutableList<LivingIndexItem> = ArrayList()
        for (index in allLivingIndex) {
            // Keeps only cached entries whose id passes StringUtils.isNumber.
            if (StringUtils.isNumber(index.id)) {
                temp.add(index)
            }
        }
        allLivingIndex = temp

        // 获取显/隐列表
        val temp2: MutableList<LivingIndexItem> = ArrayList()
        // Rebuilds the list in configuration order, so entries not named in the configuration are
        // dropped, and the break takes only the first entry with a given name.
        for (item in mLifeIndexItems) {
            for (entry in allLivingIndex) {
                if (item.name == entry.name) {
                    temp2.add(entry)
                    break
                }
            }
        }
        allLivingIndex = temp2

        // 初始化显示数据
        for (item in mLifeIndexItems) {
            for (entry in allLivingIndex) {
                if (item.name == entry.name) {
                    if (item.isChecked) {
                        entry.isChecked = "1"
                        // For example, a configuration with three checked items starts indexNum at
                        // 3.
                        indexNum++
                    } else {
                        entry.isChecked = "0"
                    }
                }
            }
        }
        mAdapter.setData(allLivingIndex)
    }

    override fun initLiveDataBus() {
        // The constellation chosen elsewhere is written into the first entry with id "100" as its
        // extraInfo, and only that row is redrawn.
        LiveDataBus.get().with("set_index_constellation", String::class.java).observe(this, Observer { xingzuo ->
            if (allLivingIndex.isEmpty()) {
                return@Observer
            }
            for (i in allLivingIndex.indices) {
                if (allLivingIndex[i].id != "100") {
                    continue
                }
                val item = allLivingIndex[i]
                item.extraInfo = xingzuo
                mAdapter.notifyItemChanged(i)
                break
            }
        })
    }

    override fun onTitleBackClick() {
        super.onTitleBackClick()
        // 页面返回时同步缓存数据
        if (isChanged) {
            // mLifeIndexItems already carries the drag order and checked flags, so the whole
            // configuration list can be serialized as it stands.
            mConfig[indexInConfigs].configurableItems = mLifeIndexItems
            val json: String = GSonUtil.gSonString(mConfig)!!
            SPUtils.put(this, "card_local_config", json)
            // Other screens are told through the bus to refresh their living index before the same
            // JSON is posted for the current user id.
            LiveDataBus.get().with("refresh_living_index", Boolean::class.java).postValue(true)
            mViewModel.postSettingJson(BaseData.getIns(this).userId, json)
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Starting a drag counts as a change even if the rows end up in their old order.
        isChanged = true
        mItemTouchHelper.startDrag(viewHolder)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onTitleBackClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showConstellationPop(textView: TextView, imageView: ImageView) {
        // Only one popup exists at a time; an open one is closed before a new one replaces the
        // field.
        if (popupWindow != null && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        val bgView = LayoutInflater.from(this).inflate(R.layout.weather_constellation_pop_layout, null)
        popupWindow = PopupWindow(
            bgView, ScreenUtil.dp2px(this, 94f),
            ScreenUtil.dp2px(this, 392f)
        )
        popupWindow?.contentView = bgView
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        // The list position of the chosen constellation is what gets stored under
        // "key_constellation", as a string, so the order of this array decides the saved value.
        val constellation = resources.getStringArray(R.array.weather_constellation_array)

        val listConstellation = bgView.findViewById<ListView>(R.id.listConstellation)
        val adapter = ArrayAdapter(
            this,
            R.layout.weather_constellation_item, R.id.tvConstellation, constellation
        )
        listConstellation.adapter = adapter
        listConstellation.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            try {
                isChanged = true
                SPUtils.put(this, "key_constellation", position.toString())
                val xingzuo = constellation[position]
                MobClickAgentUtil.onEvent(this, "101", xingzuo)
                // The tapped row's text is set directly; allLivingIndex is not updated here.
                textView.text = xingzuo
                popupWindow?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Closing by a selection or by an outside touch both reset the arrow image's rotation to
        // 0.
        popupWindow?.setOnDismissListener { imageView.rotation = 0f }
        popupWindow?.showAsDropDown(
            textView, -ScreenUtil.dp2px(this, 26f),
            ScreenUtil.dp2px(this, 10f)
        )
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // 前三项为userData，不参与数据交换
        if (fromPosition >= 3 && toPosition >= 3) {
            Collections.swap(allLivingIndex, fromPosition, toPosition)

            // After the first swap, allLivingIndex[fromPosition] holds the item that was at
            // toPosition; since a swap is symmetric, looking both names up by name still exchanges
            // the same two configuration items.
            Collections.swap(
                mLifeIndexItems, mLifeIndexItems.indexOfFirst { it.name == allLivingIndex[fromPosition].name },
                mLifeIndexItems.indexOfFirst { it.name == allLivingIndex[toPosition].name }
            )
        }
        // Called after each single-step move, so a long drag shifts the item one slot at a time
        // through repeated swaps.
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onClearView() {
        // RecyclerView throws if notifyDataSetChanged runs while it is computing a layout, so the
        // refresh is skipped in that case.
        if (!binding.mRecyclerView.isComputingLayout)
            mAdapter.notifyDataSetChanged()
    }

    override fun checkItem(position: Int) {
        // 现最多显示6项
        if (indexNum == 6 && allLivingIndex[position].isChecked == "0") {
            ToastUtils.makeText(
                this,
                getString(R.string.exp_max_tips)
            ).show()
            return
        }

        isChanged = true
        if (allLivingIndex[position].isChecked == "0") {
            allLivingIndex[position].isChecked = "1"
            // The matching configuration item is found by name, so both lists keep the same
            // checked state for the save on back.
            mLifeIndexItems.first { it.name == allLivingIndex[position].name }.isChecked = true
            indexNum++
        } else {
            allLivingIndex[position].isChecked = "0"
            mLifeIndexItems.first { it.name == allLivingIndex[position].name }.isChecked = false
            indexNum--
        }
        mAdapter.notifyItemChanged(position)
    }

    override fun chooseSex(sex: String) {
        if (sex == "1") {
            // The analytics label is "男" only for "1"; any other value is reported as "女".
            MobClickAgentUtil.onEvent(this, "100", "男")
        } else {
            MobClickAgentUtil.onEvent(this, "100", "女")
        }
        isChanged = true
        SPUtils.put(this, "key_gender", sex)
        // Position 0 is the row that carries the gender as its extraInfo.
        allLivingIndex[0].extraInfo = sex
        mAdapter.notifyItemChanged(0)
    }

    override fun startObserve() {
        mViewModel.livingIndexLiveData.observe(this, Observer { index ->
            hideDialogLoading()
            // A null result means no data for the city, so only a toast is shown.
            if (index == null) {
                ToastUtils.makeText(
                    this,
                    "该城市暂无数据"
                ).show()
                return@Observer
            }
            // Entry number "1" opens the calendar from linkUrl; others open the H5 page with the
            // stored gender, defaulting to "0".
            if (index.number == "1") {
                LivingIndexManager.toChineseCalendar(this, index.linkUrl)
            } else {
                LivingIndexManager.toLivingIndexH5(
                    this, index.number, index.name, index.cityId,
                    SPUtils.getString(this, "key_gender", "0")
                )
            }
        })
        mViewModel.mException.observe(this, Observer {
            hideDialogLoading()
            ToastUtils.makeText(this, it.message).show()
        })
    }

    override fun clickItem(position: Int) {
        val item = allLivingIndex[position]
        // Id "100" opens the constellation page at once; id "1" shows a loading dialog, and
        // startObserve later hides it and navigates or shows the error. Other ids do nothing.
        if (item.id == "100") {
            LivingIndexManager.toConstellationH5(this)
        } else if (item.id == "1") {
            // 日历跳转指数详情
            showDialogLoading()
            mViewModel.getIndexData(this, cityId, allLivingIndex[position])
        }
    }

}
