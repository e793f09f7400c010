/*
 * Shows a swipeable full-screen gallery of image URLs and saves the visible one to the camera
 * folder. initView reads the URL list and start position from the launch intent, builds one
 * PhotoDetailFragment per URL in order, and sets the pager to the start page. initData keeps index
 * and the "n/total" counter in step with scrolling. save() downloads urls[index] through
 * GlideDownloadImageTask when storage permissions are held, and otherwise asks for them first.
 */
package com.mivotec.weather.modulesharedsource.photodetail

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.databinding.PhotoDetailLayoutBinding
import com.mivotec.weather.modulesharedsource.param.IntentConst.INTENT_CONST_1
import com.mivotec.weather.modulesharedsource.param.IntentConst.INTENT_CONST_2
import com.mivotec.weather.modulesharedsource.utils.FileUtil
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.image.FileListener
import com.mivotec.weather.modulesharedsource.utils.image.GlideDownloadImageTask
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 图片浏览器
 * @INTENT_CONST_1：图片集合
 * @INTENT_CONST_2：当前选中index
 */

class PhotoDetailActivity : BaseActivity<PhotoDetailLayoutBinding>(), EasyPermissions.PermissionCallbacks {

    private var urls: List<String> = ArrayList()

    private val fragmentList: ArrayList<Fragment> = ArrayList()

    /**
     * Zero-based page position shared by the counter and save(); the counter shows it plus one, so
     * index 2 of 5 URLs reads "3/5".
     */
    private var index = 0

    override fun getLayoutId(): Int = R.layout.photo_detail_layout

    override fun initView() {

        // get data
        urls = intent.getStringArrayListExtra(INTENT_CONST_1)!!
        // The list extra is required, because the !! throws if it is absent; a missing position
        // defaults to the first page.
        index = intent.getIntExtra(INTENT_CONST_2, 0)

        findViewById<TextView>(R.id.tvNum).text = "${index + 1}/${urls.size}"


        // load data in the fragment list
        for (url in urls) {
            // Each fragment gets its URL before it reaches the adapter, so page order equals URL
            // order.
            val fragment = PhotoDetailFragment()
            fragment.setUrl(url)
            fragmentList.add(fragment)
        }

        // set adapter for the view pager
        val mPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)

        findViewById<ViewPager>(R.id.vpPhotoDetail).adapter = mPagerAdapter

        // if index is valid
        if (index < urls.size){
            // Only an index below the list size moves the pager; otherwise the pager stays on its
            // first page.
            findViewById<ViewPager>(R.id.vpPhotoDetail).currentItem = index
        }

        hideToolbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setStatusBarColor(ContextCompat.getColor(this, R.color.black))
        }
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.tvNum))
    }

    override fun initData() {

        // onPageScrolled fires repeatedly while dragging and settling, so index follows each
        // reported position rather than waiting for a page to be selected.
        findViewById<ViewPager>(R.id.vpPhotoDetail).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                index = position
                findViewById<TextView>(R.id.tvNum).text = "${index + 1}/${urls.size}"
            }

            override fun onPageSelected(position: Int) {
            }
        })

        findViewById<ImageView>(R.id.ivSave).setOnClickListener { save() }
    }


    //--------------------save photo---------------------------------
    // 判断权限
    private fun hasPermission() =
            EasyPermissions.hasPermissions(this,
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE)

    /**
     * EasyPermissions calls this method again once every permission requested with code 123 is
     * granted, so this code must match the one passed to requestPermissions below.
     */
    @AfterPermissionGranted(123)
    private fun save() {
        if (hasPermission()) {
            showDialogLoading()
            // The URL is read when the button is tapped, and both callbacks close the loading
            // dialog.
            GlideDownloadImageTask(this, object : FileListener {
                override fun onSuccess(file: File) {
                    // 在外部存储中创建指定名称的文件。
                    val fileDir = Environment.getExternalStorageDirectory().toString() + File.separator +
                            Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
                    val fileP = File(fileDir)
                    if (!fileP.exists()) {
                        fileP.mkdir()
                    }
                    // A name based on the current time in milliseconds stops repeated saves from
                    // overwriting one another.
                    val photo = File(fileP, System.currentTimeMillis().toString() + ".png")
                    hideDialogLoading()
                    // The downloaded file is written to the camera-folder path, and the album is
                    // then told about that same path.
                    FileUtil.saveFile(file, photo.absolutePath)
                    // 通知相册更新
                    FileUtil.remindAlbumRefresh(this@PhotoDetailActivity, photo.absolutePath)
                }

                override fun onFile() {
                    ToastUtils.makeFailed(this@PhotoDetailActivity, "保存失败，无权限或存储空间不足").show()
                    hideDialogLoading()
                }
            }).execute(urls[index])
        } else {
            // 没有授权,申请授权
            EasyPermissions.requestPermissions(this, "保存照片需要读写权限！", 123, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        }

    }

    /**
     * Forwarding the result lets EasyPermissions route it to the callbacks below and to the
     * annotated save().
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * A dialog leading to the app settings appears only after a permanent denial; after an
     * ordinary denial nothing is shown, and the next tap asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

        // 设置默认跳转到设置页
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setTitle("权限")
                    .setRationale("读写权限被禁止访问，将要跳转到设置界面")
                    .build()
                    .show()
        }
    }
}
