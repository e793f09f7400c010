/*
 * Shows the messages where others liked the user's content as a list in a ZMRefreshLayout, paging
 * through LikedViewModel and opening DynamicDetailActivity on a tapped dynamic. The fragment view
 * is the refresh layout wrapping rootView. initViews creates the adapter and sends refresh and
 * load-more to getLikedMessage, and initData registers LikedMessageBinder and triggers the first
 * refresh. Every StateData from the view model passes through onLoadResult, which sets the layout
 * state and swaps the adapter's list. The lateinit views and adapter must exist before initData,
 * so onCreateView and initView come first.
 */
package com.mivotec.android.moduleuser.mymessage.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mymessage.bean.LikedMessage
import com.mivotec.android.moduleuser.mymessage.binder.LikedMessageBinder
import com.mivotec.android.moduleuser.mymessage.callback.OnDynamicClickListener
import com.mivotec.android.moduleuser.mymessage.viewmodel.LikedViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.databinding.LayoutFullListviewBinding
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

class LikedMessageFragment : BaseVMFragment<LikedViewModel, LayoutFullListviewBinding>() {

    companion object {
        fun newInstance() = LikedMessageFragment()
    }

    /**
     * Application context set in initOperate; both load calls use it, so it must exist before any
     * refresh callback runs.
     */
    private lateinit var mContext:Context
    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var mRecyclerView:RecyclerView
    private lateinit var mRefreshLayout:ZMRefreshLayout

    override fun initOperate() {
        super.initOperate()
        mContext = requireContext().applicationContext
    }

    override fun getLayoutId(): Int {
       return R.layout.layout_full_listview
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The list body (zmRefreshListBody) goes inside the refresh layout that shows its load states.
        mRefreshLayout = ZMRefreshLayout(inflater.context)
        // rootView is matched to the refresh layout's full size, and the refresh layout is what
        // the fragment returns as its view.
        mRefreshLayout.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return mRefreshLayout
    }

    override fun initView() {
        super.initView()
        initViews()
    }

    override fun initData() {
        super.initData()

        mAdapter.register(
            LikedMessage::class.java,
            LikedMessageBinder(mListener)
        )

        // Pull refresh is off, so this call starts the first load; a refresh reaches the view
        // model with true, a load more with false.
        mRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<LikedViewModel>? {
        return LikedViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        // Observed with the fragment as lifecycle owner, so results reach onLoadResult only while
        // it is at least started.
        mViewModel.getLikedMessageLiveData().observe(this){
            onLoadResult(it)
        }
    }

    /**
     * Shared by every LikedMessageBinder; an empty id does nothing, and an exception while
     * launching the detail screen is swallowed, so the tap has no effect.
     */
    private val mListener = object :OnDynamicClickListener{
        override fun onClickDynamic(dynamicId: String) {
           if(dynamicId.isNotEmpty()){
               try {
                   val intent = Intent(requireContext(), DynamicDetailActivity::class.java)
                   intent.putExtra("id",dynamicId)
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   startActivity(intent)
               }catch (e:Exception){

               }
           }
        }
    }


    private fun initViews(){
        mAdapter = MultiTypeAdapter()
        mRecyclerView = rootView.findViewById(R.id.zmRecyclerView) as RecyclerView

        (mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

           mRefreshLayout.apply {
            setEnableLoadMore(true)
            disablePullRefresh(true)
            setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mViewModel.getLikedMessage(mContext, false)
                }
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mViewModel.getLikedMessage(mContext, true)
                }
            })
        }
    }

    /**
     * SUCCESS and MORE_SUCCESS both set the adapter's items to the given list, so it must hold
     * every row to show. A non-null empty list alone selects the empty state.
     */
    private fun onLoadResult(result:StateData<List<LikedMessage>>){
        when(result.status){
            StateData.Status.SUCCESS -> {
                val data = result.data
                if(data!=null && data.isEmpty())
                    mRefreshLayout.onLoadDataEmpty(true)
                else{
                    mRefreshLayout.onLoadDataSuccess()
                    mAdapter.items = data!!
                    mAdapter.notifyDataSetChanged()
                }
            }
            StateData.Status.FAIL ->{
                mRefreshLayout.onLoadDataFailed("")
            }
            // With replacement, pages of 15 and 15 must come back as one list of 30 to keep the
            // first 15 on screen.
            StateData.Status.MORE_SUCCESS -> {
                mRefreshLayout.onLoadDataSuccess()
                mAdapter.items = result.data!!
                mAdapter.notifyDataSetChanged()
            }
            // Only closes the load-more indicator as failed; the existing rows are kept.
            StateData.Status.MORE_FAIL -> {
                mRefreshLayout.finishLoadMore(false)
            }
            else ->{
                // Statuses not handled above are just logged under TAG, and nothing on screen
                // changes.
                Log.e(TAG,"unexpected result.")
            }
        }
    }

}
