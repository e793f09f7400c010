/*
 * Shows one subject in a two-column staggered list backed by a MultiTypeAdapter, with the subject
 * header and its topic posts each drawn by their own binder. The view model gets the subject from
 * the intent, loads the list in initData and again whenever the list reports a scroll at its end;
 * its live data replaces the whole list or rebinds one row. Binder clicks open a post, the winners
 * list or publishing, or toggle a like through the view model.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.activity

import android.content.Intent
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity
import com.mivotec.android.modulesocialshow.activity.PublishActivity
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutSubjectDetailBinding
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectTopicBean
import com.mivotec.android.weathernchat.foreground.leftscreen.binder.SubjectDetailViewBinder
import com.mivotec.android.weathernchat.foreground.leftscreen.binder.SubjectTopicViewBinder
import com.mivotec.android.weathernchat.foreground.leftscreen.callback.SubjectDetailClickListener
import com.mivotec.android.weathernchat.foreground.leftscreen.viewmodel.SubjectDetailViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.TopicData
import me.drakeet.multitype.MultiTypeAdapter

/**
 * A campaign (subject): its header with the prizes, then the posts of the campaign two per row; likes, the
 * winners list, a post's detail, and joining (publishing a post). Opened with the subject or its banner data
 * under "data".
 */
class SubjectDetailActivity : BaseVMActivity<SubjectDetailViewModel, LayoutSubjectDetailBinding>(),
        SubjectDetailClickListener {
    private val mAdapter = MultiTypeAdapter()

    override fun providerVMClass() = SubjectDetailViewModel::class.java

    override fun getLayoutId() = R.layout.layout_subject_detail

    override fun initIntent() {
        // Accepts either form of the extra and converts banner data to a SubjectBean; any other
        // value, or none, sets nothing.
        when (val data = intent.getSerializableExtra("data")) {
            is SubjectBean -> mViewModel.initSubjectBean(data)
            is TopicData -> mViewModel.initSubjectBean(SubjectBean.fromOriginalData(data))
        }
    }

    override fun initView() {
        // The title is set only when the view model already holds a subject.
        mViewModel.getSubjectData()?.let { setToolbarTitle(it.mSubjectName) }
        val recyclerView = RecyclerView(this)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager
        mAdapter.register(SubjectBean::class.java, SubjectDetailViewBinder(this))
        mAdapter.register(SubjectTopicBean::class.java, SubjectTopicViewBinder(this))
        // Added at child index 0 of the root frame, so it is drawn beneath the views already in
        // the layout.
        recyclerView.adapter = mAdapter
        // The join button floats over the list.
        binding.root.addView(recyclerView, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Checked on every scroll callback, in either direction, so a load is requested
                // each time the list reports a scroll while its end is showing.
                if (!view.canScrollVertically(1)) mViewModel.getSubjectDetailData(this@SubjectDetailActivity)
            }
        })
    }

    override fun setListener() {
        binding.attendSubjectBtn.setOnClickListener {
            startActivity(Intent(this, PublishActivity::class.java))
        }
    }

    override fun initData() {
        mViewModel.getSubjectDetailData(this)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.mSubjectDetailLiveData.observe(this, Observer { state ->
            state?.data?.let {
                // The adapter gets a copy, so later changes to the view model's list reach it only
                // through this observer.
                mAdapter.items = ArrayList(it)
                mAdapter.notifyDataSetChanged()
            }
        })
        mViewModel.mTopicUpdateLiveData.observe(this, Observer { state ->
            val index = state?.data ?: return@Observer
            if (index >= 0) mAdapter.notifyItemChanged(index)
        })
    }

    override fun onClickSubjectTopic(subject: SubjectTopicBean) {
        val data = subject.mSrcData ?: return
        // Without source data the click does nothing.
        startActivity(Intent(this, DynamicDetailActivity::class.java).putExtra("INTENT_CONST_1", data))
    }

    override fun onClickPrizeWinnerList(subject: SubjectBean) {
        startActivity(Intent(this, PrizeWinnerListActivity::class.java).putExtra("subject_id", subject.mSubjectId))
    }

    override fun onClickTopicLike(subject: SubjectTopicBean) {
        mViewModel.toggleTopicLike(this, subject)
    }
}
