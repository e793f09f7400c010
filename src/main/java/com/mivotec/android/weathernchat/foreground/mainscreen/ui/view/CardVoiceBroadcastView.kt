/*
 * Provides a home-screen card with a voice icon that starts or stops a spoken weather broadcast
 * for the city last passed to setData, plus a link that opens VoiceBroadcastActivity. A tap goes
 * to playVoice, which resolves the voice name from the stored TTS path and toggles VoicePlayer:
 * when playing, it stops and releases the player; otherwise it picks today's forecast entry and
 * starts the voice thread. runTTSAnim and stopTTSAnim keep the icon frame animation and the
 * change-voice link in step with playback, and the player's onStop callback resets them when
 * speech ends.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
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
import com.mivotec.android.weathernchat.databinding.CardVoiceBroadcastViewBinding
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

class CardVoiceBroadcastView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    private lateinit var mBinding: CardVoiceBroadcastViewBinding

    /**
     * While true, taps on the voice icon are ignored.
     */
    private var isEditing = false

    /**
     * Only replaced by setData; while null, playVoice returns at once.
     */
    private var mCityWFData: CityWFData? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Inflated with attachToParent true, so the card's children are added straight into this
        // RelativeLayout.
        mBinding = CardVoiceBroadcastViewBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.ivHomeVoice.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                if (!isEditing) {
                    MobClickAgentUtil.onEvent(context, "40", "点击语音播报")

                    playVoice(mCityWFData)
                }
            }

        })

        mBinding.tvHomeChangeVoice.setOnClickListener(OnClickListener {
            context.startActivity(Intent(context, VoiceBroadcastActivity::class.java))
        })
    }

    /**
     * Only stores the values, with no redraw; the data set last is the data read on the next tap.
     */
    fun setData(mCityWFData: CityWFData?, isEditing: Boolean) {
        this.mCityWFData = mCityWFData
        this.isEditing = isEditing
    }

    private fun playVoice(mCityWFData: CityWFData?) {
        mCityWFData ?: return
        try {
            // Blocks repeat taps for 800 ms so one quick double tap cannot start and then stop
            // playback.
            mBinding.ivHomeVoice.isClickable = false
            mBinding.ivHomeVoice.postDelayed({ mBinding.ivHomeVoice.isClickable = true }, 800)

            var curPath = DataLayerService.getDataService().getTtsPathInUse(context.contentResolver);
            // Takes the file name between the last slash and the last dot, e.g.
            // "/data/tts/abc.zip" gives "abc"; a null or empty path gives "".
            val curName = if (curPath == null || TextUtils.isEmpty(curPath)) "" else curPath
                .substring(curPath.lastIndexOf("/") + 1, curPath.lastIndexOf("."));
            // Theme files fall back to the default voice, the player still gets the configured name
            var themeName = curName
            if (TextUtils.isEmpty(themeName)) {
                themeName = "putonghuanvsheng"
            }
            // A voice counts as present if either its zip or its unpacked directory exists under
            // tts_theme.
            val voiceZip = File(FileUtil.getFilePath(context, "tts_theme").path + "/" + themeName + ".zip")
            val file = File(FileUtil.getFilePath(context, "tts_theme/").path + "/" + themeName + "/")
            Log.d("xyw", voiceZip.path + "==voiceZip")
            Log.d("xyw", file.path + "==file")
            // When neither exists, the bundled asset is only opened and closed; a failure is
            // printed, not thrown.
            if (!voiceZip.exists() && !file.exists()) {
                Log.d("xyw", "not exists")
                try {
                    context.assets.open("putonghuanvsheng.zip").close()
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
            // The listener is set on each tap; onStop returns the icon and link to their idle
            // state when speech ends.
            VoicePlayer.getInstance(context, curName).setPlayListener(object : VoicePlayer.OnPlayListener {
                override fun onStart() {

                }

                override fun onStop() {
                    stopTTSAnim()
                }
            })
            // Acts as a toggle: a tap during playback stops and releases the player and posts true
            // on the "stop_tts_voice" bus, and nothing new is started.
            if (VoicePlayer.getInstance(context, curName).ismPlaying()) {
                try {
                    stopTTSAnim()
                    VoicePlayer.getInstance(context, curName).stopPlaying()
                    VoicePlayer.getInstance(context, curName).releaseMediaPlayer()
                    LiveDataBus.get().with("stop_tts_voice", Boolean::class.java).postValue(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // During a phone call nothing is spoken; the player is still stopped and released
                // before returning.
                if (SystemUtils.isCalling(context)) {
                    try {
                        stopTTSAnim()
                        VoicePlayer.getInstance(context, curName).stopPlaying()
                        VoicePlayer.getInstance(context, curName).releaseMediaPlayer()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                try {
                    if (null != mBinding.ivHomeVoice) {
                        // The animated drawable must be set first, because runTTSAnim casts the
                        // current drawable to AnimationDrawable.
                        mBinding.ivHomeVoice.setImageResource(R.drawable.weather_tts_playing_v2)
                        runTTSAnim()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                var mCurrent: SimpleDayWFData? = null

                if (!mCityWFData.multipleDaysWF.isNullOrEmpty()) {
                    val time = mCityWFData.multipleDaysWF!![0].time
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // A time that is not in yyyy-MM-dd form throws; the animation is undone and
                    // the outer catch handles it.
                    val todayTime = try { format.parse(time).time } catch (e: Exception) { stopTTSAnim(); throw e }
                    val toady = System.currentTimeMillis()
                    // Whole days since the first forecast entry, rounded down, e.g. 30 hours after
                    // its date gives 1. tomorrowIndex equals this value, so it points at today's
                    // entry.
                    val xts = ((toady - todayTime) / (1000 * 60 * 60 * 24)).toInt()
                    val tomorrowIndex = xts - 1 + 1
                    //判断是否有预报
                    if (mCityWFData.multipleDaysWF!!.size > tomorrowIndex && tomorrowIndex >= 0) {
                        mCurrent = mCityWFData.multipleDaysWF!![tomorrowIndex];
                    }
                }
                try {
                    if (null != mCurrent) {
                        val iconCode = mCurrent.baseWFData.weatherType
                        var drawable = WeatherResUtil.getForecastWeatherIconDay(iconCode)
                        // A negative result from getForecastWeatherIconDay becomes an empty code;
                        // any other value is passed on as its decimal string.
                        val weatherCode = if (drawable >= 0) drawable.toString() else ""
                        VoicePlayer.getInstance(context, curName).startVoiceThread(weatherCode, mCityWFData)
                    } else {

                        LogUtils.wtf("zmtq_voice", "startVoiceThread: mCurrent is null")
                        stopTTSAnim()
                        // With no entry for today, the animation is undone and the user is asked
                        // to pull to refresh.
                        ToastUtils.makeText(context, context.getString(R.string.weather_home_pull_to_refresh), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    LogUtils.wtf("zmtq_voice", "startVoiceThread: " + e.message)
                    e.printStackTrace()
                } catch (e: Error) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Any failure above, including a bad date, is printed, and the tap has no further
            // effect.
            e.printStackTrace()
        }
    }

    /**
     * 启动TTS动画
     */
    private fun runTTSAnim() {
        try {
            var frameAnim: AnimationDrawable? = null
            if (mBinding.ivHomeVoice != null) {
                frameAnim = mBinding.ivHomeVoice.drawable as AnimationDrawable
            }
            if (frameAnim != null) {
                frameAnim!!.stop()
                frameAnim!!.start()
                if (mBinding.tvHomeChangeVoice != null) {
                    mBinding.tvHomeChangeVoice.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Works whether or not an animation is running. It resets the icon to its static image
     * whenever the icon has a drawable, and always hides the change-voice link. Besides its calls
     * here, it is public so other code can reset the card.
     */
    fun stopTTSAnim() {
        try {
            var frameAnim: Drawable? = null
            if (mBinding.ivHomeVoice != null) {
                frameAnim = mBinding.ivHomeVoice.drawable
            }

            if (frameAnim != null) {
                try {
                    // The type check is needed because the icon may already hold the static image.
                    if (frameAnim is AnimationDrawable) {
                        frameAnim!!.stop()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mBinding.ivHomeVoice.setImageResource(R.mipmap.icon_radius_voice_3)

            }
            if (mBinding.tvHomeChangeVoice != null) {
                mBinding.tvHomeChangeVoice.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
