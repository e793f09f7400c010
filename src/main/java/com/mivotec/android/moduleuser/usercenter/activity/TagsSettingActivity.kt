/*
 * Lets the user pick up to three tags from a full list and save them. initView sets up two grids,
 * one for the user's tags and one for all tags; each grid has its own adapter and TagBinder, and
 * both binders share one click listener. initData registers observers on two view-model streams
 * and then asks for all tags. A successful load fills both grids through onAllTagsChanged. Taps on
 * tags go to the view model's addTag and removeTag, and the toolbar text menu sends the added-tags
 * list to updateUserTags. A successful save closes the screen.
 */
package com.mivotec.android.moduleuser.usercenter.activity

import android.graphics.Color
import android.graphics.LightingColorFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutTagsSettingBinding
import com.mivotec.android.moduleuser.usercenter.bean.TagsData
import com.mivotec.android.moduleuser.usercenter.binder.TagBinder
import com.mivotec.android.moduleuser.usercenter.callback.OnTagClickListener
import com.mivotec.android.moduleuser.usercenter.viewmodel.TagSettingModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.TagAttr
import com.mivotec.weather.modulesharedsource.utils.ColorUtil
import com.mivotec.weather.modulesharedsource.utils.GridItemDecoration
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import me.drakeet.multitype.MultiTypeAdapter

class TagsSettingActivity : BaseVMActivity<TagSettingModel, LayoutTagsSettingBinding>() {

    private lateinit var mLoadFailView: View

    // 我的标签
    private lateinit var mAddedTagsRecyclerView: RecyclerView

    // 所有标签
    private lateinit var mAllTagsRecyclerView: RecyclerView

    private var mAddedTagsAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private var mAllTagsAdapter: MultiTypeAdapter = MultiTypeAdapter()

    private lateinit var mAddedTagBinder: TagBinder
    private lateinit var mAllTagBinder: TagBinder

    private lateinit var mInflater: LayoutInflater

    /**
     * Shared by both binders. The limit of three is checked against the items the added-tags
     * adapter currently holds, not against the view model. With three tags shown, a fourth tap is
     * rejected before addTag is called. A false result from addTag is reported as a duplicate tag.
     */
    private val onTagClickListener = object : OnTagClickListener {
        override fun onAddTag(tag: TagAttr) {
            // 标签数量不能大于3
            val addedTagCount: Int = mAddedTagsAdapter.items.size
            if (addedTagCount >= 3) {
                Toast.makeText(
                    applicationContext, "标签数量不能大于3",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            val success = mViewModel.addTag(tag)
            if (!success) {
                val sb = "标签" + tag.name + "已存在!"
                Toast.makeText(applicationContext, sb, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        override fun onRemoveTag(tag: TagAttr) {
            mViewModel.removeTag(tag)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_tags_setting
    }

    override fun initView() {
        mInflater = LayoutInflater.from(this)
        // 已设置的标签
        mAddedTagBinder = TagBinder(onTagClickListener, true)
        mAddedTagsAdapter.register(TagAttr::class.java, mAddedTagBinder)
        mAddedTagsRecyclerView = findViewById(R.id.added_tags_list)
        // Three columns. The last GridItemDecoration argument repeats this span count, so change
        // both together.
        mAddedTagsRecyclerView.layoutManager = GridLayoutManager(applicationContext, 3)
        mAddedTagsRecyclerView.addItemDecoration(
            GridItemDecoration(
                applicationContext,
                16, 10, true, true, 3
            )
        )
        mAddedTagsRecyclerView.adapter = mAddedTagsAdapter

        // 所有标签
        mAllTagBinder = TagBinder(onTagClickListener, false)
        mAllTagsAdapter.register(TagAttr::class.java, mAllTagBinder)
        mAllTagsRecyclerView = findViewById(R.id.all_tags_list)
        // Four columns. As with the added grid, the decoration's last argument must match this
        // span count.
        mAllTagsRecyclerView.layoutManager = GridLayoutManager(applicationContext, 4)
        mAllTagsRecyclerView.addItemDecoration(
            GridItemDecoration(
                applicationContext,
                7, 10, true, true, 4
            )
        )
        mAllTagsRecyclerView.adapter = mAllTagsAdapter

        // 加载失败显示的View
        mLoadFailView = findViewById(R.id.zmLoadFailedView)
        // Retry only sends the request again. The allTagsLiveData observer switches the fail view
        // and the container as the new status arrives.
        mLoadFailView.setOnClickListener {
            // 重试加载所有标签
            mViewModel.getAllTags(applicationContext)
        }
    }

    override fun initOperate() {
        super.initOperate()
        hideToolbarDivider()

        StatusBarUtil.setTransparentForImageViewInFragment(this, this.getToolbarView())

        setToolbarTitle("设置标签")
        setToolbarTitleColor()
        showToolbarTxtMenu("完成", Color.WHITE)

        getMRootView().setBackgroundResource(R.drawable.bg_user_main_header)
        setToolbarBackBtnDrawable(null, LightingColorFilter(Color.WHITE, Color.WHITE))
        setToolbarBackgroundColor(ColorUtil.getColor(applicationContext, R.color.transparent))
    }

    override fun providerVMClass(): Class<TagSettingModel> {
        return TagSettingModel::class.java
    }

    override fun initData() {
        // Shown before the observers exist so the dialog is visible before any LOADING state
        // arrives. It is hidden on FAIL or inside onAllTagsChanged.
        showDialogLoading()
        // On SUCCESS the loading dialog is hidden by onAllTagsChanged, not here. The fail view is
        // hidden and the all-tags container is shown.
        mViewModel.allTagsLiveData.observe(this, { result: StateData<TagsData> ->
            when (result.status) {
                StateData.Status.LOADING -> {
                    showDialogLoading()
                    mLoadFailView.visibility = View.INVISIBLE
                }
                StateData.Status.SUCCESS -> {
                    onAllTagsChanged(result.data)
                    mLoadFailView.visibility = View.INVISIBLE
                    val containLay: LinearLayout = findViewById(R.id.all_tag_container)
                    containLay.visibility = View.VISIBLE
                }
                StateData.Status.FAIL -> {
                    hideDialogLoading()
                    mLoadFailView.visibility = View.VISIBLE
                    val containLay: LinearLayout = findViewById(R.id.all_tag_container)
                    containLay.visibility = View.INVISIBLE
                }
                else -> {
                    Log.e(TAG, "Unexpected result.")
                }
            }
        })
        // On SUCCESS the dialog is hidden and the screen closes. On FAIL it stays open and shows
        // the message, or "未知错误" when the message is null.
        mViewModel.tagUpdateResult.observe(this,
            { result: StateData<*> ->
                when (result.status) {
                    StateData.Status.LOADING -> {
                        showDialogLoading()
                    }
                    StateData.Status.SUCCESS -> {
                        hideDialogLoading()
                        finish()
                    }
                    StateData.Status.FAIL -> {
                        hideDialogLoading()
                        Toast.makeText(
                            applicationContext,
                            "保存标签失败: " + (result.message ?: "未知错误"),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else -> {
                        Log.e(TAG, "Unexpected result.")
                    }
                }
            })
        // Called only after both observers are registered.
        mViewModel.getAllTags(applicationContext)
    }

    override fun onTitleMenuClick() {
        val addedTags = mAddedTagsAdapter.items
        // An empty list blocks saving, so at least one tag must remain added before updateUserTags
        // is called.
        if (addedTags == null || addedTags.isEmpty()) {
            Toast.makeText(applicationContext, "请先添加标签", Toast.LENGTH_SHORT).show()
            return
        }
        // The cast holds because this adapter registers only TagAttr and gets its items from
        // mMyTags.
        @Suppress("UNCHECKED_CAST")
        mViewModel.updateUserTags(applicationContext, mAddedTagsAdapter.items as List<TagAttr>)
    }

    private fun onAllTagsChanged(data: TagsData?) {
        hideDialogLoading()
        // A successful result with no data closes the screen instead of showing empty grids.
        if (data == null) {
            finish()
            return
        }
        // Both adapters get new lists and are fully redrawn. Any tags added or removed before this
        // point are replaced by the view model's data.
        mAddedTagsAdapter.items = data.mMyTags
        mAddedTagsAdapter.notifyDataSetChanged()
        mAllTagsAdapter.items = data.mAllTags
        mAllTagsAdapter.notifyDataSetChanged()
    }
}
