/*
 * Shows a three-image onboarding pager on the welcome screen. onCreateView inflates the outer
 * binding and gives it the splash listener as its click variable. Once onStart is called, the
 * listener inflates the pager layout into the content container and sets up the skip view, the
 * page-change handling, the image adapter and the indicator. The pager's skip view, the enter view
 * on the last page and onSkip all call turnNext, which writes false to firstInitial and asks
 * MainActivity to show its next fragment. The view model is observed and asked to load preset
 * themes, but the callback that receives them has an empty body.
 */
package com.mivotec.android.weathernchat.foreground.splash.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentNewBinding
import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentNewViewPaperBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity
import com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme
import com.mivotec.android.weathernchat.foreground.splash.callback.OnSplashListener
import com.mivotec.android.weathernchat.foreground.splash.viewmodel.PresetThemeModel
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil

/**
 *欢迎界面fragment
 */
class WelcomePageFragment2 : BaseVMFragment<PresetThemeModel, LayoutWelcomePageFragmentNewBinding>() {

    companion object {
        fun newInstance(): WelcomePageFragment2 {
            return WelcomePageFragment2()
        }
    }

    lateinit var mContext: Context
    lateinit var mBinding: LayoutWelcomePageFragmentNewBinding
    lateinit var mBindingViewPaper: LayoutWelcomePageFragmentNewViewPaperBinding
    /**
     * Holds the drawable resource ids for the pages and is filled in initData. The adapter count
     * and the last-page check read it, so calling onStart before initData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imgList: Array<Int>
    /**
     * Makes the status bar transparent over the host activity.
     */
    override fun initView() {
        StatusBarUtil.setStatusBarTransparent(true, requireActivity())
        StatusBarUtil.getStatusBarHeight(requireActivity())
    }

    override fun initData() {
        super.initData()
        mViewModel.presetThemeLiveData.observe(this, Observer { presetTheme ->
            onDataChanged(presetTheme)
        })
        mViewModel.getPresetTheme(mContext)
        // There are three pages, shown in this order. Their last index, 2, is the page that shows
        // the enter view.
        imgList = arrayOf(
            R.drawable.welcome_page_fragment_viewpage_bg_01,
            R.drawable.welcome_page_fragment_viewpage_bg_02,
            R.drawable.welcome_page_fragment_viewpage_bg_03
        )
    }

    override fun providerVMClass(): Class<PresetThemeModel>? {
        return PresetThemeModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = requireContext().applicationContext
        mBinding = LayoutWelcomePageFragmentNewBinding.inflate(inflater)
        setRootView(mBinding.root)
        rootView.setOnTouchListener(this)
        // The listener is attached to the binding before initOperate runs, and before the view is
        // returned.
        mBinding.click = mOnSplashListener
        initOperate()
        return rootView
    }

    /**
     * 预设主题皮肤数据加载回调函数
     * @param themeSet PreSetTheme
     */
    private fun onDataChanged(themeSet: PreSetTheme) {
    }

    /**
     * 跳到下一页
     */
    fun turnNext() {
        // requireActivity throws if the fragment is detached. The cast requires the host to be
        // MainActivity and throws ClassCastException for any other host.
        SPUtils.put(requireActivity(), "firstInitial", false)
        (requireActivity() as MainActivity).showNextFragment()
    }

    private val mOnSplashListener: OnSplashListener =
        object : OnSplashListener {
            override fun onStart() {
                //创建viewpager
                val bindingViewPaper: ViewDataBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_welcome_page_fragment_new_view_paper,
                    mBinding.welcomeFragmentNewViewContent,
                    true
                )

                // The cast holds because the inflated layout is the one this binding class is
                // generated from.
                mBindingViewPaper = bindingViewPaper as LayoutWelcomePageFragmentNewViewPaperBinding
                //跳过
                mBindingViewPaper.welcomeFragmentNewSkip.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        turnNext()
                    }

                })
                mBindingViewPaper.welcomeFragmentNewViewPaper.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // With three images, the enter view appears only at position 2, and
                        // swiping back to an earlier page hides it again. Its click listener is
                        // set again on each visit to the last page, replacing the previous one.
                        if(position==(imgList.size-1)){
                            mBindingViewPaper.welcomeFragmentNewEnter.visibility=View.VISIBLE
                            mBindingViewPaper.welcomeFragmentNewEnter.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    turnNext()
                                }

                            })
                        }else{
                            mBindingViewPaper.welcomeFragmentNewEnter.visibility=View.GONE
                        }

                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })
                // Each page is a full-size ImageView stretched with FIT_XY, created on demand and
                // added to the container. isViewFromObject compares by equality because
                // instantiateItem returns the view itself as the page key.
                mBindingViewPaper.welcomeFragmentNewViewPaper.adapter = object : PagerAdapter(){
                    override fun isViewFromObject(view: View, `object`: Any): Boolean {
                        return view==`object`
                    }

                    override fun getCount(): Int {
                        return imgList.size
                    }

                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        val imageView=ImageView(mContext)
                        imageView.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                        imageView.scaleType= ImageView.ScaleType.FIT_XY
                        // Loads the drawable whose id sits at this position in imgList, using the
                        // fragment's resources.
                        imageView.setImageDrawable(resources.getDrawable(imgList[position]))
                        container.addView(imageView)
                        return imageView
                    }

                    override fun destroyItem(container: View, position: Int, `object`: Any) {
                    }


                }
                // notifyChange asks data binding to re-evaluate every bound expression of the
                // pager binding.
                mBindingViewPaper.notifyChange()
                // The indicator is linked only after the adapter is set, so the pager it receives
                // already has its three pages.
                mBindingViewPaper.welcomeFragmentNewIndicator.setUpWidthViewPager(mBindingViewPaper.welcomeFragmentNewViewPaper)
            }

            // Leaves through the same path as the skip and enter views.
            override fun onSkip() {
                turnNext()
            }

        }


    override fun getLayoutId(): Int {
        return R.layout.layout_welcome_page_fragment_new
    }

}
