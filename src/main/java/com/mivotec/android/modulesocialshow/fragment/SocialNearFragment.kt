/*
 * Shows a two-column staggered feed of shared posts for one city, paged by pull-to-refresh and
 * load-more. Both gestures call the view model's getPeopleLife, and the reply arrives on
 * wrappedShowLiveData, where it either replaces or extends socialList, which the adapter mirrors.
 * The isLoadMore flag is set before each request and read when the reply or an exception arrives,
 * so it reflects the most recently started request. Bus events patch, remove or filter entries in
 * place, and a city change starts a fresh refresh.
 */
package com.mivotec.android.modulesocialshow.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity
import com.mivotec.android.modulesocialshow.adapter.SocialDynamicAdapter
import com.mivotec.android.modulesocialshow.databinding.SocialNearFragmentBinding
import com.mivotec.android.modulesocialshow.viewmodel.SocialMainModel
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import kotlinx.android.synthetic.main.social_near_fragment.*
import kotlinx.android.synthetic.main.social_near_fragment.view.*

class SocialNearFragment : BaseVMFragment<SocialMainModel, SocialNearFragmentBinding>(),
    OnRefreshListener, OnLoadMoreListener, SocialDynamicAdapter.OnRecyclerViewItemClickListener {

    companion object {
        /**
         * The city id is put in the arguments bundle under "cityId" so initView can read it back,
         * including after the fragment is recreated.
         */
        fun newInstance(cityId: String): SocialNearFragment {
            val bundle = Bundle()
            val socialNearFragment = SocialNearFragment()
            bundle.putString("cityId", cityId);
            socialNearFragment.arguments = bundle
            return socialNearFragment
        }
    }

    private lateinit var mAdapter: SocialDynamicAdapter
    // Stays empty until initView finds the argument or a search_city_result event replaces it.
    private var cityId = ""
    // The fragment's copy of the adapter's rows; click and like positions index into it, so it
    // must keep the adapter's order.
    private var socialList = mutableListOf<WrappedShowData>()

    override fun providerVMClass(): Class<SocialMainModel>? {
        return SocialMainModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.social_near_fragment
    }

    override fun initView() {
        // The field is only overwritten when the argument exists, so a missing argument leaves
        // cityId as "".
        if (arguments?.getString("cityId") != null) {
            cityId = arguments?.getString("cityId").toString()
        }
        mAdapter = SocialDynamicAdapter(requireContext(), this)
        getRootView().mRecyclerView.setHasFixedSize(true)
        // GAP_HANDLING_NONE keeps items from being shifted between the two columns to close gaps.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        getRootView().mRecyclerView.layoutManager = layoutManager
        getRootView().mRecyclerView.adapter = mAdapter
        (getRootView().mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun initData() {
        mRefreshLayout.autoRefresh()
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mViewModel.getPeopleLife(context, cityId, "", isLoadMore)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no items there is no last shareTime to page from, so the load-more indicator is
        // ended at once.
        if (socialList.isEmpty()) {
            refreshLayout.finishLoadMore()
            return
        }
        isLoadMore = true
        // Paging cursor is the last item's shareTime; with 20 items that is
        // socialList[19].shareTime, while a refresh sends "" instead.
        mViewModel.getPeopleLife(context, cityId, socialList[socialList.size - 1].shareTime, isLoadMore)
    }

    override fun initLiveDataBus() {
        // The updated post replaces the entry with the same shareId and only that row is redrawn;
        // nothing changes if no entry matches.
        LiveDataBus.get().with("key_refresh_dynamic", WrappedShowData::class.java)
            .observe(this, Observer {
                var i = 0
                val size = socialList.size
                while (i < size) {
                    if (socialList[i].shareId == it.shareId) {
                        socialList[i] = it
                        mAdapter.setData(socialList)
                        mAdapter.notifyItemChanged(i)
                        break
                    }
                    i++
                }
            })

        LiveDataBus.get().with("search_city_result", CityIdentityInfo::class.java)
            .observe(this, Observer {
                // A new city replaces the id and reloads from the first page.
                cityId = it.cityId
                mRefreshLayout.autoRefresh()
            })

        LiveDataBus.get().with("shielding_user_success", String::class.java)
            .observe(this, Observer {
                // Every post whose usrId equals the blocked user id is dropped, and the new list
                // resets the adapter as a whole.
                socialList = socialList.filter { item ->
                    item.usrId != it
                }.toMutableList()
                mAdapter.updateData(socialList)
            })

        LiveDataBus.get().with("delete_dynamic_success", String::class.java)
            .observe(this, Observer {
                var i = 0
                val size = socialList.size
                while (i < size) {
                    // After removal the later rows shift up: with 5 items and index 1 removed,
                    // size becomes 4 and rows 1 to 3 are rebound. This is skipped when the last
                    // row was removed, and the loop breaks so the stale size is never used.
                    if (it == socialList[i].shareId) {
                        socialList.removeAt(i)
                        mAdapter.setData(socialList)
                        mAdapter.notifyItemRemoved(i)
                        if (i != socialList.size) {
                            mAdapter.notifyItemRangeChanged(i, socialList.size - i)
                        }
                        break
                    }
                    i++
                }
            })
    }

    override fun startObserve() {
        mViewModel.wrappedShowLiveData.observe(this, Observer {
            // Load-more appends to both socialList and the adapter; a refresh instead replaces the
            // list and reports empty or success to the refresh layout.
            if (isLoadMore) {
                mRefreshLayout.finishLoadMore()
                socialList.addAll(it)
                mAdapter.addAll(it)
            } else {
                if (it.isNullOrEmpty()) {
                    mRefreshLayout.onLoadDataEmpty(true)
                } else {
                    mRefreshLayout.onLoadDataSuccess()
                }
                socialList = it
                mAdapter.updateData(socialList)
            }

        })

        // On failure only the indicator matching the request kind is stopped.
        mViewModel.mException.observe(this, Observer {
            if (isLoadMore) {
                mRefreshLayout.finishLoadMore()
            } else {
                mRefreshLayout.finishRefresh()
            }
        })


        mViewModel.praiseLiveData.observe(this, Observer {
            // Only a result of "1" changes the row; for example extend5 "0" with thumbUp "12"
            // becomes "1" and "13".
            if (it.result == "1") {
                for (i in 0 until socialList.size) {
                    if (socialList[i].shareId == it.id) {
                        val item = socialList[i]
                        // Toggle the like state and adjust the counter accordingly
                        if (item.extend5 == "0") {
                            item.extend5 = "1"
                            item.thumbUp = (item.thumbUp.toInt() + 1).toString()
                        } else {
                            item.extend5 = "0"
                            item.thumbUp = (item.thumbUp.toInt() - 1).toString()
                        }
                        socialList[i] = item
                        mAdapter.setData(socialList)
                        mAdapter.notifyItemChanged(i)
                        // Stops after the first matching shareId.
                        return@Observer
                    }
                }
            }
        })
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(activity, DynamicDetailActivity::class.java)
        intent.putExtra("INTENT_CONST_1", socialList[position])
        startActivity(intent)
    }

    override fun onLike(position: Int) {
        val item = socialList[position]
        // extend5 "0" means not yet liked, so true asks for a like and anything else asks for a
        // cancel; the row only changes when praiseLiveData reports back.
        if (item.extend5 == "0") {
            mViewModel.thumbUpOrCancel(item.shareId, true, requireContext())
        } else {
            mViewModel.thumbUpOrCancel(item.shareId, false, requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Page tracking with id "801" starts here and ends in onPause.
        MobClickAgentUtil.onPageStart("801")
    }

    override fun onPause() {
        super.onPause()
        MobClickAgentUtil.onPageEnd("801")
    }

    override fun onDestroy() {
        // The number of loaded posts is reported on destroy, but only when at least one was
        // loaded.
        if (socialList.isNotEmpty()) {
            MobClickAgentUtil.onEvent(context, "85", socialList.size.toString())
        }
        super.onDestroy()
    }
}
