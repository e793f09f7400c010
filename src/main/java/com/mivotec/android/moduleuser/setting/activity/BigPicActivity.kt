/*
 * Shows one image full screen, loaded by Glide from the string in the "big_img" extra, and closes
 * the activity when the image is tapped.
 */
package com.mivotec.android.moduleuser.setting.activity

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.ActivityBigPicBinding
import com.mivotec.weather.modulesharedsource.base.BaseActivity

class BigPicActivity : BaseActivity<ActivityBigPicBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_big_pic
    }

    override fun initData() {
    }

    override fun initView() {
        var img = intent.getStringExtra("big_img")
        setToolbarTitle(getString( R.string.opinion_report))
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so opening
        // the same image again can skip the network.
        Glide.with(this)
            .load(img)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(findViewById<ImageView>(R.id.ivBig))

        findViewById<ImageView>(R.id.ivBig).setOnClickListener {
            finish()
        }

    }
}
