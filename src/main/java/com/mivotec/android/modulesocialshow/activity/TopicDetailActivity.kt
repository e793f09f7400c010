/*
 * Shows one topic's header, with its title, image, blurred backdrop, heat count and trend arrow,
 * above a paged list of posts for that topic, all read from intent extras. Pull-to-refresh asks
 * the view model for the first page with cursor "0", and load-more passes the shareTime of the
 * last loaded post. Results come back through the view model's LiveData, and the flag set by
 * setLoadMore before each request decides whether rows are appended or replaced and which spinner
 * to close. dynamicList mirrors the adapter rows and is patched by hand on every change, including
 * bus events for edited, blocked and deleted posts.
 */
package com.mivotec.android.modulesocialshow.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.socialize.UMShareAPI
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.adapter.TopicDynamicDetailAdapter
import com.mivotec.android.modulesocialshow.databinding.TopicDetailActivityBinding
import com.mivotec.android.modulesocialshow.viewmodel.TopicDetailModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.ZMShareDialog
import com.mivotec.weather.modulesharedsource.base.model.VisionPicture
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.base.model.ZMShareBean
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.topic_detail_activity.*

class TopicDetailActivity : BaseVMActivity<TopicDetailModel, TopicDetailActivityBinding>(), OnRefreshListener, OnLoadMoreListener, TopicDynamicDetailAdapter.OnRecyclerViewItemClickListener {
    override fun getLayoutId(): Int {
        return R.layout.topic_detail_activity
    }

    override fun providerVMClass(): Class<TopicDetailModel>? {
        return TopicDetailModel::class.java
    }

    // Popularity count for the header; values of 10000 and up are shown in units of ten thousand.
    private var heatNum: Int = 0

    private var isHot: Boolean = false

    private lateinit var mAdapter: TopicDynamicDetailAdapter

    // Must stay index-aligned with the adapter rows, because the position-based click callbacks
    // and the notifyItem calls below index into it directly.
    private var dynamicList = mutableListOf<WrappedShowData>()

    private var title: String = ""

    private var topicUrl: String = ""

    private var groupId: String = ""

    // "1" shows the up icon and "2" the down icon; any other value, including the empty default,
    // hides the icon.
    private var arrow: String = ""

    // String fields are only overwritten when the extra exists, so absent extras leave the empty
    // defaults in place.
    override fun initIntent() {
        heatNum = intent.getIntExtra("heatNum", 0)
        if (intent.hasExtra("groupId")) {
            groupId = intent.getStringExtra("groupId")
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title")
        }
        if (intent.hasExtra("topicUrl")) {
            topicUrl = intent.getStringExtra("topicUrl")
        }
        isHot = intent.getBooleanExtra("isHot", false)
        if (intent.hasExtra("arrow")) {
            arrow = intent.getStringExtra("arrow")
        }
    }

    override fun initView() {
        hideToolbar()

        StatusBarUtil.setTranslucentForImageView(this@TopicDetailActivity, 0, clContent)
        // The status bar is made translucent over clContent, so its height is subtracted from
        // 124dp to keep the header's visible height fixed.
        ScreenUtil.setViewHeight(topView,
            ScreenUtil.dp2px(this@TopicDetailActivity, 124f) - ScreenUtil.getStatusHeight(this@TopicDetailActivity))

        mAdapter = TopicDynamicDetailAdapter(this@TopicDetailActivity, this@TopicDetailActivity)
        var manager = LinearLayoutManager(this@TopicDetailActivity)
        mRecyclerView.layoutManager = manager
        // Change animations are turned off just after this, so a row refreshed by
        // notifyItemChanged after a like is rebound in place without the change animation.
        mRecyclerView.adapter = mAdapter
        (mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun initLiveDataBus() {
        super.initLiveDataBus()
        // An edited post replaces the first entry with the same shareId; if the post is not
        // loaded, nothing changes.
        LiveDataBus.get().with("key_refresh_dynamic", WrappedShowData::class.java).observe(this@TopicDetailActivity, Observer { it ->
            var size = dynamicList.size
            for (i in 0 until size) {
                if (dynamicList[i].shareId == it.shareId) {
                    dynamicList[i] = it
                    mAdapter.setData(dynamicList)
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        })
    }

    override fun initData() {
        if (arrow == "1") { // up
            ivTopicHeatStatus.visibility = View.VISIBLE
            ivTopicHeatStatus.setBackgroundResource(R.mipmap.ic_hot_up)
        } else if (arrow == "2") { //down
            ivTopicHeatStatus.visibility = View.VISIBLE
            ivTopicHeatStatus.setBackgroundResource(R.mipmap.ic_hot_down)
        } else {  //flat
            ivTopicHeatStatus.visibility = View.GONE
        }

        if (isHot) {
            ivHot.visibility = View.VISIBLE
        }

        // Integer division drops the remainder, e.g. 25300 shows as 2万热度 while 9999 shows as
        // 9999热度.
        if (heatNum < 10000) {
            tvTopicHeat.text = StringBuffer().append(heatNum).append("热度")
        } else {
            tvTopicHeat.text = StringBuffer().append(heatNum / 10000).append("万热度")
        }

        tvTopic.text = title
        GlideImageLoader.create(ivTopic).loadImage(topicUrl)
        // The same image is loaded twice: sharp into ivTopic and blurred with radius 50 and
        // sampling 1 into ivTop as the backdrop.
        Glide.with(this).load(topicUrl)
            .apply(RequestOptions().transform(BlurTransformation(50, 1))).into(ivTop)

        // The first page is loaded through the refresh cycle, which reaches onRefresh with cursor
        // "0".
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    override fun setListener() {
        ivBack.setOnClickListener { finish() }

        searchView.setOnClickListener {
            MobClickAgentUtil.onEvent(this@TopicDetailActivity, "80", "点击搜索—话题详情")
            startActivity(Intent(this@TopicDetailActivity, SocialSearchActivity::class.java))
        }
    }

    override fun startObserve() {
        // On error only the active spinner is closed; the loaded rows are kept.
        mViewModel.mException.observe(this, Observer {
            if (isLoadMore()) {
                mRefreshLayout.finishLoadMore()
            } else {
                mRefreshLayout.finishRefresh()
            }
        })
        // On refresh the emitted list itself becomes dynamicList, so later edits here write into
        // that same list object.
        mViewModel.dynamicListLiveData.observe(this, Observer {
            if (isLoadMore()) {
                mRefreshLayout.finishLoadMore()

                dynamicList.addAll(it)
                mAdapter.addAll(it)
            } else {
                mRefreshLayout.finishRefresh()

                dynamicList = it
                mAdapter.updateData(dynamicList)
            }
        })
        // Only a result of "1" changes a row: extend5 flips between "0" and "1" and thumbUp moves
        // by one, e.g. "0" with "12" becomes "1" with "13".
        mViewModel.praiseLiveData.observe(this, Observer {
            if (it.result == "1") {
                for (i in 0 until dynamicList.size) {
                    if (dynamicList[i].shareId == it.id) {
                        var showData = dynamicList[i]
                        if (showData.extend5 == "0") { //点赞
                            showData.extend5 = "1"
                            showData.thumbUp = (showData.thumbUp.toInt() + 1).toString()
                        } else {  //取消点赞
                            showData.extend5 = "0"
                            showData.thumbUp = (showData.thumbUp.toInt() - 1).toString()
                        }

                        dynamicList[i] = showData
                        mAdapter.setData(dynamicList)
                        mAdapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        })
        // Posts by the blocked user are filtered into a new list and the adapter is fully
        // reloaded.
        LiveDataBus.get().with("shielding_user_success", String::class.java).observe(this, Observer { it ->
            var newList = mutableListOf<WrappedShowData>()
            for (item in dynamicList) {
                if (item.usrId != it) {
                    newList.add(item)
                }
            }
            dynamicList = newList
            mAdapter.updateData(dynamicList)
        })

        // After the first matching post is removed, the rows after it are rebound so each holds
        // its current position; e.g. deleting index 1 of 5 notifies the range from 1 with count 3.
        // Removing the last row skips that step.
        LiveDataBus.get().with("delete_dynamic_success", String::class.java).observe(this, Observer { shareId ->
            for (i in 0 until dynamicList.size) {
                if (shareId == dynamicList[i].shareId) {
                    dynamicList.removeAt(i)
                    mAdapter.notifyItemRemoved(i)
                    if (i != dynamicList.size) {
                        mAdapter.notifyItemRangeChanged(i, dynamicList.size - i)
                    }
                    break
                }
            }
        })
    }

    // Hides the bg_default view before the first-page request.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        setLoadMore(false)
        mViewModel.getDynamicListFromTopic(this@TopicDetailActivity, title, "0")
        bg_default.visibility = View.GONE
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        setLoadMore(true)
        // nothing to page after when the list is empty
        if (dynamicList.isEmpty()) {
            mRefreshLayout.finishLoadMore()
            return
        }
        // The last post's shareTime is the paging cursor for the next page.
        mViewModel.getDynamicListFromTopic(this@TopicDetailActivity, title, dynamicList[dynamicList.size - 1].shareTime)
    }

    // Opens the post detail with the whole WrappedShowData under the "INTENT_CONST_1" extra.
    override fun onItemClick(position: Int) {
        startActivity(Intent(this@TopicDetailActivity, DynamicDetailActivity::class.java).
            putExtra("INTENT_CONST_1", dynamicList[position]))
    }

    // extend5 "0" means the post is not yet liked, so a like is requested; otherwise the like is
    // cancelled. The row changes only when praiseLiveData reports the outcome.
    override fun onLike(position: Int) {
        var showData = dynamicList[position]
        if (showData.extend5 == "0") { //点赞
            mViewModel.thumbUpOrCancel(this, showData.shareId, true)
        } else {  //取消点赞
            mViewModel.thumbUpOrCancel(this, showData.shareId, false)
        }
    }

    override fun onComment(position: Int) {
        startActivity(Intent(this@TopicDetailActivity, DynamicDetailActivity::class.java).
            putExtra("INTENT_CONST_1", dynamicList[position]))
    }

    // Only the first picture's thumbUrl is shared as an image URL; a post with no pictures opens
    // no dialog.
    override fun onShare(position: Int) {
        MobClickAgentUtil.onEvent(this@TopicDetailActivity, "110", "点击分享-动态")
        var showData: WrappedShowData = dynamicList[position]
        var visionPictureList: List<VisionPicture> = showData.picture
        var bean = ZMShareBean()
        visionPictureList.takeIf { it.isNotEmpty() }?.let { pictureList ->
            bean.setType(ZMShareBean.ShareType.IMAGEURL)
            bean.setMShareUrl(pictureList[0].thumbUrl)
            ZMShareDialog(this, bean).show()
        }
    }

    // Forwards the result to UMShareAPI so the share SDK receives the outcome of the share screen
    // it launched.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this@TopicDetailActivity).onActivityResult(requestCode, resultCode, data)
    }

}
