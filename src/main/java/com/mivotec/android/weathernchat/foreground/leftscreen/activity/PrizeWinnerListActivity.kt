/*
 * Shows the winners of one subject, grouped by prize level, with the prize rule text in a footer
 * under the list. The subject id from the intent goes to the view model, which fetches the data
 * when the refresh layout's listener fires. initView wraps the content view in a ZMRefreshLayout
 * and builds a grouped adapter. It starts a load only when the view model holds no successful
 * result. The LiveData observer turns a WinnersList into a rule string and a list of
 * PrizeLevelBean groups. It then fills the adapter and the footer and reports success or failure
 * to the refresh layout.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.leftscreen.adapter.GroupRecyclerViewAdapter
import com.mivotec.android.weathernchat.foreground.leftscreen.adapter.PrizeLevelHolder
import com.mivotec.android.weathernchat.foreground.leftscreen.adapter.PrizeWorkHolder
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.PrizeLevelBean
import com.mivotec.android.weathernchat.foreground.leftscreen.util.SpannableUtil
import com.mivotec.android.weathernchat.foreground.leftscreen.viewmodel.PrizeWinnerViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.WinnersList
import com.mivotec.weather.modulesharedsource.databinding.LayoutFullListviewBinding
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout

class PrizeWinnerListActivity : BaseVMActivity<PrizeWinnerViewModel, LayoutFullListviewBinding>() {
    /**
     * Holds the application context, used to inflate the footer and build the layout manager.
     */
    private lateinit var mContext: Context
    private lateinit var mRefreshLayout: ZMRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: GroupRecyclerViewAdapter<PrizeLevelBean, PrizeLevelHolder, PrizeWorkHolder>
    private lateinit var mRuleTextView: TextView

    override fun providerVMClass(): Class<PrizeWinnerViewModel> {
        return PrizeWinnerViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }

    override fun initOperate() {
        super.initOperate()
        mContext = applicationContext
        // A null or empty subject_id closes the screen, and the return skips handing the id to the
        // view model.
        val subjectId = intent.getStringExtra("subject_id")
        if (subjectId.isNullOrEmpty()) {
            finish()
            return
        }
        mViewModel.initSubjectId(subjectId)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_full_listview
    }

    override fun initView() {
        setToolbarTitle(R.string.subject_prize_winner_list)

        mRecyclerView = findViewById(R.id.zmRecyclerView)
        // The list body (zmRefreshListBody) goes inside the refresh layout that shows its load states.
        mRefreshLayout = ZMRefreshLayout(this)
        // The refresh layout takes the content view's old layout params and index 0 in its parent,
        // so it fills the same slot. The content view is then put inside it at full size.
        val lp = mContentView.layoutParams
        (mContentView.parent as ViewGroup).apply { removeView(mContentView); addView(mRefreshLayout, 0, lp) }
        mRefreshLayout.addView(mContentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Groups are PrizeLevelBean items, and children are the winners listed in each group's
        // prizeList.
        mAdapter = object : GroupRecyclerViewAdapter<PrizeLevelBean, PrizeLevelHolder, PrizeWorkHolder>() {
            override fun onCreateGroupViewHolder(parent: ViewGroup): PrizeLevelHolder {
                val itemView = layoutInflater.inflate(R.layout.layout_subject_prize_level, parent, false)
                return PrizeLevelHolder(itemView)
            }

            override fun onBindGroupViewHolder(holder: PrizeLevelHolder, groupPosition: Int) {
                holder.setData(getGroup(groupPosition))
            }

            override fun onCreateChildViewHolder(parent: ViewGroup): PrizeWorkHolder {
                val itemView = layoutInflater.inflate(R.layout.layout_subject_prize_work, parent, false)
                return PrizeWorkHolder(itemView)
            }

            override fun onBindChildViewHolder(holder: PrizeWorkHolder, groupPosition: Int, childPosition: Int) {
                // Tells the holder whether this child ends its group, so the last row of each
                // level can be drawn differently.
                holder.setLastChildInGroup(isGroupLastChild(groupPosition, childPosition))
                holder.setData(getGroup(groupPosition).prizeList[childPosition])
            }

            // onBindChildViewHolder indexes prizeList with childPosition, so childCount must not
            // exceed prizeList's size.
            override fun getChildCount(group: PrizeLevelBean): Int {
                return group.childCount
            }
        }

        // With a null parent, the footer is inflated without layout params from a parent.
        val ruleView = LayoutInflater.from(mContext).inflate(R.layout.layout_subject_prize_rule, null, false)
        mRuleTextView = ruleView.findViewById(R.id.prizeWinnerListRule)
        mAdapter.setFootView(ruleView)

        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = mAdapter

        // With both gestures disabled, a load here can only start from autoRefresh below, and its
        // listener asks the view model for data.
        mRefreshLayout.disablePullRefresh(true)
        mRefreshLayout.disableLoadMore(true)
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {

            override fun onRefresh(it: RefreshLayout) {
                mViewModel.getPrizeWinnerListData()
            }

        })

        // A load starts unless the view model already holds a value whose status is OPT_SUCCESS.
        val live = mViewModel.prizeWinnerLiveData.value
        // For example, a view model that survives a configuration change with a successful value
        // skips the reload. A null or failed value triggers one.
        if (live == null || live.status != StateData.Status.OPT_SUCCESS) {
            mRefreshLayout.autoRefresh()
        }

    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, so results arrive only while it is
        // started.
        mViewModel.prizeWinnerLiveData.observe(this, object : Observer<StateData<WinnersList>> {
            override fun onChanged(data: StateData<WinnersList>) {
                when (data.status) {
                    StateData.Status.OPT_SUCCESS -> {
                        // A successful state is expected to carry data, and the !! throws if it
                        // does not.
                        val resultData = convertData(data.data!!)

                        mAdapter.update(resultData.second)
                        mRefreshLayout.onLoadDataSuccess()
                        initGetPrizeRule(resultData.first)
                    }
                    StateData.Status.OPT_FAIL -> {
                        // Without a message, the failed state shows a fixed fallback text.
                        mRefreshLayout.onLoadDataFailed(data.message ?: "unknown error")
                    }
                    else -> Log.e(TAG, "Unexpected result.")
                }
            }

        })
    }

    private fun initGetPrizeRule(rule: String) {
        // An empty rule makes the footer text INVISIBLE, so it still takes up space. A non-empty
        // rule gets a bold title prefix and is shown.
        if (rule.isNotEmpty()) {
            val sp = SpannableUtil.createBoldBlackTitleSpan(getString(R.string.get_prize_rule), rule)
            mRuleTextView.let {
                it.text = sp
                it.visibility = View.VISIBLE
            }
        } else {
            mRuleTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Each winnerMap entry becomes one group, in the map's iteration order, built from the entry's
     * key and value. For example, a map with two levels gives two groups. An empty map gives an
     * empty list, while the rule text is still returned.
     */
    private fun convertData(winnerList: WinnersList): Pair<String, List<PrizeLevelBean>> {
        val list = ArrayList<PrizeLevelBean>()
        val prizeRule = winnerList.prizeInstruction
        winnerList.winnerMap.toList().forEach() { entity ->
            list.add(PrizeLevelBean(entity.first, entity.second))
        }
        return Pair(prizeRule, list)
    }
}
