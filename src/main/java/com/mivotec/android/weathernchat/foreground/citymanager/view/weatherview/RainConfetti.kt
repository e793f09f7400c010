/*
 * Draws one raindrop as a short vertical white streak that fades toward its top. Its length,
 * opacity and starting fall speed are fixed for each instance when it is built. The init block
 * settles the particle type and the random sizes that drawInternal reads.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti.AbstractConfetti
import com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti.Utils

class RainConfetti(private var mParticleType: ParticleType) : AbstractConfetti() {
    /**
     * Length in pixels of the confetti
     */
    private val length: Float

    /**
     * The alpha of the confetti particles (0-1).
     */
    private val alpha: Float

    /**
     * Round caps and joins with a 1.5 dp stroke give the streak rounded ends.
     */
    override fun configurePaint(paint: Paint) {
        super.configurePaint(paint)
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = Utils.dp2px(1.5f)
    }

    override fun reset() {
        super.reset()
        prevX = null
        prevY = null
    }

    override fun drawInternal(
        canvas: Canvas, matrix: Matrix, paint: Paint, x: Float, y: Float, rotation: Float, percentAnimated: Float
    ) {
        // Scales the 0-1 alpha to the 0-255 paint range, so 0.5 becomes 127.
        paint.alpha = (alpha * 255).toInt()
        // The gradient spans exactly the streak from y - length to y, faint at the top and fully
        // opaque from 80% down. It is rebuilt on each draw because y moves.
        paint.shader = LinearGradient(
            0f,
            y - length,
            0f,
            y,
            intArrayOf(
                Color.parseColor("#40ffffff"),
                Color.parseColor("#ffffffff"),
                Color.parseColor("#ffffffff")
            ),
            floatArrayOf(0f, 0.8f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawLine(x, y - length, x, y, paint)
    }

    private var prevX: Float? = null
    private var prevY: Float? = null

    init {
        // The mixed rain-and-snow types have speed 0, so they are swapped for MEDIUM_RAIN_DAY,
        // which gives speed 33 and a starting velocity of dp2px(0.33).
        if (mParticleType.isRainSnowDay()) {
            mParticleType = ParticleType.MEDIUM_RAIN_DAY
        }
        setInitVelocityY(Utils.dp2px(mParticleType.speed.toFloat() / 100f), 0.25f)

        length = Utils.getRandom(Utils.dp2px(5f), Utils.dp2px(8f))
        alpha = Utils.getRandom(0.3f, 0.7f)
    }

    override fun getWidth(): Int {
        return  0
    }

    override fun getHeight(): Int {
        return 0
    }
}
