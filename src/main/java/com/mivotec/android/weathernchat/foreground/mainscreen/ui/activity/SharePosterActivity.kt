/*
 * Full-screen activity that lays the current weather over a swipeable carousel of poster
 * backgrounds, then shares or saves a snapshot of the visible poster. initData reads location,
 * temperature, weather and AQI strings from the launching intent and builds the page list from
 * SharePosterHelper's posters, or from one default background when there are none; MyAdapter
 * renders every page from those fields. Share and download clicks that reach the capture step run
 * captureScreen, which writes the adapter's primary page to a JPEG in app-specific external
 * storage and records its path in capturePath. Download then copies that file into the public DCIM
 * folder through saveToLocal, while the platform buttons pass it to an Umeng ShareAction.
 * captureScreen needs the pager to have reported a primary item first.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.umeng.socialize.ShareAction
import com.umeng.socialize.ShareContent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ActivitySharePosterBinding
import com.mivotec.common.network.weather.utils.FileUtils
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.utils.BitmapUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Implements View.OnClickListener so a single onClick handles every button, dispatching on the
 * view id.
 */
class SharePosterActivity : BaseActivity<ActivitySharePosterBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_share_poster

    override fun keepToolbar(): Boolean = false

    var LOG_TAG: String = "SharePosterActivity"
    /**
     * Month and day with a trailing space; instantiateItem appends another space and the weekday
     * name, giving e.g. "03月07日  " followed by the day.
     */
    private val DATE_FORMART = "MM月dd日 "
    /**
     * Shown both when the poster list is empty and for any page whose src is empty.
     */
    private val DEFAULT_POSTER_BG = R.drawable.welcome_page_fragment_viewpage_bg_02
    /**
     * These four strings are filled from intent extras in initData and read by instantiateItem
     * each time a page is built.
     */
    private var mLocation: String = ""
    private var mTemp: String = ""
    private var mWeather: String = ""
    private var mAQI: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initView() {

        try {
            //窗口宽高全屏
            val dm = resources.displayMetrics
            val screenWidth = dm.widthPixels
            // On API 17 and above this is replaced by Display.getSize, which excludes system
            // decorations such as the navigation bar.
            var screenHeight = dm.heightPixels
            //去掉虚拟键后的可用高度
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val display = windowManager.defaultDisplay
                val outPoint1 = Point()
                val outPoint = Point()
                display.getSize(outPoint)
                display.getRealSize(outPoint1)
                screenHeight = outPoint.y
            }
            window!!.setLayout(screenWidth, screenHeight)
            window!!.decorView.setPadding(0, 0, 0, 0)
            window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // -1 is MATCH_PARENT, so the window ends up filling its parent on both axes.
            window!!.setLayout(-1, -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.sharePosterViewPaper.setPageTransformer(true, ZoomOutPageTransformer())
        // The negative margin pulls neighbouring pages into view, and with clipChildren false they
        // can draw outside the pager's bounds; an offscreen limit of 2 keeps two pages alive on
        // each side.
        binding.sharePosterViewPaper.setPageMargin(ScreenUtil.dp2px(this, -125f))
        binding.sharePosterViewPaper.setOffscreenPageLimit(2)
        binding.sharePosterViewPaper.setClipChildren(false)


        binding.btnCancel.setOnClickListener(this)
        binding.shareImgPyq.setOnClickListener(this)
        binding.shareImgWechart.setOnClickListener(this)
        binding.shareImgQq.setOnClickListener(this)
        binding.shareImgZone.setOnClickListener(this)
        binding.shareImgWeibo.setOnClickListener(this)
        binding.shareImgDown.setOnClickListener(this)


    }

    /**
     * 隐藏状态栏和虚拟导航键（沉浸模式）
     */
    fun navigationBarStatusBar(activity: Activity, hasFocus: Boolean) {
        // Applies only while the window has focus on API 19+; IMMERSIVE_STICKY hides the bars
        // again after a swipe reveals them.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Built when the activity is constructed because the inner adapter needs the activity;
     * initData, the pager and captureScreen all use this one instance.
     */
    private val adapter = MyAdapter(this)
    /**
     * Empty until captureScreen first runs; saveToLocal checks for that.
     */
    private var capturePath: String = ""

    private var posterImgList: Array<Int>? = null

    override fun initData() {
        // extras!! throws if the activity was started without extras; each missing key falls back
        // to an empty string.
        mLocation = intent.extras!!.getString("location", "")
        mTemp = intent.extras!!.getString("temperature", "")
        mWeather = intent.extras!!.getString("weather", "")
        mAQI = intent.extras!!.getString("aqi", "")

        val posterList = SharePosterHelper().getPosterList(this)
        // A null or empty list yields one item with empty src, so the page shows the default
        // background and no description, starting at position 0.
        if (posterList.isNullOrEmpty()) {
            val allData: MutableList<ViewItemData> = mutableListOf()
            allData.add(0, ViewItemData("", "", DEFAULT_POSTER_BG))
            adapter.setData(allData)
            binding.sharePosterViewPaper.adapter = adapter
        } else {
            val allData: MutableList<ViewItemData> = mutableListOf()
            for (poster in posterList) {
                allData.add(ViewItemData(poster.imgPath, poster.desc, DEFAULT_POSTER_BG))
            }
            adapter.setData(allData)
            binding.sharePosterViewPaper.adapter = adapter
            // Starts on the last poster far from position 0 so the user can swipe left; e.g. 3
            // posters gives startPos 2, item 200, and 200 % 3 = 2 in instantiateItem.
            var startPos: Int = if (allData.size - 1 >= 0) allData.size - 1 else 0
            binding.sharePosterViewPaper.setCurrentItem(startPos * 100, true)
        }
    }


    override fun onClick(view: View) {
        var platform: SHARE_MEDIA? = null
        when (view.id) {
            R.id.share_img_wechart -> {
                platform = SHARE_MEDIA.WEIXIN
                // Analytics event "111", labelled with the chosen target.
                MobClickAgentUtil.onEvent(this, "111", "微信好友")
                var api: UMShareAPI = UMShareAPI.get(this)
                // A missing client only shows a toast; execution still falls through to capture
                // and share below.
                if (api.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                } else {
                    ToastUtils.makeText(this, "未安装微信客户端！").show()
                }
            }
            R.id.share_img_pyq -> {
                platform = SHARE_MEDIA.WEIXIN_CIRCLE
                MobClickAgentUtil.onEvent(this, "111", "朋友圈")
                var api: UMShareAPI = UMShareAPI.get(this)
                if (api.isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                } else {
                    ToastUtils.makeText(this, "未安装微信客户端！").show()
                }
            }
            R.id.share_img_qq -> {
                platform = SHARE_MEDIA.QQ
                MobClickAgentUtil.onEvent(this, "111", "QQ好友")
                var api: UMShareAPI = UMShareAPI.get(this)
                if (api.isInstall(this, SHARE_MEDIA.QQ)) {
                } else {
                    ToastUtils.makeText(this, "未安装QQ客户端！").show()
                }
            }
            R.id.share_img_zone -> {
                platform = SHARE_MEDIA.QZONE
                MobClickAgentUtil.onEvent(this, "111", "QQ空间")
                var api: UMShareAPI = UMShareAPI.get(this)
                if (api.isInstall(this, SHARE_MEDIA.QZONE)) {
                } else {
                    ToastUtils.makeText(this, "未安装QQ客户端！").show()
                }
            }
            R.id.share_img_weibo -> {
                platform = SHARE_MEDIA.SINA
                MobClickAgentUtil.onEvent(this, "111", "微博")
                var api: UMShareAPI = UMShareAPI.get(this)
                if (api.isInstall(this, SHARE_MEDIA.SINA)) {
                } else {
                    ToastUtils.makeText(this, "未安装微博客户端！").show()
                    // Weibo is the one platform branch that stops when its client is missing.
                    return
                }

            }
            R.id.share_img_down -> {
                platform = SHARE_MEDIA.SINA
                // Capture must come first so saveToLocal has a file in capturePath to copy.
                captureScreen()
                MobClickAgentUtil.onEvent(this, "111", "下载图片")

                val saveToLocal = saveToLocal()
                runOnUiThread {
                    if (saveToLocal) {
                        ToastUtils.makeText(this, R.string.share_save_success, Toast.LENGTH_SHORT).show()
                    } else {
                        ToastUtils.makeText(this, R.string.share_save_failed, Toast.LENGTH_SHORT).show()

                    }
                }
                // The activity closes right after the save result toast, without sharing.
                finish()
                return
            }
            R.id.btn_cancel -> {
                finish()
                return
            }
            else -> {
            }
        }

        // Every path reaching here writes a fresh timestamped capture of the current page.
        captureScreen()

        // Of the two compressStyle assignments below, the later QUALITY one is the value that
        // stays.
        val image = UMImage(this, File(capturePath))
        image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY//质量压缩，适合长图的分享
        var file = File(capturePath)
        var shareContent = ShareContent()
        shareContent.file = file
        // The callbacks only log; the user gets no in-app feedback on success, cancel or error.
        ShareAction(this)
                .setPlatform(platform)
                .withMedia(image)
                .withText("hello")
                .setCallback(object : UMShareListener {
                    override fun onResult(shareMedia: SHARE_MEDIA?) {
                        Log.d(LOG_TAG, "onResult: " + shareMedia)
                    }

                    override fun onCancel(shareMedia: SHARE_MEDIA?) {
                        Log.d(LOG_TAG, "onCancel: " + shareMedia)
                    }

                    override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
                        Log.d(LOG_TAG, "onError: " + shareMedia)
                        Log.d(LOG_TAG, "onError: " + Log.getStackTraceString(throwable))
                    }

                    override fun onStart(shareMedia: SHARE_MEDIA?) {
                        Log.d(LOG_TAG, "onStart: " + shareMedia)

                    }

                }).share()
    }


    /**
     * src is the path or URL loaded by Glide, and an empty src means the default background;
     * instantiateItem uses DEFAULT_POSTER_BG directly rather than defaultImgId.
     */
    data class ViewItemData(var src: String, var desc: String, var defaultImgId: Int)

    /**
     * Inner class, so pages can read the activity's weather fields, resources and
     * DEFAULT_POSTER_BG.
     */
    inner class MyAdapter(private val mContext: Context) : PagerAdapter() {

        private var mCurrentView: View? = null
        /**
         * lateinit: setData must run before the pager asks for pages, which initData does by
         * calling it before assigning the adapter.
         */
        private lateinit var mData: List<SharePosterActivity.ViewItemData>
        fun setData(array: List<ViewItemData>) {
            mData = array
        }

        /**
         * 创建要显示的条目视图。
         *
         * @param container view的容器
         * -- 就是每一个条目显示的父布局 -- ViewPager
         * @param position  要显示条目的索引
         * @return 条目的视图
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // Each page is inflated fresh; pages are not recycled.
            var view: View = View.inflate(container.context, R.layout.layout_share_viewpager_item, null)
            var location = view.findViewById<TextView>(R.id.share_vp_item_location)
            location.text = mLocation
            view.findViewById<TextView>(R.id.share_vp_item_temp).text = mTemp
            view.findViewById<TextView>(R.id.share_vp_item_weather_detail).text = "$mWeather | 空气质量 $mAQI"
            var desc = view.findViewById<TextView>(R.id.share_vp_item_desc)
            var date = view.findViewById<TextView>(R.id.share_vp_item_date)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the array from 0;
            // e.g. Wednesday is 4, giving index 3.
            var dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            var week = resources.getStringArray(R.array.week_day_3_word)[dayOfWeek - 1]
            date.text = SimpleDateFormat(DATE_FORMART).format(Date()) + " " + week

            // Maps the virtual position onto real data; e.g. with 3 items, position 7 shows item
            // 1.
            var posImg = position % mData.size
            var img = view.findViewById<ImageView>(R.id.share_vp_item_img)
            var item = mData[posImg]
            var src = item.src
            if (TextUtils.isEmpty(src)) {
                img.setImageResource(DEFAULT_POSTER_BG)
                desc.setText("")
            } else {
                Glide.with(mContext).load(src).into(img)
                desc.setText(item.desc)
            }
            img.setOnClickListener(View.OnClickListener {


            })
            //把view添加到container中
            container.addView(view)
            //返回当前条目的视图
            return view
        }


        /**
         * 销毁条目View
         *
         * @param container 条目view的容器
         *         --- ViewPager
         * @param position  要销毁条目的索引
         * @param object    要销毁条目的view
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun setPrimaryItem(container: View, position: Int, `object`: Any) {
            // The pager reports the page it is showing; captureScreen reads it through
            // getPrimaryItem, and it is null until the first call.
            mCurrentView = `object` as View
        }

        fun getPrimaryItem(): View? {
            return mCurrentView
        }


        override fun getCount(): Int {
            // A near-endless count, combined with the modulo in instantiateItem, makes the
            // carousel wrap in both directions.
            return Integer.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view === `object`
        }


    }

    fun captureScreen() {
        val currView = adapter.getPrimaryItem()
        // Throws if the pager has not yet set a primary item.
        currView!!.isDrawingCacheEnabled = true
        currView.buildDrawingCache()
        // Copying to a mutable ARGB_8888 bitmap detaches the image from the view's drawing cache,
        // so recycling it after the save leaves the cache alone.
        var bitmap = currView.getDrawingCache(false).copy(Bitmap.Config.ARGB_8888, true)

        // Captures go to an Images/tmp folder under the app-specific external files directory,
        // created on first use.
        val imagePath = "${getExternalFilesDir(null)}${File.separator}Images${File.separator}tmp"
        val file = File(imagePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        // A millisecond timestamp names each file, so repeated captures do not overwrite one
        // another.
        var path = file.toString() + "/" + System.currentTimeMillis().toString() + ".jpg"
        // Saved as JPEG at quality 100.
        BitmapUtil.saveBitmapToFile(bitmap, Bitmap.CompressFormat.JPEG, 100, path)
        bitmap.recycle()
        capturePath = path
    }

    /**
     * Returns true only when the copy succeeds and the scan broadcast is sent; an empty
     * capturePath, a failed copy or any exception gives false.
     */
    private fun saveToLocal(): Boolean {
        try {
            val externalDir = getExternalDir(this, Environment.DIRECTORY_DCIM)
            if (!TextUtils.isEmpty(capturePath)) {
                // The name is capturePath's hash code, so the same capture always maps to the same
                // DCIM file name; the hash can be negative, e.g. "-123.jpg".
                val saveImgPath: String = externalDir + capturePath.hashCode() + ".jpg"
                val success = FileUtils.copySdcardFile(capturePath, saveImgPath)
                if (success) {
                    // The media scanner broadcast makes the copied image appear in gallery apps.
                    val intentBc = Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intentBc.data = Uri.fromFile(File(saveImgPath))
                    sendBroadcast(intentBc)
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns the public DCIM path with a trailing separator when WRITE_EXTERNAL_STORAGE is
     * granted, otherwise null; context!! throws on a null context.
     */
    fun getExternalDir(context: Context?, directory: String): String? {
        return if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)?.let {
                it.absolutePath + File.separator
            }
        } else null
    }

}
