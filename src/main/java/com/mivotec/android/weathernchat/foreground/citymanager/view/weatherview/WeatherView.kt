/*
 * Hosts the weather particle animation in a frame layout, creating one confetti manager on the
 * first setWeatherData call and reusing it afterwards. Attaching to a window restarts the
 * animation. Detaching or calling clearWeatherData only terminates it and keeps the manager, so a
 * later setWeatherData or reattach can start it again. Each layout pass resizes the particle
 * bounds to the view.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti.CommonConfetti
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti.ConfettiManager

class WeatherView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val mContext: Context = context.applicationContext

    private var mConfettiManager: ConfettiManager? = null

    private var mParticleType: ParticleType? = null

    /**
     * Later calls switch the existing manager to the new type instead of building another one, and
     * in both cases the animation is then started again.
     */
    fun setWeatherData(particleType: ParticleType) {
        mParticleType = particleType
        if (mConfettiManager == null) {
            mConfettiManager = CommonConfetti.rainingConfetti(
                mContext,
                this,
                particleType
            ).infinite()
        } else {
            mConfettiManager!!.resetParticleType(particleType)
        }

        mConfettiManager!!.animate()
    }

    fun clearWeatherData() {
        if (mConfettiManager != null) {
            mConfettiManager!!.terminate()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mConfettiManager != null) {
            mConfettiManager!!.animate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mConfettiManager != null) {
            mConfettiManager!!.terminate()
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        setConfettiBoundsToSelf()
    }

    private fun setConfettiBoundsToSelf() {
        if (mConfettiManager != null) {
            // The bounds use local coordinates, covering the view's full width and height from its
            // top-left corner.
            mConfettiManager!!.setBound(Rect(0, 0, width, height))
        }

    }
}
