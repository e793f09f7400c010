/*
 * Lets the user view, add and delete the images of a custom theme in a three-column grid, then
 * hands the edited list back to the caller. The starting list arrives as the "image_list" extra
 * and is seeded into MyThemeEditModel. Each change comes back through the model's LiveData into
 * onDataChanged, which rebuilds the adapter items. Adding runs a chain of activity results: a
 * gallery pick or camera capture, then a crop activity, then an upload through the view model.
 * mPictureFile passes data between these steps, holding first the camera file and then the crop
 * output, so each result handler reads what the previous step last stored there.
 */
package com.mivotec.android.moduleuser.mytheme.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutMyThemeDetailBinding
import com.mivotec.android.moduleuser.mytheme.bean.ThemeAddBean
import com.mivotec.android.moduleuser.mytheme.binder.MyThemeEditAddViewBinder
import com.mivotec.android.moduleuser.mytheme.binder.MyThemeEditItemViewBinder
import com.mivotec.android.moduleuser.mytheme.callback.EditStateFetcher
import com.mivotec.android.moduleuser.mytheme.callback.OnThemeEditClickListener
import com.mivotec.android.moduleuser.mytheme.viewmodel.MyThemeEditModel
import com.mivotec.android.moduleuser.view.ZMUserDialog
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.utils.GridItemDecoration
import com.mivotec.weather.modulesharedsource.utils.StateData

import java.io.File
import java.io.Serializable

import me.drakeet.multitype.MultiTypeAdapter

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MyThemeEditActivity :
    BaseVMActivity<MyThemeEditModel, LayoutMyThemeDetailBinding>() {

    private lateinit var mContext: Context
    private val mAdapter = MultiTypeAdapter()
    private lateinit var mThemeItemViewBinder: MyThemeEditItemViewBinder
    private lateinit var mThemeAddViewBinder: MyThemeEditAddViewBinder
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Read by the item binder through mEditStateFetcher and flipped only by the toolbar menu, so
     * tiles change mode only after the adapter rebinds.
     */
    private var mEditMode = false
    /**
     * Set to the camera target in takePhoto, replaced by the crop output in cropPicture, and read
     * by onActivityResult for the TAKE_PHOTO and CROP results; it is null until one of those runs.
     */
    private var mPictureFile: File? = null

    /**
     * Gives binders a live view of mEditMode rather than a copy, so flipping the flag and
     * rebinding is enough to switch every tile.
     */
    private val mEditStateFetcher: EditStateFetcher = object: EditStateFetcher {
        override fun isEditState(): Boolean {
            return mEditMode
        }
    }

    /**
     * Shared by both binders: image tiles report deletes, and the trailing add tile opens the
     * photo source menu.
     */
    private val onClickListener = object: OnThemeEditClickListener{
        override fun onClickDelete(data: ImgData) {
            prepareDeleteMyThemeImage(data)
        }

        override fun onClickAdd() {
            showPhotoPickMenuDialog()
        }
    }

    /**
     * Closes the screen when the view model finds no user info for the app context, and closes it
     * when no image_list extra is present.
     */
    override fun initOperate() {
        super.initOperate()
        mContext = applicationContext
        if (mViewModel.getUserInfo(mContext) == null) {
            finish()
            return
        }
        if (!intent.hasExtra("image_list"))
            finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_my_theme_detail
    }

    override fun onBackPressed() {
        // Returns the view model's current list under the same "image_list" key the screen was
        // opened with, so the caller receives every add and delete made here.
        val data = Intent()
        data.putExtra(
            "image_list",
            mViewModel.getAllMyThemeImageList() as Serializable
        );
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    override fun initView() {
        setToolbarTitle(R.string.my_weather_background)
        showToolbarTxtMenu(R.string.edit, null)
        mRecyclerView = findViewById(R.id.myThemeImageThumbList)
        // Three columns; the same count is passed to GridItemDecoration so the spacing follows the
        // span. mContext here is the lateinit value set in initOperate.
        val layoutManager =
            GridLayoutManager(applicationContext, 3)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                mContext, 8, 16,
                3
            )
        )
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        // Binders are registered before any items are set, so the adapter can map ImgData entries
        // and the ThemeAddBean add tile to their views.
        mThemeItemViewBinder = MyThemeEditItemViewBinder(mEditStateFetcher, onClickListener)
        mAdapter.register(ImgData::class.java, mThemeItemViewBinder)
        mThemeAddViewBinder = MyThemeEditAddViewBinder(onClickListener)
        mAdapter.register(ThemeAddBean::class.java, mThemeAddViewBinder)
        // A missing extra falls back to an empty list.
        val originMyThemeImages = (intent.getSerializableExtra(
            "image_list")
                ?: ArrayList<ImgData>()) as MutableList<ImgData>
        mViewModel.getMyThemeImageLiveData().observe(this, Observer { onDataChanged(it) })
        mViewModel.initMyThemeImages(originMyThemeImages)
    }

    override fun providerVMClass(): Class<MyThemeEditModel>? {
        return MyThemeEditModel::class.java
    }

    override fun onTitleMenuClick() {
        super.onTitleMenuClick()
        mEditMode = !mEditMode
        if(mEditMode) {
            showToolbarTxtMenu(R.string.finish, null)
        } else {
            showToolbarTxtMenu(R.string.edit, null)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the whole item list on each emission and hides the loading dialog started by an
     * upload or delete. Success and failure are handled alike: both show whatever image list the
     * state carries. A null or other status leaves the list empty, which clears the grid.
     */
    private fun onDataChanged(bean: StateData<List<ImgData>>?) {
        hideDialogLoading()
        val dataList = ArrayList<Any>()
        var imageNum = 0
        when (bean?.status) {
            StateData.Status.OPT_SUCCESS -> {
                val themeData = bean.data ?: ArrayList()
                dataList.addAll(themeData)
                imageNum = themeData.size
                // 如果还可以继续添加主题图片就增加个添加的item
                if (dataList.size < 10) {
                    dataList.add(ThemeAddBean())
                }
            }
            StateData.Status.OPT_FAIL -> {
                val themeData = bean.data ?: ArrayList()
                dataList.addAll(themeData)
                imageNum = themeData.size
                // Same cap as the success branch: with 9 images the list reaches 10 entries
                // including the add tile, and with 10 images no add tile is appended, so adding
                // stops once 10 images are shown.
                if (dataList.size < 10) {
                    dataList.add(ThemeAddBean())
                }
            }
            else -> {
                Log.e(TAG, "Unexpected result.")
            }
        }
        // Zero images shows the empty-theme hint; otherwise the count fills the hint format, so 4
        // images gives the edit hint formatted with 4.
        if(imageNum == 0) {
            val tvEditThemePicHint = findViewById<AppCompatTextView>(R.id.myThemeImageNum)
            tvEditThemePicHint.setText(R.string.add_image_to_empty_theme_hint)
        } else {
            val hintTips = getString(R.string.edit_theme_pic_hint, imageNum)
            val tvEditThemePicHint = findViewById<AppCompatTextView>(R.id.myThemeImageNum)
            tvEditThemePicHint.text = hintTips
        }
        mAdapter.items = dataList
        mAdapter.notifyDataSetChanged()
    }

    private fun showPhotoPickMenuDialog() {
        // The tag lookup keeps a second menu from stacking if the add tile is tapped again while
        // one is showing. Entry 0 of avatar_entries picks from the gallery, and any other entry
        // goes to the camera.
        val pickPhotoDialog =
            supportFragmentManager.findFragmentByTag("PickPhotoDialogFragment")
        if (pickPhotoDialog == null) {
            val dialog =
                ZMUserDialog.newInstance(this)
            dialog.setTitle("上传图片")
            dialog.setItems(R.array.avatar_entries,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == 0) {
                        selectPicture()
                    } else {
                        cameraTask()
                    }
                }
            )
            dialog.show(
                supportFragmentManager,
                "PickPhotoDialogFragment"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick, capture or crop leaves the grid
        // unchanged. Gallery and camera results both go to cropPicture, and only the crop result
        // leads to an upload, using the path of the crop output file.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                RESULT_LOAD_IMAGE -> {
                    if (data != null) {
                        val selectedImage = data.data
                        // 裁剪图片
                        cropPicture(selectedImage, true)
                    }
                }
                TAKE_PHOTO_REQUEST_CODE -> {
                    // The camera writes to mPictureFile through EXTRA_OUTPUT, so this checks that
                    // the file exists instead of reading the result intent.
                    if (mPictureFile != null && mPictureFile!!.isFile) {
                        val imageUri = Uri.fromFile(mPictureFile)
                        // 裁剪图片
                        cropPicture(imageUri, false)
                    }
                }
                CROP_PHOTO_REQUEST_CODE -> {
                    if (mPictureFile != null && mPictureFile!!.isFile) {
                        val picPath = mPictureFile?.path ?: ""
                        updateMyThemeImage(picPath)
                    }
                }
            }
        }
    }

    /**
     * 更新自定义主题壁纸
     */
    private fun updateMyThemeImage(picPath: String) {
        // An empty path returns before the loading dialog appears; otherwise the dialog stays up
        // until onDataChanged receives the model's next state.
        if (TextUtils.isEmpty(picPath))
            return
        showDialogLoading()
        mViewModel.uploadMyThemeImage(mContext, picPath)
    }

    //从本地拿图片
    private fun selectPicture() {
        val picture =
            Intent(Intent.ACTION_PICK)
        picture.type = "image/*"
        startActivityForResult(picture, RESULT_LOAD_IMAGE)
    }

    /**
     * EasyPermissions calls this again once CAMERA_REQUEST is granted, so the first call asks for
     * permission and the repeated call reaches takePhoto.
     */
    @AfterPermissionGranted(
        CAMERA_REQUEST
    )
    fun cameraTask() {
        if (hasCameraPermission()) {
            takePhoto()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "拍照需要相机权限",
                CAMERA_REQUEST, Manifest.permission.CAMERA
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the grant result to EasyPermissions is what lets it run the
        // @AfterPermissionGranted method above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            mContext,
            Manifest.permission.CAMERA
        )
    }

    private fun takePhoto() {
        val externalCacheDir = mContext.externalCacheDir
        // Each capture gets a new file in the external cache named with the current milliseconds
        // plus HEAD_FILE_NAME, for example 12345my_theme_image.jpg, so earlier captures are not
        // overwritten.
        mPictureFile = File(
            externalCacheDir, System.currentTimeMillis()
                .toString() + HEAD_FILE_NAME
        )
        val intent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From N on, passing a file URI to another app throws FileUriExposedException, so the
        // camera gets a FileProvider content URI under the package name plus ".fileprovider";
        // earlier versions take the plain file URI.
        val takePic: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val authority =
                mContext.packageName + ".fileprovider"
            takePic = FileProvider.getUriForFile(mContext, authority, mPictureFile!!)
            mContext.grantUriPermission(
                mContext.packageName, takePic,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } else {
            takePic = Uri.fromFile(mPictureFile)
        }
        intent.putExtra("orientation", 270)

        //拍照结果写入指定的位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takePic)
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE)
    }

    /**
     * 裁剪图片
     * @param uri 待裁剪图片的Uri
     * @param isPicLocal 是否为本地图片
     */
    private fun cropPicture(uri: Uri?, isPicLocal: Boolean) {
        // A null URI, such as a gallery result without data, is logged and dropped, so no crop or
        // upload follows.
        if (uri == null) {
            Log.e("CropPhoto", "cropPic, the uri is null. ")
            return
        }
        val intent =
            Intent("com.android.camera.action.CROP")
        intent.putExtra("crop", "true")//支持裁剪
        intent.putExtra("return-data", false)// 是否将数据保留在Bitmap中返回
        intent.putExtra("scale", true)//支持缩放
        // The input URI must be built before mPictureFile is replaced below: for a camera photo on
        // N or later it is the FileProvider URI of the captured file, while gallery URIs and pre-N
        // file URIs pass through unchanged.
        val inputUri: Uri?
        if (isPicLocal || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            inputUri = uri
        } else {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            inputUri = FileProvider.getUriForFile(
                mContext, mContext.packageName + ".fileprovider", mPictureFile!!
            )
        }
        intent.setDataAndType(inputUri, "image/*")
        val externalCacheDir = mContext.externalCacheDir
        // From here on, mPictureFile names the crop output, which the CROP result handler reads
        // and uploads.
        mPictureFile = File(
            externalCacheDir, System.currentTimeMillis()
                .toString() + "crop_my_theme_image.jpg"
        )
        // Another app may not write a file URI into this app's cache, so from N on the output is a
        // FileProvider content URI that each crop app is let write.
        val outputUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
            mContext, mContext.packageName + ".fileprovider", mPictureFile!!
        ) else Uri.fromFile(mPictureFile)
        for (info in mContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY))
            mContext.grantUriPermission(info.activityInfo.packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri) //将剪切的图片保存到目标Uri中
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE)
    }

    /**
     * 弹出删除对话框
     */
    private fun prepareDeleteMyThemeImage(imgData: ImgData) {
        // One image plus the add tile makes 2 items, so deleting the last image is refused while
        // the model reports the theme as in use. Ten images with no add tile make 10 items, and
        // the delete goes ahead.
        if (mAdapter.itemCount <= 2 && mViewModel.isMyThemeInUse(mContext)) {
            Toast.makeText(mContext, "请至少选择一个主题", Toast.LENGTH_SHORT)
                .show()
            return
        }
        // No dialog is shown once the activity is finishing or destroyed. The tag lookup keeps
        // repeated delete taps from opening a second confirmation.
        if (isFinishing || isDestroyed) return
        val dialogFragment = supportFragmentManager
            .findFragmentByTag("DeleteImageDialogFragment")
        if (dialogFragment == null) {
            val dialog =
                ZMUserDialog.newInstance(this)
            dialog.setTitle(R.string.default_dialog_title)
            dialog.setMessage(R.string.ensure_delete_my_theme_image)
            dialog.setNegativeButton(android.R.string.cancel, null)
            dialog.setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { _, _ -> deleteThemeImage(imgData) })
            dialog.show(
                supportFragmentManager,
                "DeleteImageDialogFragment"
            )
        }
    }

    /**
     * 删除自定义主题图片
     */
    private fun deleteThemeImage(data: ImgData) {
        // The loading dialog is closed by onDataChanged on the model's next emission.
        showDialogLoading()
        mViewModel.deleteMyThemeImage(data)

    }

    companion object {

        /**
         * Request codes that onActivityResult uses to tell gallery, camera and crop results apart;
         * CAMERA_REQUEST ties the permission request to cameraTask.
         */
        private const val RESULT_LOAD_IMAGE = 101
        private const val CROP_PHOTO_REQUEST_CODE = 103
        private const val TAKE_PHOTO_REQUEST_CODE = 102 //拍照
        private const val CAMERA_REQUEST = 123
        private const val HEAD_FILE_NAME = "my_theme_image.jpg"
    }
}
