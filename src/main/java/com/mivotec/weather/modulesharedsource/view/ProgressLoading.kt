/*
 * Loading dialog with a transparent window that plays a frame animation. showLoading shows the
 * dialog if it is hidden and starts the animation. hideLoading dismisses it and stops the
 * animation.
 */
package com.mivotec.weather.modulesharedsource.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import com.mivotec.weather.modulesharedsource.R

class ProgressLoading @JvmOverloads constructor(context: Context) :
    Dialog(context, R.style.LightProgressDialog) {

    private var animDrawable: AnimationDrawable? = null

    init {
        setContentView(R.layout.progress_dialog)
        // The back key can cancel the dialog, but a touch outside it cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val window: Window? = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imageView = findViewById<ImageView>(R.id.iv_loading)
        // The animation comes from the image view's background, which must be an
        // AnimationDrawable.
        animDrawable = imageView.background as AnimationDrawable
    }

    fun showLoading() {
        if (!isShowing) {
            show()
        }
        animDrawable?.start()
    }

    fun hideLoading() {
        if (isShowing) {
            dismiss()
        }
        animDrawable?.stop()
    }


}
