package com.mivotec.android.modulesocialshow.view.cameraview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivotec.android.modulesocialshow.R

/**
 * Camera preview and shutter: start opens the camera, stop closes it, takePicture hands the JPEG bytes of the
 * shot to every added callback.
 */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract class Callback {
        open fun onCameraOpened(cameraView: CameraView) {}

        open fun onCameraClosed(cameraView: CameraView) {}

        open fun onPictureTaken(cameraView: CameraView, data: ByteArray) {}
    }

    private val callbacks = ArrayList<Callback>()
    private val device = CameraDevice()

    init {
        LayoutInflater.from(context).inflate(R.layout.surface_view, this)
    }

    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    /** Throws when the camera cannot be opened. */
    fun start() {
        if (!device.open()) throw IllegalStateException("camera could not be opened")
        for (callback in ArrayList(callbacks)) callback.onCameraOpened(this)
    }

    fun stop() {
        if (!device.isOpened) return
        device.close()
        for (callback in ArrayList(callbacks)) callback.onCameraClosed(this)
    }

    /** Does nothing while the camera is closed. */
    fun takePicture() {
        if (!device.isOpened) return
        val data = device.takePicture()
        for (callback in ArrayList(callbacks)) callback.onPictureTaken(this, data)
    }
}
