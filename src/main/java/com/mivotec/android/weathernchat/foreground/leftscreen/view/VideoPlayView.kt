/*
 * Extends the JzvdStd player so that one listener can learn when a video finishes playing.
 * onCompletion runs the player's own completion handling first and then calls the listener, if one
 * was set. Setting a new listener replaces the old one.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.view

import android.content.Context
import android.util.AttributeSet

import cn.jzvd.JzvdStd

class VideoPlayView : JzvdStd {
    private var mListener: VideoPlayListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun onCompletion() {
        super.onCompletion()
        mListener?.onPlayComplete()
    }

    fun setOnPlayListener(listener: VideoPlayListener) {
        this.mListener = listener
    }

    interface VideoPlayListener {
        /**
         * 播放完成
         */
        fun onPlayComplete()
    }
}
