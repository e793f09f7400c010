/*
 * Shows a list of hot topics and a second list of topic search results, switching between them
 * when the search field is touched or Cancel is tapped. Hot topics load from the view model at
 * start and on pull-to-refresh. A keyboard search starts an auto-refresh of the search layout,
 * which reads the trimmed text and requests the first page; load-more passes the last result's
 * createTime as the cursor. Results come back through LiveData observers that use the shared
 * isLoadMore flag to decide whether to append or replace and which spinner to stop. Tapping an
 * item either posts it on LiveDataBus and closes, when opened with isAddTopic, or opens
 * TopicDetailActivity with the item's fields as extras.
 */
package com.mivotec.android.modulesocialshow.activity

import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.adapter.SearchHotTopicAdapter
import com.mivotec.android.modulesocialshow.adapter.SearchTopicAdapter
import com.mivotec.android.modulesocialshow.databinding.SocialSearchActivityBinding
import com.mivotec.android.modulesocialshow.viewmodel.SocialSearchModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.RecyclerItemClickListener
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.base.model.LifeShowData
import com.mivotec.weather.modulesharedsource.utils.KeyBoardUtils
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import kotlinx.android.synthetic.main.social_search_activity.*

/**
 * 话题搜索
 */
class SocialSearchActivity : BaseVMActivity<SocialSearchModel, SocialSearchActivityBinding>() {

    // When true, tapping either list hands the topic back through LiveDataBus and closes instead
    // of opening the detail screen.
    private var isAddTopic: Boolean = false

    // Replaced by each hot-list emission; hot click positions index into it, so it must hold
    // exactly what mAdapter shows.
    private var hotTopicList: List<LifeShowData> = mutableListOf()

    // Kept in step with the search adapter: emptied on Cancel, replaced on refresh, appended on
    // load-more; its last item's createTime is the paging cursor.
    private var searchList: MutableList<AbstractConvoke> = mutableListOf()

    private lateinit var mAdapter: SearchHotTopicAdapter

    private lateinit var mSearchAdapter: SearchTopicAdapter

    // Captured at refresh time and reused by load-more, so editing the field changes nothing until
    // the next refresh.
    private var searchKey: String = ""


    override fun providerVMClass(): Class<SocialSearchModel>? {
        return SocialSearchModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.social_search_activity
    }

    override fun initIntent() {
        // A missing extra means the normal browse mode.
        isAddTopic = intent.getBooleanExtra("isAddTopic", false)
    }

    override fun initView() {
        hideToolbar()

        mAdapter = SearchHotTopicAdapter(this)
        mSearchAdapter = SearchTopicAdapter(this)

        val linearLayoutManager = LinearLayoutManager(this)
        mHotRecyclerView.layoutManager = linearLayoutManager
        mHotRecyclerView.adapter = mAdapter
        etContent.inputType = InputType.TYPE_CLASS_TEXT
        etContent.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The cursor stays hidden until the field is touched, which marks the switch into search
        // mode.
        etContent.isCursorVisible = false
        mSearchRecyclerView.layoutManager = LinearLayoutManager(this)
        mSearchRecyclerView.adapter = mSearchAdapter
    }

    override fun initData() {
        mViewModel.getHotTopicList()
    }

    override fun setListener() {
        ivBack.setOnClickListener { finish() }

        // Returning false lets the EditText still handle the touch, so it keeps focus and the
        // keyboard opens as usual.
        etContent.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            etContent.isCursorVisible = true
            ivBack.visibility = View.GONE
            mHotRefreshLayout.visibility = View.GONE
            tvCancel.visibility = View.VISIBLE
            mSearchRefreshLayout.visibility = View.VISIBLE
            false
        }

        //取消
        tvCancel.setOnClickListener {
            etContent.isCursorVisible = false
            ivBack.visibility = View.VISIBLE
            mHotRefreshLayout.visibility = View.VISIBLE
            tvCancel.visibility = View.GONE
            mSearchRefreshLayout.visibility = View.GONE
            //清除上一次搜索到的数据
            searchList = mutableListOf()
            mSearchAdapter.updateData(searchList)
            etContent.setText("")
            KeyBoardUtils.closeKeyboard(this, etContent)
        }

        //点击键盘搜索
        etContent.setOnEditorActionListener { textView: TextView?, action: Int, event: KeyEvent? ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input consumes the action without reporting an event or searching.
                if (TextUtils.isEmpty(etContent.text.toString().trim())) { //内容为空，不到上报
                    return@setOnEditorActionListener true
                }
                MobClickAgentUtil.onEvent(this, "81", etContent.text.toString())
                // The search itself runs in the refresh listener below, which this auto-refresh
                // triggers.
                mSearchRefreshLayout.autoRefresh()
                KeyBoardUtils.closeKeyboard(this, etContent)
                return@setOnEditorActionListener true
            }
            false
        }

        //刷新控件
        mHotRefreshLayout.setOnRefreshListener { mViewModel.getHotTopicList() }
        //话题点击跳转
        mHotRecyclerView.addOnItemTouchListener(RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position comes from the adapter, so it is only valid while hotTopicList
                // matches mAdapter's data.
                val data = hotTopicList[position]
                if (isAddTopic) {//返回发布界面
                    LiveDataBus.get()
                            .with("add_hot_topic", LifeShowData::class.java)
                            .postValue(data)
                    finish()
                } else {
                    val intent = Intent(this@SocialSearchActivity, TopicDetailActivity::class.java)
                    intent.putExtra("heatNum", data.browseCnt.toInt())
                    intent.putExtra("groupId", data.groupId)
                    intent.putExtra("title", data.content)
                    intent.putExtra("arrow", data.arrow)
                    val pictures = data.pictures
                    // A cover URL is passed only when the topic has pictures; the first one's
                    // midPic is used.
                    if (!pictures.isNullOrEmpty()) {
                        intent.putExtra("topicUrl", pictures[0].midPic.url)
                    }
                    // The first three rows, positions 0 to 2, are marked hot on the detail screen.
                    if (position < 3) {
                        intent.putExtra("isHot", true)
                    }
                    startActivity(intent)
                }
            }

            override fun onLongClick(view: View, position: Int) {

            }
        }))

        //话题点击跳转
        mSearchRecyclerView.addOnItemTouchListener(RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Same index rule as the hot list: searchList must match mSearchAdapter's
                // contents.
                val data = searchList[position]
                if (isAddTopic) {//返回发布界面
                    LiveDataBus.get()
                            .with("add_search_topic", AbstractConvoke::class.java)
                            .postValue(data)
                    finish()
                } else {
                    val title = data.title
                    val intent = Intent(this@SocialSearchActivity, TopicDetailActivity::class.java)
                    intent.putExtra("heatNum", data.readCount.toInt())
                    intent.putExtra("groupId", data.id)
                    intent.putExtra("title", title)
                    // Unlike the hot list, the cover comes straight from convokeBg with no empty
                    // check.
                    intent.putExtra("topicUrl", data.convokeBg)
                    intent.putExtra("arrow", data.arrow)
                    if (position < 3) {
                        intent.putExtra("isHot", true)
                    }
                    startActivity(intent)
                }
            }

            override fun onLongClick(view: View, position: Int) {

            }
        }))

        //刷新控件
        mSearchRefreshLayout.setOnRefreshListener {
            // Clearing the flag before the request makes the observers replace the list and stop
            // the refresh rather than load-more.
            isLoadMore = false
            searchKey = etContent.text.toString().trim()
            // With no keyword the spinner is stopped so the layout is not left refreshing.
            if (TextUtils.isEmpty(searchKey)) { //刷新失败，状态归零
                mSearchRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            // "0" is sent as the cursor for a fresh search.
            mViewModel.searchConvokeShowList(searchKey, "0", isAddTopic)
        }
        //加载更多
        mSearchRefreshLayout.setOnLoadMoreListener {
            // With no results there is no createTime to page from, so load-more just ends.
            if (searchList.isEmpty()) { //刷新失败，状态归零
                mSearchRefreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            isLoadMore = true
            // For example, if the last shown item has createTime T, the next request asks for
            // results after cursor T with the same searchKey.
            mViewModel.searchConvokeShowList(searchKey,
                    searchList[searchList.size - 1].createTime, isAddTopic)
        }
    }

    override fun startObserve() {
        // Both mException observers run on any error: this one stops the hot refresh, the one
        // below stops the search refresh or load-more, so one failure stops both spinners.
        mViewModel.mException.observe(this, Observer<Throwable> { mHotRefreshLayout.finishRefresh() })

        mViewModel.topicListLiveData.observe(this, Observer<List<LifeShowData>> { lifeShowData ->
            hotTopicList = lifeShowData
            mHotRefreshLayout.finishRefresh()
            mAdapter.updateData(hotTopicList)
        })
        mViewModel.mException.observe(this, Observer<Throwable> {
            // isLoadMore, set by the last search request, picks which spinner to stop.
            if (isLoadMore) {
                mSearchRefreshLayout.finishLoadMore()
            } else {
                mSearchRefreshLayout.finishRefresh()
            }
        })

        mViewModel.searchListLiveData.observe(this, Observer<List<AbstractConvoke>> { it ->
            if (isLoadMore) { //加载更多
                mSearchRefreshLayout.finishLoadMore()
                // Appending to both the list and the adapter keeps positions aligned for clicks
                // and the next cursor.
                searchList.addAll(it)
                mSearchAdapter.addAll(it)
            } else { //下拉刷新
                // An empty first page tells the layout to show its empty state; otherwise it shows
                // normal content.
                if (it.isEmpty()) {
                    mSearchRefreshLayout.onLoadDataEmpty(true)
                } else {
                    mSearchRefreshLayout.onLoadDataSuccess()
                }
                mSearchRefreshLayout.finishRefresh()
                // The emitted list itself becomes searchList, so later load-more pages are
                // appended into that same list.
                searchList = it as MutableList<AbstractConvoke>
                mSearchAdapter.updateData(searchList)
            }
        })
    }
}
