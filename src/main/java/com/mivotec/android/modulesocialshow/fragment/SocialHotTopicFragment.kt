/*
 * Shows a paged list of topics with pull-to-refresh and load-more, and opens a detail screen when
 * an item is tapped. initView wires up the RecyclerView and adapter, and initData starts the first
 * refresh and registers the refresh listeners. onRefresh and onLoadMore set the load-more flag and
 * ask the view model for a page. The observers in startObserve then use that same flag to decide
 * whether the result replaces or extends topicList and the adapter. Page timing and a loaded-item
 * count are sent to analytics from the lifecycle callbacks.
 */
package com.mivotec.android.modulesocialshow.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.activity.TopicDetailActivity
import com.mivotec.android.modulesocialshow.adapter.SocialHotTopicAdapter
import com.mivotec.android.modulesocialshow.databinding.SocialHotTopicFragmentBinding
import com.mivotec.android.modulesocialshow.viewmodel.SocialMainModel
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.RecyclerItemClickListener
import com.mivotec.weather.modulesharedsource.base.model.LifeShowData
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout

class SocialHotTopicFragment : BaseVMFragment<SocialMainModel,SocialHotTopicFragmentBinding>(),
    RecyclerItemClickListener.OnItemClickListener,
    OnRefreshListener,
    OnLoadMoreListener{

    private lateinit var mAdapter: SocialHotTopicAdapter

    private var cityId = ""

    companion object{

        /**
         * Stores cityId under the "cityId" key, which initView reads back; use this instead of the
         * bare constructor so the argument is present.
         */
        fun newInstance(cityId: String): SocialHotTopicFragment {
            val args = Bundle()
            val fragment = SocialHotTopicFragment()
            args.putString("cityId",cityId)
            fragment.arguments = args
            return fragment
        }

    }

    override fun providerVMClass(): Class<SocialMainModel> = SocialMainModel::class.java

    override fun getLayoutId(): Int = R.layout.social_hot_topic_fragment

    /**
     * If the "cityId" argument is missing, cityId keeps its empty default.
     */
    override fun initView() {
        arguments?.getString("cityId")?.let {
            cityId = arguments?.getString("cityId").toString()
        }
        mAdapter = SocialHotTopicAdapter(requireContext())
        val layoutManager = LinearLayoutManager(activity)
        rootView.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = layoutManager
        rootView.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        // Taps on rows are routed through RecyclerItemClickListener to onItemClick and
        // onLongClick.
        rootView.findViewById<RecyclerView>(R.id.mRecyclerView).addOnItemTouchListener(RecyclerItemClickListener(activity,this))
    }

    override fun initData() {
        // Starts the first load through the refresh path, so the first page arrives as a
        // replacement rather than an append.
        view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
        view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener(this)
    }

    override fun onItemClick(view: View, position: Int) {
        val intent = Intent(activity, TopicDetailActivity::class.java)
        // Position indexes topicList, which the observers keep holding the same items, in the same
        // order, as the adapter.
        val currentData = topicList[position]
        intent.putExtra("heatNum",currentData.browseCnt.toInt())
        intent.putExtra("groupId",currentData.groupId)
        intent.putExtra("title",currentData.content)
        intent.putExtra("arrow",currentData.arrow)
        val pictures = currentData.pictures
        if (!pictures.isNullOrEmpty()){
            intent.putExtra("topicUrl",pictures[0].midPic.url)
        }
        // the first three topics in the list are the hot ones
        if (position < 3){
            intent.putExtra("isHot",true)
        }
        startActivity(intent)
    }

    override fun onLongClick(view: View, position: Int) {
    }

    override fun startObserve() {
        // On a failed request, ends whichever animation matches the current mode so the header or
        // footer does not keep spinning.
        mViewModel.mException.observe(this, object : Observer<Throwable> {
            override fun onChanged(t: Throwable?) {
                if (isLoadMore()){
                    view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                }else{
                    view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                }
            }
        })
        mViewModel.topicListLiveData.observe(this, object : Observer<MutableList<LifeShowData>> {
            override fun onChanged(t: MutableList<LifeShowData>?) {
                // Load-more appends the new page to both topicList and the adapter. Refresh swaps
                // the whole list instead.
                if (this@SocialHotTopicFragment.isLoadMore()){
                    this@SocialHotTopicFragment.view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                    this@SocialHotTopicFragment.topicList.addAll(t!!)
                    mAdapter.addAll(t!!)
                }else{
                    // Switches the layout to its empty state when a refresh returns nothing, and
                    // back to its content state otherwise.
                    if (t.isNullOrEmpty()){
                        this@SocialHotTopicFragment.view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).onLoadDataEmpty(true)
                    }else{
                        this@SocialHotTopicFragment.view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).onLoadDataSuccess()
                    }
                    this@SocialHotTopicFragment.view!!.findViewById<ZMRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                    // topicList becomes the delivered list, and the adapter is handed that same
                    // list, so later appends go through both.
                    this@SocialHotTopicFragment.topicList = t!!
                    mAdapter.updateData(this@SocialHotTopicFragment.topicList)
                }
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the load-more flag before requesting, so whichever observer fires treats the
        // result as a fresh first page.
        setLoadMore(false)
        mViewModel.getConvokeShowList("",isLoadMore())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With nothing loaded there is no last item to page from, so no request is made.
        if (topicList.isNullOrEmpty()){
            return
        }
        setLoadMore(true)
        // The cursor is the date of the last loaded item. For example, with 20 topics loaded it is
        // topicList[19].date.
        mViewModel.getConvokeShowList(topicList[topicList.size-1].date,isLoadMore())
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, using the same page id, so time on this screen is
        // measured.
        MobClickAgentUtil.onPageStart("802")
    }

    override fun onPause() {
        super.onPause()
        MobClickAgentUtil.onPageEnd("802")
    }

    override fun onDestroy() {
        // Reports how many topics were loaded when the fragment is destroyed. Nothing is sent if
        // none were loaded.
        if (!topicList.isNullOrEmpty()){
            MobClickAgentUtil.onEvent(
                SocialHotTopicFragment@ context,
                "89",
                topicList.size.toString()
            )
        }
        super.onDestroy()
    }

    /**
     * Holds the items behind the adapter, and supplies both the click lookup and the load-more
     * cursor.
     */
    private var topicList : MutableList<LifeShowData> = ArrayList()

}
