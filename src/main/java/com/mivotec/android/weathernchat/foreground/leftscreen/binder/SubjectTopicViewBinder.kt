/*
 * Binds a SubjectTopicBean into a waterfall card. The card shows a cover image whose view gets
 * itemHeight through ScreenUtil.setViewHeight, plus the title, publisher name, circular avatar,
 * location, weather, like count and like icon. Taps on the cover and on the like area go to
 * SubjectDetailClickListener. layoutAvatarDrawable keeps the avatar's layout drawable in a view
 * tag, so every later bind of that view hands the same drawable to the loader.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.binder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectTopicBean
import com.mivotec.android.weathernchat.foreground.leftscreen.callback.SubjectDetailClickListener
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class SubjectTopicViewBinder(
        private var mListener: SubjectDetailClickListener?
) : BaseLayoutBinder<SubjectTopicBean>(R.layout.social_dynamic_waterfall_item) {
    override fun onBindViewHolder(holder: BaseViewHolder<SubjectTopicBean>,
                                  data: SubjectTopicBean) {
        holder.get<ImageView>(R.id.mImageView).setOnClickListener {
            mListener?.onClickSubjectTopic(data)
        }

        val mImageView = holder.get<ImageView>(R.id.mImageView)
        ScreenUtil.setViewHeight(mImageView, data.itemHeight)
        GlideImageLoader.create(mImageView).loadImageForDefault(data.mTopicCoverUrl)

        holder.get<TextView>(R.id.tvTitle).text = data.mTopicTitle
        holder.get<TextView>(R.id.tvName).text = data.mTopicPublisherName

        val avatar = holder.get<ImageView>(R.id.ivAvatar)
        // The drawable the avatar had from the layout is passed to the loader when present.
        // Otherwise the one-argument call is used.
        val drawable: Drawable? = layoutAvatarDrawable(avatar)
        if (drawable != null) {
            GlideImageLoader.create(avatar).loadCirclePortrait(data.mTopicPublisherAvatar,
                    drawable)
        } else {
            GlideImageLoader.create(avatar).loadCirclePortrait(data.mTopicPublisherAvatar)
        }

        holder.get<TextView>(R.id.tvLocation).text = data.mTopicLoc
        holder.get<TextView>(R.id.tvWeather).text = data.mTopicWeather
        holder.get<TextView>(R.id.tvLikeNum).text = data.mTopicLikeNum
        // Both branches set the icon, so a recycled card never keeps the previous topic's like
        // state.
        if (data.mIsLikeTopic) {
            holder.get<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_detail_like)
        } else {
            holder.get<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_detail_unlike)
        }

        holder.get<View>(R.id.llLike).setOnClickListener {
            mListener?.onClickTopicLike(data)
        }
    }

    private fun layoutAvatarDrawable(avatar: ImageView): Drawable? {
        // The tag is set only on the first call for a view. It stores the drawable present before
        // any load, or Unit when there is none, so the tag is never null again and later images
        // loaded into the avatar do not replace the stored one.
        if (avatar.getTag(R.id.ivAvatar) == null) {
            avatar.setTag(R.id.ivAvatar, avatar.drawable ?: Unit)
        }
        // A stored Unit fails the safe cast and yields null, which selects the one-argument loader
        // call.
        return avatar.getTag(R.id.ivAvatar) as? Drawable
    }
}
