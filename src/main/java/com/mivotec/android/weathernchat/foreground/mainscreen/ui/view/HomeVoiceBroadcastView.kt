/*
 * Plays a spoken weather broadcast for the city given to setData and animates the speaker icon
 * while it plays. Tapping the icon logs an event and calls playVoice. playVoice reads the voice
 * theme in use and acts as a stop if the player for that theme is already playing or a phone call
 * is in progress. Otherwise it starts the icon animation and hands the matching day's weather code
 * and the city data to VoicePlayer. The player's stop callback and several exit paths call
 * stopTTSAnim, which restores the static icon and hides the change-voice link that runTTSAnim
 * shows.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.mivotec.android.moduleuser.mytheme.utils.FileUtil
import com.mivotec.android.moduleuser.voicetheme.activity.VoiceBroadcastActivity
import com.mivotec.android.moduleuser.voicetheme.utils.VoicePlayer
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.HomeVoiceBroadcastViewBinding
import com.mivotec.common.basedata.utils.SystemUtils
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class HomeVoiceBroadcastView : RelativeLayout {

    /**
     * Set only by setData and read when the icon is tapped. While it is null, a tap does nothing
     * beyond the analytics event.
     */
    private var mCityWFData: CityWFData? = null

    private val mBinding: HomeVoiceBroadcastViewBinding

    constructor(context: Context) : super(context) {
        mBinding = HomeVoiceBroadcastViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mBinding = HomeVoiceBroadcastViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // Logs event "40", then plays whatever data setData last stored.
        mBinding.ivHomeVoice.setOnClickListener {
            MobClickAgentUtil.onEvent(
                context,
                "40",
                "点击语音播报"
            )
            playVoice(mCityWFData)
        }

        mBinding.tvHomeChangeVoice.setOnClickListener {
            val intent = Intent(context, VoiceBroadcastActivity::class.java)
            context.startActivity(intent)
        }

    }

    fun setData(mCityWFData: CityWFData?) {
        this.mCityWFData = mCityWFData
    }

    private fun playVoice(
        cityWFData: CityWFData?
    ) {
        if (cityWFData == null) return

        // Makes the icon unclickable for 800 ms so repeated taps are ignored, then asks the data
        // layer for the TTS path. If that call throws, playVoice returns, and the icon still
        // becomes clickable again when the delay ends.
        val ttsPathInUse = try {
            mBinding.ivHomeVoice.isClickable = false
            mBinding.ivHomeVoice.postDelayed(
                { mBinding.ivHomeVoice.isClickable = true },
                800
            )
            DataLayerService.getDataService().getTtsPathInUse(context.contentResolver)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // The name is the text between the last slash and the last dot, so "/x/y/voice1.zip"
            // gives "voice1". A path with no dot after its last slash makes substring throw, which
            // the outer catch handles by returning without playing.
            val ttsName = if (!ttsPathInUse.isNullOrEmpty()) {
                ttsPathInUse.substring(
                    ttsPathInUse.lastIndexOf("/") + 1,
                    ttsPathInUse.lastIndexOf(".")
                )
            } else ""
            // The theme files fall back to the default voice; the player gets the raw name
            val themeName = if (ttsName.isEmpty()) "putonghuanvsheng" else ttsName

            // Checks for the zipped theme and its unpacked folder under the tts_theme directory.
            val voiceZip = File(FileUtil.getFilePath(context, "tts_theme").path + "/" + themeName + ".zip")
            val file = File(FileUtil.getFilePath(context, "tts_theme/").path + "/" + themeName + "/")
            Log.d("xyw", voiceZip.path + "==voiceZip")
            Log.d("xyw", file.path + "==file")
            // When neither exists, the bundled default zip is only opened and closed. Nothing is
            // copied, and playback continues.
            if (!voiceZip.exists() && !file.exists()) {
                Log.d("xyw", "not exists")
                try {
                    context.assets.open("putonghuanvsheng.zip").close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            var voice = ""
            // The stop listener is attached to the instance returned for ttsName, so the icon
            // resets when that player stops.
            VoicePlayer.getInstance(context, ttsName).setPlayListener(object : VoicePlayer.OnPlayListener {
                    override fun onStart() {
                    }

                    override fun onStop() {
                        stopTTSAnim()
                    }
                })
            // A tap during playback works as a stop. It resets the icon, stops and releases the
            // player, and posts true on the stop_tts_voice bus channel.
            if (VoicePlayer.getInstance(context, ttsName).ismPlaying()) {
                try {
                    stopTTSAnim()
                    VoicePlayer.getInstance(context, ttsName).stopPlaying()
                    VoicePlayer.getInstance(context, ttsName).releaseMediaPlayer()
                    LiveDataBus.get().with("stop_tts_voice", Boolean::class.java)
                        .postValue(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            } else if (SystemUtils.isCalling(context)) {
                try {
                    stopTTSAnim()
                    VoicePlayer.getInstance(context, ttsName).stopPlaying()
                    VoicePlayer.getInstance(context, ttsName).releaseMediaPlayer()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            try {
                // The playing drawable is set first because runTTSAnim casts the current drawable
                // to AnimationDrawable.
                if (mBinding.ivHomeVoice != null) {
                    mBinding.ivHomeVoice.setImageResource(R.drawable.weather_tts_playing)
                    runTTSAnim()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var mCurrent: SimpleDayWFData? = null
            val multipleDaysWF = cityWFData.multipleDaysWF
            if (multipleDaysWF != null && multipleDaysWF.isNotEmpty()) {
                val time = multipleDaysWF[0].time
                val sf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // A time not in yyyy-MM-dd form throws; the animation is undone first.
                val startDate = try { sf.parse(time) } catch (e: java.lang.Exception) { stopTTSAnim(); throw e }
                // 将计算的结果转化为long变量
                val startTime = startDate.time

                // Counts whole days since local midnight of the first forecast date, then
                // decrements, and the index adds one back, so the index equals the days elapsed.
                // Example: first date yesterday and now 15:00 gives 39 h, so 1 day, diffDay 0 and
                // index 1. The bounds check leaves mCurrent null when the index falls outside the
                // list, which happens for a first date more than a day ahead or a list too short.
                var diffDay = ((System.currentTimeMillis() - startTime) / (1000 * 60 * 60 * 24)).toInt()
                diffDay--
                if (cityWFData.multipleDaysWF!!.size > diffDay + 1 && diffDay + 1 >= 0) {
                    mCurrent = cityWFData.multipleDaysWF!![diffDay + 1]

                }
            }
            try {
                if (mCurrent != null) {
                    val weatherType = mCurrent.baseWFData.weatherType
                    // A negative icon code is sent as an empty string, and the player receives the
                    // code text together with the whole city data.
                    var voiceWeatherType = WeatherResUtil.getForecastWeatherIconDay(weatherType)
                    voice = if (voiceWeatherType >= 0) voiceWeatherType.toString() else ""
                    //播放
                    VoicePlayer.getInstance(context, ttsName)
                        .startVoiceThread(voice, cityWFData)
                } else {
                    // With no matching day the animation is undone and a pull-to-refresh prompt is
                    // shown.
                    LogUtils.wtf("zmtq_voice", "startVoiceThread: mCurrent is null")
                    stopTTSAnim()
                    ToastUtils.makeText(
                        context,
                        context.getString(R.string.weather_home_pull_to_refresh), Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: java.lang.Exception) {
                LogUtils.wtf("zmtq_voice", "startVoiceThread: " + e.message)
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
            return
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
    }

    /**
     * Calling stop before start makes the frames run again from the first one even if they were
     * already running. If the drawable is not an AnimationDrawable the cast throws, the catch
     * absorbs it, and the change-voice link stays hidden.
     */
    private fun runTTSAnim() {
        try {
            var animationDrawable: AnimationDrawable? = null
            if (mBinding.ivHomeVoice != null) {
                animationDrawable = mBinding.ivHomeVoice.drawable as AnimationDrawable
            }
            if (animationDrawable != null) {
                animationDrawable.stop()
                animationDrawable.start()
                if (mBinding.tvHomeChangeVoice != null) {
                    mBinding.tvHomeChangeVoice.visibility = View.VISIBLE
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also callable from outside this view. It stops the drawable only when it is animated, puts
     * back the static speaker image whenever a drawable is present, and always hides the
     * change-voice link.
     */
    fun stopTTSAnim() {
        try {
            var animationDrawable: Drawable? = null
            if (mBinding.ivHomeVoice != null) {
                animationDrawable = mBinding.ivHomeVoice.drawable
            }
            if (animationDrawable != null) {
                try {
                    if (animationDrawable is AnimationDrawable) {
                        (animationDrawable as AnimationDrawable).stop()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                mBinding.ivHomeVoice.setImageResource(R.mipmap.btn_home_voice_3)
            }
            if (mBinding.tvHomeChangeVoice != null) {
                mBinding.tvHomeChangeVoice.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
