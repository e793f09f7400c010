/*
 * Shows a full-screen image fetched from the data layer, then moves MainActivity on to its next
 * fragment. initData arms a 5-second fallback on a main-thread handler and starts a worker thread
 * that requests the image. On success the fallback is removed, and on the main thread Glide loads
 * the image and a 4-second countdown starts. The countdown relabels the skip button each second
 * and advances when it ends. Skipping removes the fallback and cancels the countdown before
 * advancing, and onDestroyView clears both so neither fires after the view is gone.
 */
package com.mivotec.android.weathernchat.foreground.splash.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentNewBinding
import com.mivotec.android.weathernchat.databinding.LayoutZm24FestivalBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity
import com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme
import com.mivotec.android.weathernchat.foreground.splash.viewmodel.PresetThemeModel
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.ZM24Data
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil

/**
 * Inflates its own LayoutZm24FestivalBinding in onCreateView instead of the binding type given to
 * the base class.
 */
class ZM24FestivalFragment : BaseVMFragment<PresetThemeModel, LayoutWelcomePageFragmentNewBinding>() {

    companion object {
        fun newInstance(): ZM24FestivalFragment {
            return ZM24FestivalFragment()
        }
    }

    private lateinit var mBinding: LayoutZm24FestivalBinding
    private var mContext: Context? = null
    /**
     * Bound to the main looper, so runnables posted from the data callback run on the UI thread.
     */
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Moves on if no image arrives. It stays armed on error and is removed on success, on skip and
     * in onDestroyView.
     */
    val daemonDelayRunnable = object : Runnable {
        override fun run() {
            turnNext()
        }
    }

    /**
     * 4000 ms in total with 1000 ms ticks.
     */
    val timer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2500 ms left shows as 2.
            mBinding.zm24FestivalSkip.text = java.lang.String.format("跳过 %ss", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            (requireActivity() as MainActivity).showNextFragment()
        }
    }

    override fun initView() {
        StatusBarUtil.setStatusBarTransparent(true, requireActivity())
        StatusBarUtil.getStatusBarHeight(requireActivity())
        mBinding.zm24FestivalSkip.setOnClickListener {
            // Both pending advances are dropped first, so only this click calls showNextFragment.
            mHandler.removeCallbacks(daemonDelayRunnable)
            timer?.cancel()
            (requireActivity() as MainActivity).showNextFragment()
        }
    }

    override fun initData() {
        super.initData()
        TAG = ZM24FestivalFragment::class.java.simpleName
        // 防止网络失败时辅助掉到home定时
        mHandler.postDelayed(daemonDelayRunnable, 5000);
        // The request runs off the main thread. Any view work in its callback is posted to
        // mHandler.
        Thread(object : Runnable {
            override fun run() {
                DataLayerService.getDataService()
                    .getPicsOf24Fastive(object : ViewDataCallback<HttpResultAlias<ZM24Data>> {
                        override fun onCompleted(responseFromPersist: HttpResultAlias<ZM24Data>) {
                            val imgUrl = responseFromPersist.data?.img
                            Log.d(TAG, "onCompleted: img " + imgUrl);
                            // From here only the countdown decides when to advance.
                            mHandler.removeCallbacks(daemonDelayRunnable)
                            // 去加载图片，之后显示
                            mHandler.post(object : Runnable {
                                override fun run() {
                                    // The page may have been left before the data came.
                                    if (view == null) return
                                    val factory: DrawableCrossFadeFactory =
                                        DrawableCrossFadeFactory.Builder(300)
                                            .setCrossFadeEnabled(true)
                                            .build()
                                    Glide.with(
                                        context!!
                                    )
                                        .load(imgUrl)
                                        .placeholder(R.drawable.bg_lunar_24_default)
                                        .transition(DrawableTransitionOptions.with(factory))
                                        .into(mBinding.zm24FestivalImg)
                                    // The countdown starts once the Glide request is issued, not
                                    // when the image finishes loading.
                                    timer.start()
                                }
                            })
                        }

                        // Nothing navigates here. The 5-second fallback still pending in mHandler
                        // advances the page.
                        override fun onError(errorCode: String) {
                            Log.d(TAG, "onError: " + errorCode)
                        }
                    })
            }
        }).start()
    }

    override fun providerVMClass(): Class<PresetThemeModel>? {
        return PresetThemeModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the application context rather than the activity.
        mContext = requireContext().applicationContext
        mBinding = LayoutZm24FestivalBinding.inflate(inflater)
        this.rootView = mBinding.root
        rootView.setOnTouchListener(this)
        initOperate()
        return rootView
    }

    fun turnNext() {
        (activity as MainActivity).showNextFragment()
    }

    private fun onDataChanged(themeSet: PreSetTheme) {
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, including the fallback and the
        // queued image runnable.
        mHandler.removeCallbacksAndMessages(null)
        timer.cancel()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.layout_zm_24_festival

}
