/*
 * Shows the user's comment messages as a vertical list inside a ZMRefreshLayout, loads pages
 * through CommentViewModel, and opens DynamicDetailActivity when an item's dynamic is tapped.
 * onCreateView wraps rootView in the refresh layout. initViews builds the adapter and ties refresh
 * and load-more to the view model, and initData registers the binder and starts the first refresh.
 * onLoadResult turns every posted StateData into a layout state and the adapter's items. mAdapter
 * and mRefreshLayout are lateinit, so onCreateView and initView must run before initData.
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
import com.mivotec.android.moduleuser.mymessage.bean.CommentMessage
import com.mivotec.android.moduleuser.mymessage.binder.CommentMessageBinder
import com.mivotec.android.moduleuser.mymessage.callback.OnDynamicClickListener
import com.mivotec.android.moduleuser.mymessage.viewmodel.CommentViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.databinding.LayoutFullListviewBinding
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

class CommentMessageFragment : BaseVMFragment<CommentViewModel, LayoutFullListviewBinding>() {

    companion object {
        fun newInstance() = CommentMessageFragment()
    }

    /**
     * Application context taken in initOperate and passed to both load calls, so it must be set
     * before the refresh layout fires a callback.
     */
    private lateinit var mContext:Context
    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: ZMRefreshLayout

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
        // rootView fills the refresh layout both ways, and the refresh layout, not rootView,
        // becomes the fragment's view.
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
            CommentMessage::class.java,
            CommentMessageBinder(mListener)
        )

        // Starts the first load itself, since pull refresh is turned off; through the listener
        // from initViews a refresh passes true, while load more passes false.
        mRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<CommentViewModel>? {
        return CommentViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        // The fragment is the lifecycle owner, so LiveData hands results to onLoadResult only
        // while the fragment is at least started.
        mViewModel.getCommentMessageLiveData().observe(this){
            onLoadResult(it)
        }
    }

    /**
     * One instance is shared by every CommentMessageBinder; an empty id is ignored, and any
     * exception while starting the detail screen is caught and dropped, leaving the list as it
     * was.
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
     * Both SUCCESS and MORE_SUCCESS replace the adapter's items instead of appending. Only a
     * non-null empty list shows the empty state.
     */
    private fun onLoadResult(result:StateData<List<CommentMessage>>){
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
            // Because items are replaced, a first page of 20 and a second page of 20 must arrive
            // here as one list of 40, or the first page vanishes.
            StateData.Status.MORE_SUCCESS -> {
                mRefreshLayout.onLoadDataSuccess()
                mAdapter.items = result.data!!
                mAdapter.notifyDataSetChanged()
            }
            // A failed next page only ends the load-more indicator as unsuccessful; rows already
            // shown stay.
            StateData.Status.MORE_FAIL -> {
                mRefreshLayout.finishLoadMore(false)
            }
            else ->{
                // Any other status is only logged under TAG, and the view is left unchanged.
                Log.e(TAG,"unexpected result.")
            }
        }
    }

}
