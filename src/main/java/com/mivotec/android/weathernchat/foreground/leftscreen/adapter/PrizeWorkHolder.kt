package com.mivotec.android.weathernchat.foreground.leftscreen.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.BaseViewHolder
import com.mivotec.weather.modulesharedsource.base.model.WinnerData
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader

class PrizeWorkHolder(itemView: View) : BaseViewHolder<WinnerData>(itemView) {

    private val mContainer:View? = `$`(R.id.prizeWorkContainer)
    private val mAvatarView:ImageView? = `$`(R.id.prizeWinnerAvatar) as ImageView?
    private val mWorkThumbView:ImageView? = `$`(R.id.prizeWorkThumb) as ImageView?
    private val mWinnerName:TextView? = `$`(R.id.prizeWinnerName) as TextView?
    private val mLikeNum:TextView? = `$`(R.id.workLikeNum) as TextView?
    private val mCommentNum:TextView? = `$`(R.id.workCommentNum) as TextView?

    override fun setData(data: WinnerData) {
        super.setData(data)

        mAvatarView?.let {
            GlideImageLoader.create(mAvatarView).loadImage(data.headUrl,R.drawable.ic_avatar_default)
        }

        mWorkThumbView?.let {
            GlideImageLoader.create(mWorkThumbView).loadImage(data.imgUrl,R.drawable.ic_avatar_default)
        }

        mWinnerName?.apply {
            text = data.nickName
        }

        mLikeNum?.apply {
            text = data.thumbUpCount
        }

        if (data.isThumbUp){
            val drawable = ContextCompat.getDrawable(context,R.mipmap.ic_detail_like)
            drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            mLikeNum?.apply {
                setCompoundDrawables(drawable,null,null,null)
            }
        }else{
            val drawable = ContextCompat.getDrawable(context,R.mipmap.ic_detail_unlike)
            drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            mLikeNum?.apply {
                setCompoundDrawables(drawable,null,null,null)
            }
        }

        mCommentNum?.apply {
            text = data.commentCount
        }
    }

    fun setLastChildInGroup(isLast:Boolean){
        if (isLast){
            mContainer?.apply {
                setBackgroundResource(R.drawable.shape_8_radius_bottom_white_bg)
            }
        }else{
            mContainer?.apply {
                setBackgroundResource(R.drawable.shape_no_corner_white_bg)
            }
        }
    }
}
