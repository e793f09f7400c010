/*
 * Crops a loaded picture to a centred circle by handing it, with Glide's bitmap pool and the
 * target size, to TransformationUtils.circleCrop. The fixed ID string is the transformation's
 * identity: its bytes go into the disk-cache key and its hash is the hash code.
 */
package com.mivotec.weather.modulesharedsource.utils.image.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide transformation that crops the picture to a centred circle (round avatars). */
class GlideCircleTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    /**
     * Every instance equals every other, matching the shared hash code, so Glide sees all of them
     * as one and the same transformation.
     */
    override fun equals(other: Any?): Boolean = other is GlideCircleTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.mivotec.weather.modulesharedsource.utils.image.transformation.GlideCircleTransformation"
    }
}
