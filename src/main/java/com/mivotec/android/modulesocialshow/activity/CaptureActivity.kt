/*
 * Runs a camera screen that takes a picture, turns it upright if it came out wider than tall,
 * shows it as a preview at once and saves it as a JPEG in the DCIM Camera folder through
 * SaveImageTask. When the save succeeds, the preview switches to the saved file and mImagePath is
 * set, which is what lets the confirm button pass the photo on. Each new shot clears mImagePath,
 * so confirm does nothing until that shot's save finishes. The camera is started in onStart and
 * stopped in onStop, but only after the camera permission is granted under request code 123. The
 * isAddImage flag from the intent decides whether the photo is returned to the caller or opened in
 * PublishActivity.
 */
package com.mivotec.android.modulesocialshow.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.databinding.CaptureActivityBinding
import com.mivotec.android.modulesocialshow.view.cameraview.CameraView
import com.mivotec.common.network.weather.utils.DateUtils
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.task.Task
import com.mivotec.weather.modulesharedsource.task.TaskScheduler
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.capture_activity.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class CaptureActivity : BaseActivity<CaptureActivityBinding>(), View.OnClickListener,
    EasyPermissions.PermissionCallbacks,
    DialogInterface.OnClickListener {

    /**
     * Read from the boolean extra "INTENT_CONST_1": true returns the photo as this activity's
     * result, false opens PublishActivity with it.
     */
    private var isAddImage = false
    /**
     * Kept so that onDestroy can cancel a save that is still pending; stays null until the first
     * picture decodes.
     */
    private var mSaveImageTask: SaveImageTask? = null
    /**
     * Path of the saved JPEG; it is null from each new shot until SaveImageTask succeeds, and
     * photoConfirm returns early while it is null.
     */
    private var mImagePath: String? = null

    override fun getLayoutId(): Int {
        return R.layout.capture_activity
    }

    override fun initIntent() {
        isAddImage = intent.getBooleanExtra("INTENT_CONST_1", false)
    }

    override fun initView() {
        hideToolbar()
        StatusBarUtil.setTransparentForImageViewInFragment(this, null)
    }

    override fun initData() {
        // Loading stays shown and the shutter stays disabled until the camera callback reports
        // onCameraOpened.
        showLoading(true)
    }

    override fun setListener() {
        mCameraView.addCallback(object : CameraView.Callback() {
            override fun onCameraOpened(cameraView: CameraView) {
                Log.d(TAG, "onCameraOpened")
                showLoading(false)
            }

            override fun onCameraClosed(cameraView: CameraView) {
                Log.d(TAG, "onCameraClosed")
                showLoading(true)
            }

            override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
                Log.d(TAG, "onPictureTaken")
                showLoading(true)
                // Cleared so that confirming while the new shot is still being written cannot hand
                // on the previous photo's path.
                mImagePath = null
                val bitmap = bytes2Bitmap(data)
                if (bitmap != null) {
                    // The decoded bitmap is shown right away; showPreview(String) later replaces
                    // it with the saved file.
                    showPreview(bitmap)
                    mSaveImageTask = SaveImageTask(bitmap, this@CaptureActivity)
                    TaskScheduler.execute(mSaveImageTask!!)
                }
            }
        })

        ivCaptureClose.setOnClickListener(this)
        ivPreviewClose.setOnClickListener(this)
        btnTakePicture.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    private fun showPreview(bmp: Bitmap?) {
        if (bmp == null) return
        mPreviewLayout.visibility = View.VISIBLE
        mIvPreview.setImageBitmap(bmp)
    }

    /**
     * Called from SaveImageTask.onSuccess only when a path came back, and the only place
     * mImagePath gets a value.
     */
    private fun showPreview(imagePath : String?) {
        if(mPreviewLayout == null || mIvPreview == null){
            return
        }
        mImagePath = imagePath
        mPreviewLayout.visibility = View.VISIBLE
        GlideImageLoader.create(mIvPreview).loadImage(imagePath)
    }

    /**
     * Returns null for null or empty bytes, or when decoding fails. Example: a 4000x3000 frame
     * gets rotate 90, and createBitmap with that matrix yields a 3000x4000 bitmap, while a
     * 3000x4000 frame is returned unchanged.
     */
    private fun bytes2Bitmap(bytes: ByteArray?): Bitmap? {
        if (bytes == null || bytes.isEmpty()) return null
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap != null) {
            val rotate = fixOrientation(bitmap)
            if (rotate != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotate.toFloat())
                bitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        }
        return bitmap
    }

    /**
     * Judges orientation only by shape: wider than tall gives 90 degrees (clockwise under
     * postRotate), while square or tall gives 0.
     */
    private fun fixOrientation(bitmap: Bitmap): Int {
        return if (bitmap.width > bitmap.height) 90 else 0
    }

    /**
     * One switch drives both the spinner and the shutter, so no new picture can be taken while the
     * camera is opening or a save is pending.
     */
    private fun showLoading(show: Boolean) {
        if(mProgressBar != null){
            mProgressBar.visibility = if(show) View.VISIBLE else View.GONE
        }
        if(btnTakePicture != null){
            btnTakePicture.isEnabled = !show
        }
    }

    /**
     * The camera is (re)started on each onStart and stopped in onStop, so it runs only while the
     * screen is visible.
     */
    override fun onStart() {
        super.onStart()
        cameraTask()
    }

    override fun onStop() {
        super.onStop()
        mCameraView?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        TaskScheduler.cancelTask(mSaveImageTask)
    }

    /**
     * 123 matches the request code below, and EasyPermissions calls this method again once that
     * request is granted. This is why onPermissionsGranted has nothing to do.
     */
    @AfterPermissionGranted(123)
    fun cameraTask(){
        if (hasCameraPermission()) {
            // Already have permission, do the thing
            mCameraView.stop()
            try {
                mCameraView.start()
            } catch (e: Exception) {
                Log.e("CaptureActivity", "camera start failed", e)
                // With permission held, a start failure brings up the settings dialog only on
                // these manufacturers; elsewhere a short message is shown.
                if (Build.MANUFACTURER.equals("OPPO", ignoreCase = true) || Build.MANUFACTURER.equals("VIVO", ignoreCase = true)) {
                    showDialog()
                } else {
                    Toast.makeText(this, "相机启动失败", Toast.LENGTH_SHORT).show()
                }
            }

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                this, "拍照需要相机权限",
                123, Manifest.permission.CAMERA
            )
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: positive opens this app's settings
     * page and negative finishes. Both are handled in onClick(DialogInterface, Int).
     */
    private fun showDialog() : AlertDialog{
        val permissionDetailTitle = getString(R.string.user_permissions)
        val permissionDetail = getString(R.string.user_camera_rationale)
        return AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(permissionDetailTitle)
            .setMessage(permissionDetail)
            .setPositiveButton("确定", this)
            .setNegativeButton("取消", this)
            .show()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                // On return from the settings page, onStart runs cameraTask again, which retries
                // the camera.
                startActivityForResult(intent, 3000)
            }
            DialogInterface.BUTTON_NEGATIVE ->
                finish()
            else ->
                throw IllegalStateException("Unknown button type: $which")
        }
    }

    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted method for code 123.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial shows the settings dialog; after a plain denial the screen stays
        // with loading shown and the shutter disabled.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val builder = AppSettingsDialog.Builder(this)
            builder.setTitle(R.string.user_permissions)
            builder.setRationale(R.string.user_camera_rationale)
            builder.build().show()
        }
    }

    override fun onClick(v: View?) {
        if (v == ivCaptureClose || v == ivPreviewClose) {
            finish()
        } else if (v == btnTakePicture) {
            takePhoto()
        } else if (v == btnCancel) {
            // Hides the preview and returns to the live camera; the next shot clears mImagePath.
            mPreviewLayout.visibility = View.GONE
        } else if (v == btnConfirm) {
            photoConfirm()
        }
    }

    private fun takePhoto() {
        if(mCameraView == null){
            return
        }
        mCameraView.takePicture()
    }

    /**
     * Both branches wrap the single saved path in a one-item LocalMedia list, and the activity
     * finishes either way.
     */
    private fun photoConfirm() {
        if (mImagePath == null) {
            return
        }
        if(isAddImage){
            val selectList: MutableList<LocalMedia> = ArrayList()
            val localMedia = LocalMedia()
            localMedia.path = mImagePath
            selectList.add(localMedia)
            setResult(RESULT_OK, Intent().putExtra("extra_result_media", selectList as Serializable))
        }else{
            val selectList: MutableList<LocalMedia> = ArrayList()
            val localMedia = LocalMedia()
            localMedia.path = mImagePath
            selectList.add(localMedia)
            val localMediaFolder = LocalMediaFolder()
            localMediaFolder.data = selectList
            val intent = Intent(this, PublishActivity::class.java)
            // Sent under the same "INTENT_CONST_1" key from which this activity reads its own
            // flag.
            intent.putExtra("INTENT_CONST_1", localMediaFolder as Parcelable)
            startActivity(intent)
        }
        finish()
    }

    /**
     * doInBackground writes the file and returns its path, or an empty string on failure.
     * onSuccess then updates this activity's loading state, toast and preview from that result.
     */
    private class SaveImageTask(
        private val mBitmap: Bitmap,
        private val mActivity: CaptureActivity
    ) : Task<String>() {

        companion object {
            private const val TAG = "SaveImageTask"
        }

        override fun doInBackground(): String {
            Log.d(TAG, "start save image")
            return saveImage(mActivity, mBitmap)
        }

        override fun onSuccess(result: String) {
            mActivity.showLoading(false)
            // An empty string is saveImage's only failure signal.
            if(TextUtils.isEmpty(result)){
                Toast.makeText(mActivity,"照片保存失败",Toast.LENGTH_SHORT).show()
                return
            }
            val uri = Uri.fromFile(File(result))
            // The media-scanner broadcast makes the new file show up in gallery apps.
            mActivity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            mActivity.showPreview(result)
        }

        private fun saveImage(context: Context?, data: Bitmap?): String {
            if (context == null || data == null) {
                return ""
            }
            // Named IMG_yyyyMMdd_HHmmss.jpg from the current time. Two saves within the same
            // second get the same name, and the second overwrites the first.
            val fileName = "IMG_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + ".jpg"
            val directory = (File(
                Environment
                    .getExternalStoragePublicDirectory(
                        Environment
                            .DIRECTORY_DCIM
                    ).toString() + File.separator + "Camera"
            ))
            if (!directory.exists()) {
                // If the directory cannot be created, opening the stream below throws
                // FileNotFoundException, an IOException, which returns "".
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            var out: OutputStream? = null
            try {
                out = FileOutputStream(file)
                // JPEG at quality 80 out of 100.
                data.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.close()
            } catch (e: IOException) {
                Log.e(TAG, "Cannot write to $file", e)
                return ""
            } finally {
                try {
                    // Also closes the stream when compress or the first close throws before the
                    // catch returns.
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Log.d(TAG, "save image success, file=$file")
            return file.toString()
        }
    }

}
