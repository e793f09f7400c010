/*
 * Builds a two-column staggered list in code, holding a head row and strategy cards, each drawn by
 * its own binder that reports clicks back here. The view model loads data in initData when it
 * allows automatic loading, and again when a downward scroll reaches the end; its live data
 * replaces all items. Clicks like a video through the data service, or open comments, sharing,
 * playback, a subject or a strategy page.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.fragment

import android.content.Intent
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mivotec.android.modulesocialshow.activity.DynamicDetailActivity
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutLeftScreenFragmentBinding
import com.mivotec.android.weathernchat.foreground.leftscreen.activity.VideoPlayActivity
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.LeftScreenHeadBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.ShortVideoBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.StrategyBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean
import com.mivotec.android.weathernchat.foreground.leftscreen.binder.LeftScreenHeadViewBinder
import com.mivotec.android.weathernchat.foreground.leftscreen.binder.StrategyViewBinder
import com.mivotec.android.weathernchat.foreground.leftscreen.callback.LeftScreenClickListener
import com.mivotec.android.weathernchat.foreground.leftscreen.view.SmartRecyclerView
import com.mivotec.android.weathernchat.foreground.leftscreen.viewmodel.LeftScreenViewModel
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.MainFragment
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.ZMShareDialog
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.ZMShareBean
import com.mivotec.weather.modulesharedsource.utils.ARouterUtil
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The left screen of the classic home: the short video and the campaigns on top, then the strategy
 * cards in two columns; more strategies load at the end of the list.
 */
class LeftScreenFragment : BaseVMFragment<LeftScreenViewModel, LayoutLeftScreenFragmentBinding>(),
    LeftScreenClickListener {

    private val mAdapter = MultiTypeAdapter()

    override fun providerVMClass() = LeftScreenViewModel::class.java

    override fun getLayoutId() = R.layout.layout_left_screen_fragment

    override fun initView() {
        mAdapter.register(LeftScreenHeadBean::class.java, LeftScreenHeadViewBinder(this))
        mAdapter.register(StrategyBean::class.java, StrategyViewBinder(this))
        // Created in code rather than in the layout, then added at index 0 of the root so it lies
        // beneath the existing children.
        val list = SmartRecyclerView(requireContext())
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = mAdapter
        // The back button floats over the list.
        binding.root.addView(list, 0, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits loading to downward scrolls, so the callback a layout pass sends
                // with dy 0 and scrolling back up request nothing.
                if (dy > 0 && !view.canScrollVertically(1)) mViewModel.loadLeftScreenData(requireContext(), false)
            }
        })
    }

    override fun initData() {
        // Whether the first load happens here is decided by the view model.
        if (mViewModel.canAutoLoadData()) mViewModel.loadLeftScreenData(requireContext(), false)
    }

    override fun setListener() {
        // Closes the slider menu of the enclosing MainFragment; when the fragment has another
        // parent, nothing happens.
        binding.leftScreenBackBtn.setOnClickListener {
            (parentFragment as? MainFragment)?.getBinding()?.sliderMenuLayout?.closeMenu()
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Observed with the view's lifecycle, so the observer is removed with the view and not
        // added twice when the view is recreated.
        mViewModel.getLeftScreenLiveData().observe(viewLifecycleOwner, Observer { state ->
            state?.data?.let {
                mAdapter.items = ArrayList(it)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * The request code follows the current state, so a liked video sends the cancel code. Only
     * after success is the local flag flipped and row 0 rebound, posted to the UI thread; errors
     * are ignored, so the button keeps its old state.
     */
    override fun onClickLike(video: ShortVideoBean) {
        // "070" likes, "071" takes the like back, as on the campaign page.
        DataLayerService.getDataService().thumbUpOrCancel(video.mShareId, if (video.mIsLike) "071" else "070",
            BaseData.getIns(requireContext()).userId, "1", object : ViewDataCallback<HttpResult<List<ThumbUp>>> {
                override fun onCompleted(responseFromPersist: HttpResult<List<ThumbUp>>) {
                    video.mIsLike = !video.mIsLike
                    // activity is null once the fragment is detached, so the rebind is skipped
                    // then.
                    activity?.runOnUiThread { mAdapter.notifyItemChanged(0) }
                }

                override fun onError(errCode: String?) {}
            })
    }

    override fun onClickComment(video: ShortVideoBean) {
        // The detail screen receives the video's share id as its key.
        startActivity(Intent(requireContext(), DynamicDetailActivity::class.java).putExtra("id", video.mShareId))
    }

    override fun onClickShare(video: ShortVideoBean) {
        ZMShareDialog(requireActivity(), ZMShareBean().apply {
            // The video's URL and description become the shared link and title.
            mShareUrl = video.mVideoUrl
            mShareTitle = video.mVideoDesc
        }).show()
    }

    override fun onClickPlay(video: ShortVideoBean) {
        // Playback receives the video's URL and description as extras.
        startActivity(Intent(requireContext(), VideoPlayActivity::class.java)
            .putExtra("video_url", video.mVideoUrl).putExtra("video_title", video.mVideoDesc))
    }

    override fun onClickSubject(subject: SubjectBean) {
        // The subject is passed whole to the router helper, which opens its detail.
        ARouterUtil.toSubjectDetailActivity(subject)
    }

    override fun onClickStrategy(strategy: StrategyBean) {
        // The strategy's jump URL and name open in the in-app web view.
        startActivity(Intent(requireContext(), WebViewActivity::class.java)
            .putExtra("url", strategy.mJumpUrl).putExtra("title", strategy.mName))
    }
}
