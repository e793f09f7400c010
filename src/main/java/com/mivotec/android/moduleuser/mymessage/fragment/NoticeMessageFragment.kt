/*
 * Shows notice entries (EventData) as a paged list in a RecyclerView wrapped in a ZMRefreshLayout,
 * and opens a notice's web link when it is clicked. The refresh layout's listener calls the view
 * model's getNoticeList with true for a fresh load and false for the next page. Results come back
 * through the view model's live data as StateData, and onLoadResult turns each status into a
 * refresh-layout state and adapter contents. Order matters: onCreateView creates mRefreshLayout,
 * initViews builds mAdapter and the listener, and only then can initData register the binder and
 * start the first load.
 */
package com.mivotec.android.moduleuser.mymessage.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mymessage.binder.NoticeMessageBinder
import com.mivotec.android.moduleuser.mymessage.callback.OnNoticeClickListener
import com.mivotec.android.moduleuser.mymessage.viewmodel.NoticeViewModel
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.model.EventData
import com.mivotec.weather.modulesharedsource.databinding.LayoutFullListviewBinding
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

/*
 * notice fragment
 */
class NoticeMessageFragment : BaseVMFragment<NoticeViewModel, LayoutFullListviewBinding>() {

    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mContext: Context
    private lateinit var mRefreshLayout: ZMRefreshLayout
    /**
     * One instance is handed to the NoticeMessageBinder for every row; openStyle is not used.
     */
    private val mNoticeClickListener: OnNoticeClickListener =
        object : OnNoticeClickListener {
            override fun onClickNotice(title: String, url: String, openStyle: String) {
                if (!url.isNullOrEmpty() && (url.startsWith("http://") || url.startsWith("https://"))) {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("title", title ?: "")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }

        }

    companion object{
        fun newInstance(): NoticeMessageFragment {
            return NoticeMessageFragment()
        }
    }

    override fun initOperate() {
        super.initOperate()
        // Keeps the application context rather than the activity, so this reference is not tied to
        // the hosting activity.
        mContext = requireContext().applicationContext
    }

    override fun getLayoutId(): Int = R.layout.layout_full_listview

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The list body (zmRefreshListBody) goes inside the refresh layout that shows its load states.
        mRefreshLayout = ZMRefreshLayout(inflater.context)
        // Relies on the base onCreateView having set rootView; it becomes the layout's only child,
        // filling it in both directions.
        mRefreshLayout.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return mRefreshLayout
    }

    override fun initView() {
        super.initView()
        initViews()
    }

    override fun initData() {
        super.initData()
        // Needs mAdapter from initViews, so initView must have run before initData.
        mAdapter.register(EventData::class.java, NoticeMessageBinder(mNoticeClickListener))
        // Requests the first load through the refresh layout instead of calling the view model
        // directly.
        mRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<NoticeViewModel>? =
            NoticeViewModel::class.java

    override fun startObserve() {
        super.startObserve()
        // Passing the fragment as lifecycle owner stops delivery once the fragment is destroyed.
        mViewModel.getNoticeMessageLiveData().observe(this, Observer {
            onLoadResult(it)
        })
    }

    private fun initViews() {
        // multi type adapter to recycler view
        mAdapter = MultiTypeAdapter()
        mRecyclerView = getRootView().findViewById(R.id.zmRecyclerView)
        (mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
        )
        mRefreshLayout.setEnableLoadMore(true)
        // With pull-to-refresh off and load-more on, new data is requested only by autoRefresh and
        // by scrolling to the end.
        mRefreshLayout.disablePullRefresh(true)
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.getNoticeList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getNoticeList(true)
            }
        })
    }

    /**
     * Maps each load status to a refresh-layout state; the adapter is touched only on SUCCESS and
     * MORE_SUCCESS.
     */
    private fun onLoadResult(more: StateData<out List<EventData>>) {
        when (more.status) {
            StateData.Status.SUCCESS -> {
                val resultList = more.data
                // A non-empty list leads to the else branch, which shows the rows.
                if(resultList?.isEmpty() == true) {
                    mRefreshLayout.onLoadDataEmpty(true)
                } else {
                    mRefreshLayout.onLoadDataSuccess()
                    // Replaces all items rather than appending, so the list from the view model is
                    // shown as the whole content.
                    mAdapter.items = resultList!!
                    mAdapter.notifyDataSetChanged()
                }
            }
            StateData.Status.FAIL -> {
                // An empty message is passed on for both failure kinds.
                val failMsg = ""
                mRefreshLayout.onLoadDataFailed(failMsg)
            }
            StateData.Status.MORE_SUCCESS -> {
                // load more data.
                mRefreshLayout.onLoadDataSuccess()
                // Also replaces the items, so a load-more result must hold every page loaded so
                // far; for example, page two of 20 rows each must deliver 40 items.
                mAdapter.items = more.data!!
                mAdapter.notifyDataSetChanged()
            }
            StateData.Status.MORE_FAIL -> {
                val failMsg = ""
                mRefreshLayout.onLoadDataFailed(failMsg)
            }
            StateData.Status.MORE_EMPTY -> {
                // The empty state is passed only when nothing is on screen: 0 items gives true,
                // while 20 items gives false and keeps the rows visible.
                mRefreshLayout.onLoadDataEmpty(mAdapter.itemCount == 0)
            }
            else -> {
                // Any other status changes neither the list nor the layout.
                Log.e(TAG, "unexpected result.")
            }
        }
    }

}
