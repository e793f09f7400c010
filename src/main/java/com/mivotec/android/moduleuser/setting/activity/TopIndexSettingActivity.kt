/*
 * Lets the user pick which living index is shown at the top. The view model loads every index
 * item. startObserve copies them into allLivingIndex, and setData orders and filters them and
 * marks the saved choice before handing the list to the adapter. Row clicks move the single
 * checked mark, which checkPosition tracks. Leaving by the toolbar or the back key saves and
 * broadcasts the choice, but only when it differs from initPosition.
 */
package com.mivotec.android.moduleuser.setting.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.ActivityTopIndexSettingBinding
import com.mivotec.android.moduleuser.setting.adapter.TopIndexSettingAdapter
import com.mivotec.android.moduleuser.viewmodel.TopIndexSettingViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.RecyclerItemClickListener
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

class TopIndexSettingActivity : BaseVMActivity<TopIndexSettingViewModel, ActivityTopIndexSettingBinding>(),  RecyclerItemClickListener.OnItemClickListener {
    /**
     * Index of the row marked "1". initPosition keeps the value setData found, so any difference
     * means the user changed the choice.
     */
    private var checkPosition = 0
    private var initPosition = 0

    private lateinit var mAdapter: TopIndexSettingAdapter

    /**
     * Replaced on each view model emission; setData then rebuilds it in display order.
     */
    private var allLivingIndex: MutableList<LivingIndexItem> = ArrayList()

    override fun providerVMClass(): Class<TopIndexSettingViewModel>? {
        return TopIndexSettingViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_top_index_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }
    override fun initView() {
        this.setToolbarTitle(R.string.top_index_setting_title)
        mAdapter = TopIndexSettingAdapter(this)
        val mRecyclerView: RecyclerView = findViewById(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addOnItemTouchListener(RecyclerItemClickListener(this, this))
    }

    override fun initData() {
        mViewModel.getIndexList()

    }

    fun setData() {
        val list = SPUtils.getString(this, "key_living_index_list_sort")
        if (TextUtils.isEmpty(list)) {
            if (allLivingIndex.size > 1) {
                // With no stored order, items are sorted by numeric sorter. Example: ids "7",
                // "100", "2", "4" with sorters 3, 1, 2, 4 sort to 100, 2, 7, 4, and the filter
                // below keeps 2, 7, 4.
                allLivingIndex.sortBy { it.sorter.toInt() }
            }
            val mapLocalIndex: MutableList<LivingIndexItem> = java.util.ArrayList()
            for (indexItem in allLivingIndex) {
                // In both branches, only numeric ids other than "100" are kept.
                if (StringUtils.isNumber(indexItem.id)) {
                    if (indexItem.id != "100") {
                        mapLocalIndex.add(indexItem)
                    }
                }
            }
            allLivingIndex = mapLocalIndex
        } else {
            val listSort = GSonUtil.gSonToList(list)
            val mapLocalIndex: MutableList<LivingIndexItem> = java.util.ArrayList()
            for (sortValue in listSort) {
                for (indexItem in allLivingIndex) {
                    // For each stored sorter value, the first kept item with that sorter is taken;
                    // an id "100" match does not end the search. Items whose sorter is not in the
                    // stored list are dropped.
                    if (sortValue.toInt() == indexItem.sorter.toInt()) {
                        if (StringUtils.isNumber(indexItem.id)) {
                            if (indexItem.id != "100") {
                                mapLocalIndex.add(indexItem)
                                break
                            }
                        }
                    }
                }
            }
            allLivingIndex = mapLocalIndex
        }
        // The entry at index 1 is removed after ordering, so the example above turns [2, 7, 4]
        // into [2, 4].
        if (allLivingIndex.size > 1) {
            allLivingIndex.removeAt(1)
        }
        var topId = SPUtils.getString(this, "key_living_index_top")//上次默认选中的id
        // Without a saved id, "2" counts as selected. If no row matches, every row is unchecked
        // and both positions keep their earlier values.
        if (topId.isEmpty() || topId == "") {
            topId = "2"
        }
        for (i in allLivingIndex.indices) {
            if (topId == allLivingIndex[i].id) {
                checkPosition = i
                initPosition = i
                allLivingIndex[i].isChecked = "1"
            } else {
                allLivingIndex[i].isChecked = "0"
            }
        }
        mAdapter.updateData(allLivingIndex)
    }

    override fun startObserve() {
        mViewModel.allLivingIndexLiveData.observe(this) {
            allLivingIndex = it.toMutableList()
            setData()
        }
        mViewModel.mException.observe(this){
            ToastUtils.makeText(this,it.message).show()
        }
    }

    override fun onTitleBackClick() {
        super.onTitleBackClick()
        // An unchanged choice writes nothing and posts nothing.
        if (checkPosition != initPosition) {
            val item = allLivingIndex[checkPosition]
            MobClickAgentUtil.onEvent(this, "73", item.name)
            SPUtils.put(this, "key_living_index_top", item.id)
            SPUtils.put(this, "setting_homepage_index", item.name)
            LiveDataBus.get().with("set_top_living_index", LivingIndexItem::class.java)
                .postValue(item)
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key follows the same save path as the toolbar button, then falls through to
            // normal key handling.
            onTitleBackClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onItemClick(view: View, position: Int) {
        // Clicking the checked row does nothing. Otherwise only the old and new rows are redrawn.
        if (position == checkPosition) {
            return
        }
        allLivingIndex[checkPosition].isChecked = "0"
        allLivingIndex[position].isChecked = "1"
        mAdapter.notifyItemChanged(checkPosition)
        mAdapter.notifyItemChanged(position)
        checkPosition = position
    }

    override fun onLongClick(view: View, position: Int) {
    }
}
