/*
 * Binds the header row of the left screen list, which holds an optional featured video block and
 * an optional horizontal list of subjects; each block is shown or hidden depending on whether the
 * bean carries it. Taps on the like icon, comment, share and video areas pass the video data to
 * the listener. SubjectItemViewBinder receives the same listener for the subject items. When the
 * row sits in a StaggeredGridLayoutManager, it is made full span so it stretches across every
 * column.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.LeftScreenHeadBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean
import com.mivotec.android.weathernchat.foreground.leftscreen.callback.LeftScreenClickListener
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import me.drakeet.multitype.MultiTypeAdapter

class LeftScreenHeadViewBinder(mListener: LeftScreenClickListener?) :
    BaseLayoutBinder<LeftScreenHeadBean>(R.layout.layout_left_screen_header) {

    /**
     * A single adapter per binder; each bind attaches it to the nested RecyclerView again and
     * gives it the new list.
     */
    private val mAdapter = MultiTypeAdapter()
    private var mListener: LeftScreenClickListener? = null

    init {
        this.mListener = mListener
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LeftScreenHeadBean>, data: LeftScreenHeadBean) {
        // The let block runs only when mVideo is non-null; the run branch hides the background and
        // video views so that a reused holder does not keep showing an earlier video.
        data.mVideo?.let { videoData ->
            holder.get<ImageView>(R.id.leftScreenBg).visibility = View.VISIBLE
            holder.get<View>(R.id.leftScreenVideo).visibility = View.VISIBLE

            GlideImageLoader.create(holder.get(R.id.leftScreenBg))
                .loadImageForDefault(videoData.mVideoCoverUrl)

            holder.get<TextView>(R.id.likeNum).text = videoData.mLikeNum
            // Reset on every bind so a reused view always matches mIsLike.
            holder.get<ImageView>(R.id.likeIcon).setBackgroundResource(
                if (videoData.mIsLike) R.drawable.short_video_like_select
                else R.drawable.short_video_like_normal
            )
            holder.get<ImageView>(R.id.likeIcon).setOnClickListener { mListener?.onClickLike(videoData) }

            holder.get<TextView>(R.id.commentNum).text = videoData.mCommentNum
            holder.get<View>(R.id.commentContainer).setOnClickListener { mListener?.onClickComment(videoData) }

            holder.get<TextView>(R.id.shareNum).text = videoData.mShareNum
            holder.get<View>(R.id.shareContainer).setOnClickListener { mListener?.onClickShare(videoData) }

            holder.get<View>(R.id.leftScreenVideo).setOnClickListener { mListener?.onClickPlay(videoData) }

            // The default avatar shows while loading.
            Glide.with(holder.context).load(videoData.mPublisherAvatar)
                .placeholder(R.drawable.ic_avatar_default)
                .into(holder.get<ImageView>(R.id.leftScreenUserAvatar))

            holder.get<TextView>(R.id.leftScreenUserName).text = videoData.mPublisherName
            holder.get<TextView>(R.id.leftScreenDesc).text = videoData.mVideoDesc
        } ?: run {
            holder.get<ImageView>(R.id.leftScreenBg).visibility = View.GONE
            holder.get<View>(R.id.leftScreenVideo).visibility = View.GONE
        }
        val subjectList = data.mSubject?.mSubjectList
        if (subjectList != null && subjectList.isNotEmpty()) {
            holder.get<View>(R.id.subjectTitle).visibility = View.VISIBLE
            holder.get<RecyclerView>(R.id.subjectList).visibility = View.VISIBLE

            mAdapter.register(SubjectBean::class.java, SubjectItemViewBinder(mListener))

            val mRecyclerView = holder.get<RecyclerView>(R.id.subjectList)
            // A horizontal layout lets the subjects scroll sideways inside the outer list.
            mRecyclerView.layoutManager = LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false)
            mRecyclerView.adapter = mAdapter

            mAdapter.items = subjectList

        } else {
            holder.get<View>(R.id.subjectTitle).visibility = View.GONE
            holder.get<RecyclerView>(R.id.subjectList).visibility = View.GONE
        }

        // Here adapter is the outer list's adapter; with one item or none, this header is the only
        // row, so strategyHeader is hidden.
        if (adapter.itemCount <= 1) {
            holder.get<View>(R.id.strategyHeader).visibility = View.GONE
        } else {
            holder.get<View>(R.id.strategyHeader).visibility = View.VISIBLE
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<LeftScreenHeadBean>) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Other layout params are left unchanged, so this has no effect in a linear list.
        if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
            val p = lp
            p.isFullSpan = true
        }
    }
}
