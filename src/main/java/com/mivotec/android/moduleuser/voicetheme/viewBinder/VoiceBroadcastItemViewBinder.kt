/*
 * Binds one voice-theme row: Glide loads the icon, text views get the title and user count, and
 * the hot and recommend tags show only when their flag is "1". A progress bar shows the download
 * percent. The state button passes the item to the listener set through setOnTtsClickListener. The
 * preview icon stops and releases the VoicePlayer, then asks TtsResDownloader to play the item's
 * preview URL and spins the icon from play start to play end. Every view is set on each bind, so a
 * recycled holder keeps nothing from its last item.
 */
package com.mivotec.android.moduleuser.voicetheme.viewBinder

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.voicetheme.bean.TtsListItemBean
import com.mivotec.android.moduleuser.voicetheme.callback.OnTtsClickListener
import com.mivotec.android.moduleuser.voicetheme.callback.OnTtsPreviewPlayListener
import com.mivotec.android.moduleuser.voicetheme.utils.TtsResDownloader
import com.mivotec.android.moduleuser.voicetheme.utils.VoicePlayer
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class VoiceBroadcastItemViewBinder : BaseLayoutBinder<TtsListItemBean>(R.layout.layout_voice_broadcast_item) {
    /**
     * Stays null until setOnTtsClickListener is called, and button clicks do nothing while it is
     * null. It is read when the click happens, not when the row is bound, so setting it later
     * still reaches rows that are already on screen.
     */
    private var mListener: OnTtsClickListener? = null

    fun setOnTtsClickListener(listener: OnTtsClickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TtsListItemBean>, listItem: TtsListItemBean) {
        val iconView: ImageView = holder.get<ImageView>(R.id.voice_item_icon)
        Glide.with(holder.context).load(listItem.mIconUrl).placeholder(R.drawable.ic_placeholder_image).into(iconView)

        val itemTitle: TextView = holder.get<TextView>(R.id.voice_item_name)
        itemTitle.text = listItem.mTitle
        val user: AppCompatTextView = holder.get<AppCompatTextView>(R.id.voice_item_user_num)
        user.text = listItem.mUserCount
        // Any value other than exactly "1", including null, hides the tag. Both branches set
        // visibility so a reused holder can't keep a tag from its last item.
        if ("1" == listItem.mHot) {
            val tagHot: AppCompatTextView = holder.get<AppCompatTextView>(R.id.voice_tag_hot)
            tagHot.visibility = View.VISIBLE
        } else {
            val tagHot: AppCompatTextView = holder.get<AppCompatTextView>(R.id.voice_tag_hot)
            tagHot.visibility = View.GONE
        }
        if ("1" == listItem.mRecomm) {
            val tagHot: AppCompatTextView = holder.get<AppCompatTextView>(R.id.voice_tag_recommend)
            tagHot.visibility = View.VISIBLE
        } else {
            val tagHot: AppCompatTextView = holder.get<AppCompatTextView>(R.id.voice_tag_recommend)
            tagHot.visibility = View.GONE
        }

        // INVISIBLE keeps the bar's space in the layout, so the row doesn't shift when a download
        // starts or ends. The progress is reset to 0 so a reused row can't show the last item's
        // percent.
        if (listItem.isDownloading) {
            holder.get<ProgressBar>(R.id.voiceProgressBar).visibility = View.VISIBLE
            holder.get<ProgressBar>(R.id.voiceProgressBar).progress = listItem.mPercent
        } else {
            holder.get<ProgressBar>(R.id.voiceProgressBar).visibility = View.INVISIBLE
            holder.get<ProgressBar>(R.id.voiceProgressBar).progress = 0
        }
        holder.get<Button>(R.id.voiceStateBtn).setText(listItem.statusText)
        // The lambda captures this bind's listItem, so each click reports the item the row shows
        // now.
        holder.get<Button>(R.id.voiceStateBtn).setOnClickListener { if (mListener != null) mListener?.onTtsClick(listItem) }
        // Stops any spin left on a reused holder from a preview started for an earlier item.
        holder.get<ImageView>(R.id.voiceItemTryPlay).clearAnimation()
        holder.get<ImageView>(R.id.voiceItemTryPlay).setOnClickListener {
            //停止语音的播放
            VoicePlayer.getInstance(holder.context, "").stopPlaying()
            // Both calls run before the new preview is requested, so an earlier preview stops
            // before this one starts.
            VoicePlayer.getInstance(holder.context, "").releaseMediaPlayer()
            TtsResDownloader.tryPlayVoice(holder.context, listItem.mTryUrl, object : OnTtsPreviewPlayListener {
                // Download progress of the preview file is not shown. The icon only starts to spin
                // once playback begins.
                override fun onTtsPreviewResDownload(percent: Int) {

                }

                override fun onTtsPreviewResPlayStart() {
                    // The animation loops without end. onTtsPreviewResPlayEnd clears it, whether
                    // or not errMsg is set, and binding the row again clears it too.
                    val anim: Animation = AnimationUtils.loadAnimation(holder.context, R.anim.anim_tts_preview)
                    anim.repeatMode = Animation.RESTART
                    anim.repeatCount = Animation.INFINITE
                    anim.interpolator = LinearInterpolator()
                    holder.get<ImageView>(R.id.voiceItemTryPlay).startAnimation(anim)
                }

                override fun onTtsPreviewResPlayEnd(errMsg: String) {
                    holder.get<ImageView>(R.id.voiceItemTryPlay).clearAnimation()
                }

            })
        }
    }
}
