/*
 * Shows one shared post and its comment thread in a RecyclerView. The post arrives either as a
 * serialized WrappedShowData extra or, given only an id, is fetched through the view model before
 * any comments are requested. The adapter's items hold the post's top item at index 0, followed by
 * one comment row per entry of commentList, so commentList[i] is always rendered at items[i + 1].
 * Refresh reloads the first page, and load-more sends the comma-joined reply ids already held.
 * Like and comment changes edit the post's string counters in place, set needRefresh, and the
 * updated post is posted on the bus when the user leaves.
 */
package com.mivotec.android.modulesocialshow.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.socialize.UMShareAPI
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.adapter.DynamicCommentViewBinder
import com.mivotec.android.modulesocialshow.adapter.DynamicTopViewBinder
import com.mivotec.android.modulesocialshow.bean.DynamicCommentItem
import com.mivotec.android.modulesocialshow.bean.DynamicDetailTopItem
import com.mivotec.android.modulesocialshow.databinding.DynamicDetailActivityBinding
import com.mivotec.android.modulesocialshow.listener.DynamicDetailTopListener
import com.mivotec.android.modulesocialshow.view.DynamicCommentDialog
import com.mivotec.android.modulesocialshow.view.DynamicReportDialog
import com.mivotec.android.modulesocialshow.viewmodel.DynamicDetailModel
import com.mivotec.common.basedata.BaseData
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.ZMShareDialog
import com.mivotec.weather.modulesharedsource.base.model.CommentObject
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.base.model.ZMShareBean
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import kotlinx.android.synthetic.main.dynamic_detail_activity.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Acts as the refresh and load-more listener for the SmartRefresh layout, as the like callback for
 * the top row, and as the click callback for comment rows.
 */
class DynamicDetailActivity: BaseVMActivity<DynamicDetailModel, DynamicDetailActivityBinding>(), OnRefreshListener, OnLoadMoreListener,
    DynamicDetailTopListener, DynamicCommentViewBinder.OnDynamicCommentClickListener {

    /**
     * Stays null until initIntent finds the extra or wrappedShowLiveData delivers the fetched
     * post; guarded entry points return early while it is null, and the other paths dereference it
     * with !!.
     */
    private var socialData: WrappedShowData? = null
    private var mAdapter = MultiTypeAdapter()
    var items = Items()
    private lateinit var mDynamicTopViewBinder: DynamicTopViewBinder
    /**
     * Created in initView only when the post came with the intent, otherwise in the
     * wrappedShowLiveData observer, so opening it before either has run would touch an
     * uninitialized lateinit.
     */
    private lateinit var commentDialog: DynamicCommentDialog
    /**
     * Kept parallel to items, offset by one: replaced on refresh, appended on load-more, and
     * prepended to when a new top-level comment is posted.
     */
    private var commentList = mutableListOf<CommentObject>()
    /**
     * Read only by onRefresh, and only while socialData is null, to fetch the post by id.
     */
    private var id = ""

    /**
     * Set by any like or comment change; onTitleBackClick uses it to decide whether to broadcast
     * the edited post.
     */
    private var needRefresh = false
    private lateinit var popupWindow: PopupWindow

    override fun providerVMClass(): Class<DynamicDetailModel>? {
        return DynamicDetailModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.dynamic_detail_activity
    }

    /**
     * Both extras are read. If both are present the serialized post wins, because onRefresh falls
     * back to the id only while socialData is null.
     */
    override fun initIntent() {
        if (intent.getSerializableExtra("INTENT_CONST_1") != null && intent.getSerializableExtra("INTENT_CONST_1") is WrappedShowData) {
            socialData = intent.getSerializableExtra("INTENT_CONST_1") as WrappedShowData
            MobClickAgentUtil.onEvent(this, "84", socialData!!.shareId)
        }
        if (intent.getStringExtra("id") != null) {
            id = intent.getStringExtra("id")!!
            MobClickAgentUtil.onEvent(this, "84", id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window's own background drawable, so only the layout's background is drawn.
        window.setBackgroundDrawable(null)
    }

    override fun initView() {
        MobClickAgentUtil.onEvent(this, "83", "点击动态详情")
        setToolbarTitle(R.string.detail)
        showToolbarImgMenu(R.mipmap.ic_menu_more)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        // The top binder is kept in a field so comment and like counts can be pushed into the
        // visible header without rebinding the whole list.
        mDynamicTopViewBinder = DynamicTopViewBinder(this)
        mAdapter.register(DynamicDetailTopItem::class.java, mDynamicTopViewBinder)
        val dynamicCommentViewBinder = DynamicCommentViewBinder()
        dynamicCommentViewBinder.setListener(this)
        mAdapter.register(DynamicCommentItem::class.java, dynamicCommentViewBinder)

        // Without the post the dialog cannot be built yet; the wrappedShowLiveData observer
        // creates it once the fetched post arrives.
        if(socialData != null) {
            commentDialog = DynamicCommentDialog(this, socialData!!)
        }

        mRefreshLayout.setEnableLoadMore(true)
    }

    /**
     * Builds a fresh menu on each call: the post's owner gets a delete entry, and anyone else gets
     * shield and report entries. Shielding also finishes the screen. socialData must be non-null,
     * which onTitleRightClick checks.
     */
    private fun showPopupWindow() {
        val userId = BaseData.getIns(this).userId
        val contentView: View
        if(userId == socialData!!.usrId) {
            contentView = LayoutInflater.from(this).inflate(R.layout.dynamic_mine_more_pop_layout, null)
            // The owner's menu holds a single entry, so it is 117 by 51 dp against 117 by 95 dp
            // for the two-entry menu.
            popupWindow = PopupWindow(contentView, ScreenUtil.dp2px(this, 117f), ScreenUtil.dp2px(this, 51f))
            contentView.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
                mViewModel.deleteShare(this, socialData!!.groupId, socialData!!.shareId)
            }

        }else {
            contentView = LayoutInflater.from(this).inflate(R.layout.dynamic_more_pop_layout, null)
            popupWindow = PopupWindow(contentView, ScreenUtil.dp2px(this, 117f), ScreenUtil.dp2px(this, 95f))
            contentView.findViewById<TextView>(R.id.tvShielding).setOnClickListener {
                MobClickAgentUtil.onEvent(this, "86", socialData!!.shareId)
                mViewModel.shieldingUser(this, socialData!!.usrId)
                finish()
            }
            contentView.findViewById<TextView>(R.id.tvReport).setOnClickListener {
                DynamicReportDialog(this, socialData!!).show()
            }
        }

        popupWindow.contentView = contentView

        //设置可以获取焦点
        popupWindow.isFocusable = true
        //设置可以触摸弹出框以外的区域
        popupWindow.isOutsideTouchable = true

        // 更新popupwindow的状态
        popupWindow.setOnDismissListener {
            // Undoes the 0.618 dimming that onTitleRightClick applies when the menu opens.
            bgAlpha(1f)
        }

        // 以下拉的方式显示，并且可以设置显示的位置
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            // Shifted 74 dp to the left of the title-bar icon so the menu sits under it rather
            // than running off the right edge.
            popupWindow.showAsDropDown(ivTitleRight, -ScreenUtil.dp2px(this, 74f), 0)
        }
    }

    /**
     * With no post yet, autoRefresh fires onRefresh, which fetches the post by id. Otherwise the
     * header row is shown at once and the first comment page is requested directly.
     */
    override fun initData() {
        if (this.socialData == null) {
            mRefreshLayout.autoRefresh()
            return
        }
        updateLike()
        items.clear()
        var topItem = DynamicDetailTopItem()
        topItem.socialData = this.socialData!!
        items.add(topItem)
        mAdapter.items = items
        onRefresh(mRefreshLayout)
    }

    /**
     * A new top-level comment goes to commentList index 0 and items index 1, just below the
     * header, which keeps the one-position offset between the two lists.
     */
    override fun initLiveDataBus() {
        LiveDataBus.get().with("comment_dynamic_success", CommentObject::class.java).observe( this, Observer<CommentObject> { commentObject ->
            updateCommentNum()

            commentList.add(0, commentObject)
            val dynamicCommentItem = DynamicCommentItem()
            dynamicCommentItem.comment = commentObject
            items.add(1, dynamicCommentItem)
            mAdapter.notifyItemInserted(1)
        })

        LiveDataBus.get().with("comment_second_dynamic_success", CommentObject::class.java).observe( this, Observer<CommentObject> { commentObject ->
            updateCommentNum()
            // Finds the parent whose replyId matches the reply's originalReplyId, prepends the
            // reply to its children and bumps its string counter, e.g. "3" becomes "4". The row is
            // then refreshed at idx + 1.
            for (idx in 0 until commentList.size) {
                if (commentList[idx].replyId == commentObject.originalReplyId) {
                    val list = commentList[idx].comments.toMutableList()
                    list.add(0, commentObject)
                    commentList[idx].comments = list
                    var secondCommentCount = commentList[idx].secondCommCnt.toInt()
                    secondCommentCount += 1
                    commentList[idx].secondCommCnt = secondCommentCount.toString()
                    (items[idx+1] as DynamicCommentItem).comment = commentList[idx]
                    mAdapter.notifyItemChanged(idx+1)
                }
            }
        })
    }

    /**
     * The comment count is stored as a string, so "12" is parsed, incremented and written back as
     * "13" before the header is updated. Needs a non-null socialData.
     */
    private fun updateCommentNum() {
        needRefresh = true
        var commentCount = socialData!!.comments.toInt()
        commentCount += 1
        socialData!!.comments = commentCount.toString()
        mDynamicTopViewBinder.updateCommentNum(socialData!!)
    }

    override fun setListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        llLike.setOnClickListener {
            onClickLike()
        }
        llComment.setOnClickListener {
            if (socialData == null) {
                return@setOnClickListener
            }
            MobClickAgentUtil.onEvent(this, "88", socialData!!.shareId)
            commentDialog.show(null, false)
        }
        llShare.setOnClickListener {
            if (socialData == null) {
                return@setOnClickListener
            }
            MobClickAgentUtil.onEvent(this, "110", "点击分享-动态")
            val shareBean = ZMShareBean()
            val arrayList = socialData!!.picture
            // With no pictures the click does nothing, because the share uses the first picture's
            // thumbnail URL.
            if (arrayList.isEmpty()) {
                return@setOnClickListener
            }
            shareBean.type = ZMShareBean.ShareType.IMAGEURL
            // Only the first picture's thumbnail is shared; posts without pictures are not shared.
            shareBean.mShareUrl = arrayList[0].thumbUrl
            val zmShareDialog = ZMShareDialog(this, shareBean)
            zmShareDialog.show()
        }
    }

    /**
     * Broadcasts the edited post only if something changed, so the listing that opened this screen
     * can update its copy.
     */
    override fun onTitleBackClick() {
        if (needRefresh && socialData != null) {
            LiveDataBus.get().with("key_refresh_dynamic", WrappedShowData::class.java).postValue(socialData)
        }
        super.onTitleBackClick()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key takes the same path as the title-bar back button, so the broadcast
        // happens either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onTitleBackClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onTitleRightClick(view: View) {
        if (socialData != null) {
            showPopupWindow()
            bgAlpha(0.618f)
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private fun bgAlpha(bgAlpha: Float) {
        // Changing alpha on the activity's own window attributes fades the whole screen behind the
        // popup; 1f restores it.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    override fun startObserve() {
        super.startObserve()
        // A failed comment request ends whichever spinner is running, chosen by the isLoadMore
        // flag that onRefresh and onLoadMore set.
        mViewModel.mCommentException.observe(this, Observer {
            if (isLoadMore) {
                mRefreshLayout.finishLoadMore()
            } else {
                mRefreshLayout.finishRefresh()
            }
        })

        // extend5 "0" is treated as not liked. A successful toggle flips it and moves thumbUp by
        // one, e.g. "0" with "5" becomes "1" with "6". Both the header binder and the bottom like
        // icon are then refreshed.
        mViewModel.praiseLiveData.observe(this, Observer {
            if (it.result == "1") {
                needRefresh = true
                if (this.socialData!!.extend5 == "0") {
                    this.socialData!!.extend5 = "1"
                    var like = socialData!!.thumbUp.toInt()
                    like += 1
                    this.socialData!!.thumbUp = like.toString()
                } else {
                    this.socialData!!.extend5 = "0"
                    var like = socialData!!.thumbUp.toInt()
                    like -= 1
                    this.socialData!!.thumbUp = like.toString()
                }
                (this.items[0] as DynamicDetailTopItem).socialData = socialData!!
                mDynamicTopViewBinder.updateLike(this.socialData!!)
                updateLike()
            }
        })

        // On load-more the new rows are appended after the current items, e.g. 11 items (header
        // plus 10 comments) and 5 results give an insert at 11 of count 5. On refresh, items are
        // rebuilt from the header down and commentList is replaced by the result list.
        mViewModel.commentLiveData.observe(this, Observer {
            if (isLoadMore) {
                mRefreshLayout.finishLoadMore()
                val size = this.items.size
                for (comment in it) {
                    val commentItem = DynamicCommentItem()
                    commentItem.comment = comment
                    items.add(commentItem)
                }
                mAdapter.notifyItemRangeInserted(size, it.size)
                commentList.addAll(it)
            } else {
                mRefreshLayout.finishRefresh()
                this.items.clear()
                val topItem = DynamicDetailTopItem()
                topItem.socialData = this.socialData!!
                items.add(topItem)
                for (comment in it) {
                    val commentItem = DynamicCommentItem()
                    commentItem.comment = comment
                    items.add(commentItem)
                }
                mAdapter.items = this.items
                mAdapter.notifyDataSetChanged()
                commentList = it
            }
        })

        // Fetched replies are appended after the parent's current replies, unlike bus-delivered
        // replies, which are prepended. The parent is found through the first result's
        // originalReplyId, so a non-empty list is expected.
        mViewModel.secondaryCommentLiveData.observe(this, Observer {
            for (idx in 0 until commentList.size) {
                if (commentList[idx].replyId == it[0].originalReplyId) {
                    val comments = commentList[idx].comments.toMutableList()
                    comments.addAll(it)
                    commentList[idx].comments = comments
                    (items[idx + 1] as DynamicCommentItem).comment = commentList[idx]
                    mAdapter.notifyItemChanged(idx + 1)
                }
            }
        })

        mViewModel.deleteDynamicLiveData.observe(this, Observer {
            if (it) {
                ToastUtils.makeFailed(this, "删除成功").show()
                // Posts the deleted post's shareId so other screens can drop it before this one
                // closes.
                LiveDataBus.get().with("delete_dynamic_success", String::class.java).postValue(socialData!!.shareId)
                finish()
            } else {
                ToastUtils.makeFailed(this, "删除失败").show()
            }
        })

        // Runs after a fetch by id. It builds the comment dialog, shows the header, then calls
        // onRefresh, which now takes the comment branch because socialData is set.
        mViewModel.wrappedShowLiveData.observe(this, Observer {
            this.socialData = it
            commentDialog = DynamicCommentDialog(this, this.socialData!!)
            updateLike()
            items.clear()
            val topItem = DynamicDetailTopItem()
            topItem.socialData = this.socialData!!
            items.add(topItem)
            mAdapter.items = this.items
            onRefresh(mRefreshLayout)
        })

        mViewModel.wrappedShowException.observe(this, Observer {
            // Only the post fetch fails here, so the refresh spinner is the only one that needs
            // ending.
            mRefreshLayout.finishRefresh()
        })
    }

    /**
     * Uses the same "0" means not liked rule as the praise observer and onClickLike.
     */
    private fun updateLike() {
        if (socialData!!.extend5 == "0") {
            ivLike.setImageResource(R.mipmap.ic_detail_unlike)
        } else {
            ivLike.setImageResource(R.mipmap.ic_detail_like)
        }
    }

    override fun onClickLike() {
        if (socialData == null) {
            return
        }
        if (socialData!!.extend5 == "0") {
            // true asks for a like when not yet liked, and false asks to cancel one; the praise
            // observer flips the local state only after the server reports "1".
            mViewModel.thumbUpOrCancel(socialData!!.shareId, true, this)
        } else {
            mViewModel.thumbUpOrCancel(socialData!!.shareId, false, this)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Without a post there are no comments to load, so the post is fetched first and its
        // observer calls back into this method.
        if (this.socialData == null) {
            mViewModel.getShowInfoById(this, id)
            return
        }
        isLoadMore = false
        // An empty id string requests the first page.
        mViewModel.getComments(socialData!!.groupId, socialData!!.shareId, "", this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (socialData == null) {
            refreshLayout.finishLoadMore()
            return
        }
        isLoadMore = true
        val listIds = StringBuilder()
        // Joins the loaded reply ids with commas and no trailing comma, e.g. a, b, c gives
        // "a,b,c"; an empty list gives "".
        for (index in commentList.indices) {
            if (index == commentList.size - 1) {
                listIds.append(commentList[index].replyId)
            } else {
                listIds.append(commentList[index].replyId).append(",")
            }
        }
        mViewModel.getComments(socialData!!.groupId, socialData!!.shareId, listIds.toString(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the share SDK so share flows started from ZMShareDialog receive
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onChildClick(comment: CommentObject, isSecondaryComment: Boolean) {
        // The same dialog serves top-level comments and replies; the clicked comment and flag tell
        // it which one.
        commentDialog.show(comment, isSecondaryComment)
    }

    override fun onGetSecondaryComment(comment: CommentObject) {
        // Joins the ids of the replies already held under this comment, in the same way as
        // onLoadMore. The parent's replyId is passed so the result can be matched back in
        // secondaryCommentLiveData.
        val listIds = StringBuilder()
        for (index in comment.comments.indices) {
            if (index == comment.comments.size - 1) {
                listIds.append(comment.comments[index].replyId)
            } else {
                listIds.append(comment.comments[index].replyId).append(",")
            }
        }
        mViewModel.getSecondaryComment(this, socialData!!.groupId, listIds.toString(), comment.replyId)
    }
}
