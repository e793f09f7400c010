/*
 * Shows the social home screen: an auto-playing banner of topics with a dot indicator, two tabs
 * ("nearby" and "hot topic") in a ViewPager, a message badge and a publish entry. initIntent reads
 * the city id, and initData uses it to build both tab fragments and to ask the view model for the
 * topic list. startObserve turns the view model's banner emissions into banner images and an
 * indicator, and its count emissions into the badge. initIntent has to run before initData,
 * because cityId is only read when the fragments are created and the topics are requested. The
 * publish button leads either to capture or to a gallery picker, whose result is passed on to
 * PublishActivity.
 */
package com.mivotec.android.modulesocialshow.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.youth.banner.listener.OnBannerListener
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.adapter.BaseFragmentItemAdapter
import com.mivotec.android.modulesocialshow.databinding.SocialMainActivityBinding
import com.mivotec.android.modulesocialshow.fragment.SocialHotTopicFragment
import com.mivotec.android.modulesocialshow.fragment.SocialNearFragment
import com.mivotec.android.modulesocialshow.util.GlideEngine
import com.mivotec.android.modulesocialshow.view.BannerCircleNavigator
import com.mivotec.android.modulesocialshow.view.SocialStickyNavLayout
import com.mivotec.android.modulesocialshow.viewmodel.SocialMainModel
import com.mivotec.common.basedata.BaseData
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.TopicData
import com.mivotec.weather.modulesharedsource.utils.ARouterUtil
import com.mivotec.android.modulesocialshow.util.DynamicBannerImageLoader
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.view.CustomBottomPicker

import kotlinx.android.synthetic.main.social_main_activity.*

/**
 * @description: 分享首页
 */
class SocialMainActivity:BaseVMActivity<SocialMainModel, SocialMainActivityBinding>() {

    // Created in initView and null before then, which is why the banner scroll callback reaches it
    // through ?.; its circle count is set later, when banner data arrives.
    private var mCircleNavigator: BannerCircleNavigator? = null
    // Passed to both fragments and to the topic request; keeps its initial value when the intent
    // has no such extra.
    private var cityId = "";
    // Replaced as a whole by each bannerLiveData emission; banner click positions index into it,
    // so it must stay in step with the image list built from it.
    private var bannerList: MutableList<TopicData> = ArrayList<TopicData>()

    override fun providerVMClass(): Class<SocialMainModel>? {
        return SocialMainModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.social_main_activity
    }

    // The extra is only copied when present, which is what makes the !! on the second read hold.
    public override fun initIntent() {
        if (null != intent.getStringExtra("INTENT_CONST_1")) {
            cityId = intent.getStringExtra("INTENT_CONST_1")!!;
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window background drawable so only the layout's own views paint the screen.
        window.setBackgroundDrawable(null)
    }

    public override fun initView() {
        //Banner高度
        val bannerHeight = (ScreenUtil.getScreenWidth(this) / 2.6f).toInt()
        ScreenUtil.setViewHeight(mBanner, bannerHeight)
        //占位高度
        ScreenUtil.setViewHeight(topView, bannerHeight - ScreenUtil.dp2px(this, 8F))
        hideToolbar()
        //banner
        mBanner.setImageLoader(DynamicBannerImageLoader())
        //设置banner样式
        mBanner.setBannerStyle(0)
        mCircleNavigator = BannerCircleNavigator(this)
        if (null != mCircleNavigator) {
            mCircleNavigator?.setCircleColor(Color.LTGRAY)
        }
        // The navigator starts with no circles; the bannerLiveData observer sets the count and
        // refreshes it.
        mMagicIndicator.navigator = mCircleNavigator

    }

    override fun initLiveDataBus() {
        // Only the nearby tab's label changes on a city search result; cityId, the fragments and
        // the topic list are left as they are.
        LiveDataBus.get().with("search_city_result", CityIdentityInfo::class.java).observe(this,
            object : Observer<CityIdentityInfo> {
                override fun onChanged(cityIdentityInfo: CityIdentityInfo) {
                    tvNear.text = cityIdentityInfo.cityName
                }
            })
    }


    // List order fixes the page indices used everywhere else: 0 is nearby, 1 is hot topic,
    // matching setTabStatus and the tab click handlers.
    private fun initFragments(): MutableList<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        //附近
        fragmentList.add(SocialNearFragment.newInstance(cityId))
        //热门话题
        fragmentList.add(SocialHotTopicFragment.newInstance(cityId))
        return fragmentList;
    }

    override fun initData() {
        // The topic request's answer arrives asynchronously through bannerLiveData, which
        // startObserve handles.
        mViewPager.adapter = BaseFragmentItemAdapter(supportFragmentManager, initFragments())
        mViewModel.getTopicList(cityId, this)

    }

    override fun onStart() {
        super.onStart()
        // Auto-play is paired with onStop, so the banner only cycles while the activity is
        // visible.
        mBanner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBanner.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        // The unread count is re-requested on every resume, so the badge reflects messages read on
        // other screens.
        mViewModel.getUsrInteractNewMsgCount(this)
    }

    override fun setListener() {

        ivMessage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                MobClickAgentUtil.onEvent(this@SocialMainActivity, "83", "点击消息")
                // A logged-out user is sent to login and the badge is left as is; only a logged-in
                // tap hides it before opening messages.
                if (!BaseData.getIns(this@SocialMainActivity).isLogin) {
                    ARouterUtil.toLoginActivity()
                    return
                }
                ivMessageNum.visibility = View.GONE
                ARouterUtil.toMyMessageActivity()
            }
        })

        rlNear.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Tapping the nearby tab while it is already shown opens city switching; tapping
                // it from the other tab only switches pages.
                if (mViewPager.currentItem == 0) {
                    MobClickAgentUtil.onEvent(this@SocialMainActivity, "83", "点击切换地域")
                    ARouterUtil.toSwitchCityActivity()
                }
                mViewPager.setCurrentItem(0);
                // setCurrentItem also fires onPageSelected when the page actually changes, so the
                // styling can be applied twice; both calls set the same state.
                setTabStatus(0)
            }
        })

        rlHotTopic.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                MobClickAgentUtil.onEvent(this@SocialMainActivity, "83", "点击热门话题")
                mViewPager.setCurrentItem(1);
                setTabStatus(1)
            }
        })

        ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        searchView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                MobClickAgentUtil.onEvent(this@SocialMainActivity, "80", "点击搜索—天姬首页")
                startActivity(Intent(this@SocialMainActivity, SocialSearchActivity::class.java))
            }
        })

        //ViewPage滚动监听
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab styling in step with swipes, not just with taps.
                setTabStatus(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        ivPublish.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                clickCamera()
            }
        })

        mBanner.setOnBannerListener(object : OnBannerListener{
            override fun OnBannerClick(position: Int) {
                // The click position indexes bannerList directly, which relies on the images
                // having been set in the same order as that list.
                MobClickAgentUtil.onEvent(this@SocialMainActivity, "82", bannerList[position].groupId)
               ARouterUtil.toSubjectDetailActivity(bannerList[position])
            }
        })

        mBanner.setOnPageChangeListener(object :  ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Only scroll progress is forwarded, and that alone moves the indicator dots.
                mCircleNavigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        mSocialStickyNavLayout.setScrollChangeListener(object :  SocialStickyNavLayout.ScrollChangeListener{
            override fun onScroll(moveRatio: Float) {
                // The layout's scroll ratio is used as the alpha of the gradient overlay.
                gradientView.alpha = moveRatio
            }

        })

    }

    private fun clickCamera() {
        MobClickAgentUtil.onEvent(this@SocialMainActivity, "83", "点击拍照")
        // Picker rows map by position: 0 opens capture, 1 opens the gallery; any other position
        // and cancel do nothing.
        CustomBottomPicker(this@SocialMainActivity).showAlert(
            resources.getStringArray(R.array.photo_array),
            object : CustomBottomPicker.OnPickerSelectListener {
                override fun onSelectItem(position: Int) {
                    if (position == 0) {
                        startActivity(Intent(this@SocialMainActivity, CaptureActivity::class.java))
                    } else if(position == 1){
                        //相册
                        openPhotoSelect()
                    }
                }

                override fun onCancel() {

                }

            })

    }

    // Multi-select of 1 to 6 images with compression, no camera cell in the grid and no
    // preselected items; the selection comes back through onActivityResult under CHOOSE_REQUEST.
    fun openPhotoSelect(){
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_white_style)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(6)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .isCamera(false)
            .isZoomAnim(true)
            .compress(true)
            .synOrAsy(false)
            .selectionMedia(ArrayList<LocalMedia>())
            .minimumCompressSize(50)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun startObserve() {
        mViewModel.redCountLiveData.observe(this, object : Observer<Int> {
            override fun onChanged(count: Int) {
                // Zero or a negative count hides the badge rather than showing a number.
                if (count > 0){
                    ivMessageNum.visibility = View.VISIBLE
                    ivMessageNum.text = count.toString()
                }else{
                    ivMessageNum.visibility = View.GONE
                }
            }
        })

        mViewModel.bannerLiveData.observe(this, object : Observer<MutableList<TopicData>>{
            override fun onChanged(list: MutableList<TopicData>?) {
                // Assumes the view model never emits null; a null value would throw here.
                bannerList = list!!
                val bannerImgList = ArrayList<String>()
                for (data in bannerList) {
                    bannerImgList.add(data.imgUrl)
                }
                // Each dot takes 7 dp and the last gap of 3 dp is dropped: 5 banners at density 2
                // give 14 × 5 - 6 = 64 px.
                ScreenUtil.setViewWidth(mMagicIndicator, ScreenUtil.dp2px(this@SocialMainActivity, 7F) * bannerList.size - ScreenUtil.dp2px(this@SocialMainActivity, 3F))
                mCircleNavigator?.setCircleCount(bannerList.size)
                mCircleNavigator?.notifyDataSetChanged()
                // Images are set before start() so the banner begins with the new list.
                mBanner.setImages(bannerImgList)
                mBanner.start()
            }
        })
    }

    // Position 0 styles the nearby tab as selected; every other position styles hot topic as
    // selected.
    fun setTabStatus(position: Int) {
        if (position == 0) {
            tvNear.setTextColor(ContextCompat.getColor(this, R.color.sub_text_color))
            tvHotTopic.setTextColor(ContextCompat.getColor(this, R.color.text_color_6))
            tvNear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvHotTopic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            ivNearSlider.visibility = View.VISIBLE
            ivTopicSlider.visibility = View.GONE
        } else {
            tvHotTopic.setTextColor(ContextCompat.getColor(this, R.color.sub_text_color))
            tvNear.setTextColor(ContextCompat.getColor(this, R.color.text_color_6))
            tvHotTopic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvNear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            ivTopicSlider.visibility = View.VISIBLE
            ivNearSlider.visibility = View.GONE
        }



    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, as is any request code other than the gallery
        // picker's.
        if(resultCode == RESULT_OK){
            when(requestCode){
                PictureConfig.CHOOSE_REQUEST ->{
                    // 图片选择
                    val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    // The path logging has no effect on the flow; the list is forwarded unchanged.
                    for (media in selectList) {
                        Log.i(
                            TAG,
                            "压缩---->" + media.getCompressPath()
                        )
                        Log.i(
                            TAG,
                            "原图---->" + media.path
                        )
                        Log.i(
                            TAG,
                            "裁剪---->" + media.getCutPath()
                        )
                        Log.i(
                            TAG,
                            "Android Q 特有Path---->" + media.getAndroidQToPath()
                        )
                    }
                    var selectMedia = LocalMediaFolder()
                    // The selection is wrapped in a LocalMediaFolder so the whole list travels as
                    // a single extra.
                    selectMedia.setData(selectList)
                    val publishIntent = Intent(this, PublishActivity::class.java)
                    // Uses the same extra key this activity reads its city id from, here carrying
                    // the media folder.
                    publishIntent.putExtra("INTENT_CONST_1", selectMedia)
                    startActivity(publishIntent)

                }
            }
        }
    }

}
