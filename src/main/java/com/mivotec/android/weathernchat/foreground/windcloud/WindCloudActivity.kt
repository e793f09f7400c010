/*
 * Shows a two-page screen, with a satellite cloud map first and a typhoon path second, each in its
 * own web-view fragment inside a ViewPager2 that the user cannot swipe. A tab strip above the
 * pager switches the pages, and the page index passed in the launch intent picks the page shown
 * first. The fragments are created in initData from the intent's lat, lon and desc extras, but the
 * adapter made in initView reads that list only when the pager asks for pages. The companion
 * starter puts in all four extras that the activity reads.
 */
package com.mivotec.android.weathernchat.foreground.windcloud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.utils.ViewPager2Helper
import com.mivotec.android.weathernchat.databinding.LayoutWindCloudActivityBinding
import com.mivotec.android.weathernchat.databinding.LayoutWindCloudWebActivityBinding
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.utils.UrlManager
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 台风路径+卫星云图界面
 */
class WindCloudActivity : BaseActivity<LayoutWindCloudActivityBinding>() {

    /**
     * Page index to show once the pager is set up. It is 0 (satellite cloud) when the intent
     * carries no "index" extra.
     */
    private var mInitialIndex = 0 // 初始界面索引
    /**
     * The positions here must follow the order of mTabTitles: 0 is the satellite cloud page and 1
     * is the typhoon path page.
     */
    private lateinit var mFragmentList: ArrayList<BaseWebViewFragment<LayoutWindCloudWebActivityBinding>>
    private lateinit var mAdapter: FragmentStateAdapter

    /**
     * Tab labels as string resource ids. The size of this list sets the tab count and the pager's
     * offscreen limit.
     */
    val mTabTitles = mutableListOf(R.string.satellite_cloud_picture, R.string.typhoon_path)

    override fun initOperate() {
        super.initOperate()
        mInitialIndex = intent.getIntExtra("index", 0)
    }

    fun removeActivityBackground() {
        window.setBackgroundDrawable(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_wind_cloud_activity
    }

    override fun keepToolbar(): Boolean {
        return false
    }


    override fun initView() {
        // 配置ViewPager2
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }

        binding.ivBackBtn.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Each of these extras is unwrapped with !!, so starting the activity without one throws.
        // startWebViewActivity always supplies all three.
        val lat: String = intent.getStringExtra("lat")!!
        val lon: String = intent.getStringExtra("lon")!!
        val desc: String = intent.getStringExtra("desc")!!
        val satelliteUrl = UrlManager.getSatelliteUrl(lat, lon, desc)
        mFragmentList = arrayListOf(SatelliteCloudFragment(satelliteUrl), TyphoonPathFragment("https://maps.example/zhuanti/taifeng.html?vip=1"))
        binding.myWindCloudViewPager.apply {
            adapter = mAdapter
            // A limit equal to the page count keeps both web pages alive when the user switches
            // tabs, so neither page reloads.
            offscreenPageLimit = mTabTitles.size
            // Swiping is off, so the page changes only through a tab click or setCurrentItem.
            isUserInputEnabled = false
        }

        val context = this

        // initialize magic indicator
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = getString(mTabTitles[index])
                titleView.textSize = 16f  // 字号 单位 sp
                titleView.normalColor = Color.parseColor("#666666")  // 默认颜色
                titleView.selectedColor = Color.parseColor("#262626")  // 选中颜色
                // Tab index and pager position match because both lists share the same order.
                titleView.setOnClickListener { // ViewPager 滑动到指定页卡
                    binding.myWindCloudViewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#1E90FF"))
                // MODE_EXACTLY draws the underline at the fixed lineWidth (30dp) whatever the
                // width of the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()  // 线条高度
                return indicator
            }
        }
        binding.mMagicIndicator.navigator = commonNavigator
        //设置指示器的间距
        val linearLayout = commonNavigator.titleContainer
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        linearLayout.dividerPadding = UIUtil.dip2px(context, 60.0)

        //绑定指示器与ViewPager2
        ViewPager2Helper.bind(binding.mMagicIndicator, binding.myWindCloudViewPager)
        // ViewPager2 clamps an out-of-range index to the valid pages, so an index of 5 shows the
        // last page.
        binding.myWindCloudViewPager.setCurrentItem(mInitialIndex)
    }

    override fun onBackPressed() {
        // Back goes to the visible page first; the activity closes only when that page cannot go
        // back. After a restore the pager shows the pages the fragment manager made again, which
        // the adapter tags "f" and the page's item id, and not those in mFragmentList.
        val current = binding.myWindCloudViewPager.currentItem
        // A fragment the manager made again is found by tag. Otherwise the instance from
        // mFragmentList is used.
        val currentFragment = (supportFragmentManager.findFragmentByTag("f$current") ?: mFragmentList[current]) as BaseWebViewFragment<*>
        if (currentFragment.goBack()) return
        super.onBackPressed()
    }


    companion object {

        /**
         * 启动web界面
         */
        fun startWebViewActivity(context: Context, index: Int, lat: String, lon: String, desc: String) {
            try {
                val intent = Intent(context, WindCloudActivity::class.java).apply {
                    this.putExtra("index", index)
                    this.putExtra("lat", lat)
                    this.putExtra("lon", lon)
                    this.putExtra("desc", desc)
                    // Starting an activity from a context that is not an Activity, such as the
                    // application context, requires FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(intent)
            } catch (e: Exception) {

            }
        }
    }
}
