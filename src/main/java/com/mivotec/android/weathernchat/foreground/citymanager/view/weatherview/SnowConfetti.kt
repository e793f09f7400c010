/*
 * Draws one snowflake as a soft white dot, solid at the center and fading out at its edge. Its
 * opacity, radius and starting fall speed are chosen randomly for each instance in the init block.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader

import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti.AbstractConfetti
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti.Utils

class SnowConfetti(private var mParticleType: ParticleType) : AbstractConfetti() {
    /**
     * The alpha of the confetti particles (0-1).
     */
    private val alpha: Float

    /**
     * The radius in pixels of the confetti
     */
    private val radius: Float

    override fun configurePaint(paint: Paint)
    {
        super.configurePaint(paint)
        paint.color = Color.WHITE
        paint.isAntiAlias = true
    }

    override fun drawInternal(
        canvas: Canvas,
        matrix: Matrix,
        paint: Paint,
        x: Float,
        y: Float,
        rotation: Float,
        percentAnimated: Float)
    {
        paint.alpha = (alpha * 255).toInt()

        // The gradient is centered on the current position and is solid white out to 15% of the
        // radius, then fades to transparent by 95%, so the circle's rim does not show. It is
        // rebuilt on each draw since x and y change.
        paint.shader = RadialGradient(
            x,
            y,
            radius,
            intArrayOf(Color.WHITE, Color.WHITE, 0, 0),
            floatArrayOf(0f, 0.15f, 0.95f, 1f),
            Shader.TileMode.CLAMP
        )

        canvas.drawCircle(x, y, radius, paint)
    }

    init {
        // The mixed rain-and-snow types have speed 0, so they fall back to LITTLE_SNOW_DAY, which
        // gives speed 10 and a starting velocity of dp2px(0.1).
        if (mParticleType.isRainSnowDay()) {
            mParticleType = ParticleType.LITTLE_SNOW_DAY
        }

        setInitVelocityY(Utils.dp2px(mParticleType.speed.toFloat() / 100f), 0.15f)

        alpha = Utils.getRandom(0.4f, 0.8f)
        radius = Utils.getRandom(Utils.dp2px(3.5f), Utils.dp2px(4.5f))
    }

    override fun getWidth(): Int {
        return  0
    }

    override fun getHeight(): Int {
        return 0
    }
}
