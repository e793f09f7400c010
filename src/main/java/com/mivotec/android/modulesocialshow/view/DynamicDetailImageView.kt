/*
 * Shows one to six pictures in one of six prebuilt layout groups, chosen by how many pictures are
 * passed, and opens a full-screen viewer when a picture is tapped. setData hides every group,
 * shows the one matching the count, sets image heights from the stored usable width, then hands
 * the matching image views to setImage. setImage loads each thumbnail into the view at the same
 * index and wires its click. A click calls showPictureDetail, which reads the stored pictures
 * field at that moment and sends the original URLs and the tapped index to PhotoDetailActivity.
 */
package com.mivotec.android.modulesocialshow.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.android.modulesocialshow.R
import com.mivotec.weather.modulesharedsource.base.model.VisionPicture
import com.mivotec.weather.modulesharedsource.photodetail.PhotoDetailActivity
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil.dp2px
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil.getScreenWidth
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil.setViewHeight
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil.setViewLay
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView

class DynamicDetailImageView : RelativeLayout {

    /**
     * Usable width in pixels: screen width minus 32 dp. It is computed once in the constructor and
     * all image heights derive from it.
     */
    private var weightWidth = 0
    /**
     * Pictures currently shown. For six or more this is trimmed to six, so the viewer receives
     * only those six.
     */
    private var pictures: List<VisionPicture> = ArrayList()

    constructor(context: Context) : super(context) {
        initView()
        weightWidth = getScreenWidth(context) - dp2px(context, 32f)
        pictures = ArrayList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        weightWidth = getScreenWidth(context) - dp2px(context, 32f)
        pictures = ArrayList()
    }

    private fun initView() {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as parent attaches the layout's children directly, so findViewById
        // on this view reaches every group and image.
        li.inflate(R.layout.dynamic_detail_imageview, this)
    }


    fun setData(pictures: List<VisionPicture>) {
        this.pictures = pictures
        // Every group is hidden first, so reusing the view with a different count never leaves the
        // previous layout visible.
        findViewById<ConstraintLayout>(R.id.clOneImage).visibility = GONE
        findViewById<ConstraintLayout>(R.id.clTwoImage).visibility = GONE
        findViewById<ConstraintLayout>(R.id.clThreeImage).visibility = GONE
        findViewById<ConstraintLayout>(R.id.clFourImage).visibility = GONE
        findViewById<ConstraintLayout>(R.id.clFiveImage).visibility = GONE
        findViewById<ConstraintLayout>(R.id.clSixImage).visibility = GONE
        when (pictures.size) {
            1 -> {
                findViewById<ConstraintLayout>(R.id.clOneImage).visibility = VISIBLE
                findViewById<RoundCornerImageView>(R.id.ivOneImage).also {
                    // A single image is 1.6 times wider than tall; for example, weightWidth 1000
                    // px gives a height of 625 px.
                    setViewHeight(it, (weightWidth / 1.6f).toInt())
                }
                setImage(arrayListOf(findViewById(R.id.ivOneImage)))
            }
            2 -> {
                findViewById<ConstraintLayout>(R.id.clTwoImage).visibility = VISIBLE
                findViewById<RoundCornerImageView>(R.id.ivTwoImage1).also {
                    setViewHeight(it, (weightWidth / 1.6f).toInt())
                }
                findViewById<RoundCornerImageView>(R.id.ivTwoImage2).also {
                    setViewHeight(it, (weightWidth / 1.6f).toInt())
                }
                setImage(arrayListOf(findViewById(R.id.ivTwoImage1), findViewById(R.id.ivTwoImage2)))
            }
            3 -> {
                findViewById<ConstraintLayout>(R.id.clThreeImage).visibility = VISIBLE
                // Three small squares share the width with two 2 dp gaps. If 4 dp is 12 px and
                // weightWidth is 1000, wh is 329 and the first image gets 12 + 658 = 670, the
                // height of two stacked squares plus the gap.
                val wh = (weightWidth - dp2px(context, 4f)) / 3
                findViewById<RoundCornerImageView>(R.id.ivThreeImage3).also { setViewHeight(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivThreeImage2).also { setViewHeight(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivThreeImage1).also {
                    setViewHeight(it, dp2px(context, 4f) + wh * 2)
                }
                setImage(arrayListOf(findViewById(R.id.ivThreeImage1), findViewById(R.id.ivThreeImage2), findViewById(R.id.ivThreeImage3)))
            }
            4 -> {
                findViewById<ConstraintLayout>(R.id.clFourImage).visibility = VISIBLE
                // Four: a wide top image at width / 1.6, then three images in a row, so two gaps
                // (8 dp) are taken from the width before dividing by three.
                val wh = (weightWidth - dp2px(context, 8f)) / 3
                findViewById<RoundCornerImageView>(R.id.ivFourImage1).also {
                    setViewHeight(it, (weightWidth / 1.6f).toInt())
                }
                findViewById<RoundCornerImageView>(R.id.ivFourImage2).also { setViewHeight(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivFourImage3).also { setViewHeight(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivFourImage4).also { setViewHeight(it, wh) }
                setImage(arrayListOf(findViewById(R.id.ivFourImage1), findViewById(R.id.ivFourImage2), findViewById(R.id.ivFourImage3), findViewById(R.id.ivFourImage4)))
            }
            5 -> {
                findViewById<ConstraintLayout>(R.id.clFiveImage).visibility = VISIBLE
                // Five: a wide top image, then four images in a row with three gaps (12 dp) split
                // across four.
                val wh = (weightWidth - dp2px(context, 12f)) / 4
                findViewById<RoundCornerImageView>(R.id.ivFiveImage1).also {
                    setViewHeight(it, (weightWidth / 1.6f).toInt())
                }
                findViewById<RoundCornerImageView>(R.id.ivFiveImage2).also { setViewHeight(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivFiveImage3).also { setViewHeight(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivFiveImage4).also { setViewHeight(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivFiveImage5).also { setViewHeight(it, wh) }
                setImage(arrayListOf(findViewById(R.id.ivFiveImage1), findViewById(R.id.ivFiveImage2), findViewById(R.id.ivFiveImage3), findViewById(R.id.ivFiveImage4), findViewById(R.id.ivFiveImage5)))
            }
            // With no pictures every group stays hidden and nothing is loaded or made clickable.
            0 -> {}
            else -> {
                // Six or more pictures are cut to the first six so the count equals the six views
                // below; otherwise setImage would load nothing. subList returns a view backed by
                // the caller's list.
                this.pictures = this.pictures.subList(0, 6)
                findViewById<ConstraintLayout>(R.id.clSixImage).visibility = VISIBLE
                val wh = (weightWidth - dp2px(context, 8f)) / 3
                findViewById<RoundCornerImageView>(R.id.ivSixImage1).also {
                    // The first image gets two cells plus one gap (4 dp + 2 × wh); the other five
                    // get one cell each.
                    setViewLay(it, dp2px(context, 4f) + wh * 2)
                }
                findViewById<RoundCornerImageView>(R.id.ivSixImage2).also { setViewLay(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivSixImage3).also { setViewLay(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivSixImage4).also { setViewLay(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivSixImage5).also { setViewLay(it, wh) }
                findViewById<RoundCornerImageView>(R.id.ivSixImage6).also { setViewLay(it, wh) }
                setImage(arrayListOf(findViewById(R.id.ivSixImage1), findViewById(R.id.ivSixImage2), findViewById(R.id.ivSixImage3), findViewById(R.id.ivSixImage4), findViewById(R.id.ivSixImage5), findViewById(R.id.ivSixImage6)))

            }
        }
    }

    private fun setImage(images: List<ImageView>) {
        // Images are bound only when counts match. Each branch of setData passes exactly as many
        // views as pictures, given the trim to six.
        if (pictures.size == images.size) {
            for (i in pictures.indices) {
                GlideImageLoader.create(images[i]).loadImage(pictures[i].thumbUrl)
                // The lambda captures the loop index, so each view opens the viewer at its own
                // picture.
                images[i].setOnClickListener { showPictureDetail(i) }
            }
        }
    }

    private fun showPictureDetail(position: Int) {
        // Originals, not thumbnails, go to the viewer, in the same order as the grid, so the index
        // matches.
        val list = ArrayList<String>()
        for (picture in pictures) {
            list.add(picture.originalUrl)
        }
        val intent = Intent(context, PhotoDetailActivity::class.java)
        // PhotoDetailActivity must read the list and the start position under these same two keys.
        intent.putStringArrayListExtra("INTENT_CONST_1", list)
        intent.putExtra("INTENT_CONST_2", position)
        context.startActivity(intent)
    }
}
