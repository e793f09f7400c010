/*
 * A full-screen video player that reads a video URL and title from the intent extras, gives them
 * to the VideoPlayView in the layout, and starts playback without any user tap. The activity
 * closes itself when playback completes or when no URL was supplied. The URL and title are also
 * written to the saved instance state and read back from it in onCreate.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.activity

import android.os.Bundle

import cn.jzvd.JZDataSource
import cn.jzvd.JzvdStd

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutVideoPlayFullscreenBinding
import com.mivotec.android.weathernchat.foreground.leftscreen.view.VideoPlayView
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil

class VideoPlayActivity:BaseActivity<LayoutVideoPlayFullscreenBinding>() {

    private var mPlayView:VideoPlayView? = null
    private var mVideoUrl:String = ""
    private var mVideoTitle:String = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_video_play_fullscreen
    }

    override fun keepToolbar(): Boolean {
        return false
    }

    override fun initView() {
        StatusBarUtil.setTransparentForImageViewInFragment(this,getToolbarView())
    }

    override fun initData() {
        mVideoUrl = intent.getStringExtra("video_url") ?: ""
        mVideoTitle = intent.getStringExtra("video_title") ?: ""

        // A missing "video_url" extra has already become an empty string, so it takes the same
        // path as an empty one and ends the activity at once.
        if (mVideoUrl.isNotEmpty()){
            mPlayView = findViewById(R.id.videoPlayer)
            mPlayView?.setUp(JZDataSource(mVideoUrl,mVideoTitle),2)
            // The listener finishes the activity when the video ends, so the screen never stays
            // open on a finished player.
            mPlayView?.setOnPlayListener(object :VideoPlayView.VideoPlayListener{
                override fun onPlayComplete() {
                    finish()
                }

            })
            // Clicking the start button in code starts playback as soon as the view is set up.
            mPlayView?.startButton?.performClick()
        }else{
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player that is currently playing whenever the activity leaves the foreground.
        JzvdStd.goOnPlayOnPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("video_url",mVideoUrl)
        outState.putString("video_title",mVideoTitle)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            mVideoUrl = getString("video_url") ?: ""
            mVideoTitle = getString("video_title") ?: ""
        }
    }
}
