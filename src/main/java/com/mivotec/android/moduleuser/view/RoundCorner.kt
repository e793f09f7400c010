/*
 * Centre-crops the bitmap to the requested size through Glide's pool, then paints it through a
 * rounded-rect path using per-corner radii converted to pixels once. equals, hashCode and the disk
 * cache key all derive from those radii, so instances with the same corners share Glide's cache
 * entries.
 */
package com.mivotec.android.moduleuser.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation that crops the picture to the view and rounds each corner by its own radius,
 * given in dp: left top, right top, left bottom, right bottom.
 */
class RoundCorner(
    context: Context,
    leftTop: Float,
    rightTop: Float,
    leftBottom: Float,
    rightBottom: Float
) : BitmapTransformation() {

    private val mRadii: FloatArray

    init {
        val density = context.resources.displayMetrics.density
        val lt = leftTop * density
        val rt = rightTop * density
        val lb = leftBottom * density
        val rb = rightBottom * density
        // Path.addRoundRect takes x,y pairs clockwise from the top left, so bottom right comes
        // before bottom left: 4, 0, 0, 4 dp at density 2 give [8,8,0,0,8,8,0,0].
        mRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // get, unlike getDirty, returns cleared pixels, so the corners cut off by the path stay
        // transparent.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), mRadii, Path.Direction.CW)
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + mRadii.joinToString(",")).toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        // contentEquals compares the radii by value, matching contentHashCode in hashCode.
        return other is RoundCorner && other.mRadii.contentEquals(mRadii)
    }

    override fun hashCode(): Int {
        return ID.hashCode() * 31 + mRadii.contentHashCode()
    }

    companion object {
        private const val ID = "com.mivotec.android.moduleuser.view.RoundCorner"
    }
}
