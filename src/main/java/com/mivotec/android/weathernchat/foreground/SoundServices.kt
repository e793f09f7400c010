/*
 * Fetches one city's weather and speaks a forecast for it through the shared VoicePlayer.
 * onStartCommand reads the city id and asks the data layer for that city's weather. The callback
 * stores the result in mCityWFData and hands it to playVoice. playVoice works out the voice theme
 * name from the TTS path in use and then acts as a toggle. If the player is already playing, it
 * stops and releases it and posts a stop event; otherwise, unless a phone call is active, it picks
 * today's forecast entry and starts playback.
 */
package com.mivotec.android.weathernchat.foreground

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.mivotec.android.moduleuser.mytheme.utils.FileUtil
import com.mivotec.android.moduleuser.voicetheme.utils.VoicePlayer
import com.mivotec.android.weathernchat.R
import com.mivotec.common.basedata.utils.SystemUtils
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SoundServices : Service() {

    private val TAG = SoundServices::class.java.simpleName
    /**
     * Holds the last weather result from the data layer; it is written only in onCompleted.
     */
    private var mCityWFData: CityWFData? = null
    /**
     * Overwritten on every start command; it becomes null when the intent is null or has no extra.
     */
    private var mCityId: String? = ""
    /**
     * Returns no binder, so the service is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Callers must pass a "cityid" string extra; without one the fetch below is skipped.
        mCityId = intent?.getStringExtra("cityid")
        Log.d(TAG, "onStartCommand cityid: $mCityId")
        // After a process kill, START_STICKY restarts the service with a null intent, which also
        // ends here.
        if (mCityId == null) {
            return Service.START_STICKY
        }
        (DataLayerService.getDataService() as ICityWeatherSubAPIs).getWeatherData(mCityId!!,
                object : ViewDataCallback<CityWFData> {
                    override fun onError(errorCode: String?) {
                        Log.d(TAG, "getWeatherData==onError==$errorCode")
                    }

                    // Every completed fetch calls playVoice, so a second start command for the
                    // same city stops speech that is already playing.
                    override fun onCompleted(responseFromPersist: CityWFData) {
                        Log.d(TAG, "getWeatherData==，$responseFromPersist")
                        mCityWFData = responseFromPersist
                        playVoice(mCityWFData)
                    }
                })
        return Service.START_STICKY
    }

    private fun playVoice(data: CityWFData?) {
        if (data == null) {
            return
        }

        try {
            val currentUsingVoice = DataLayerService.getDataService()
                    .getTtsPathInUse(contentResolver)
            var voiceName = if (!currentUsingVoice.isNullOrEmpty()) {
                // Keeps the part between the last '/' and the last '.', so ".../voices/abc.zip"
                // gives "abc"; a path with no '.' makes substring throw, and the outer catch takes
                // it.
                currentUsingVoice.substring(currentUsingVoice.lastIndexOf("/") + 1, currentUsingVoice.lastIndexOf("."))
            } else {
                ""
            }
            // The fallback name is used only for the file checks below; VoicePlayer still receives
            // voiceName, which may be empty.
            val defaultName = if (TextUtils.isEmpty(voiceName)){"putonghuanvsheng"}else{voiceName}
            // The theme is looked for either as a zip or as an unpacked folder of the same name
            // under tts_theme.
            val voiceZip = File(
                    FileUtil.getFilePath(this, "tts_theme").getPath() + "/"
                            + defaultName + ".zip")
            val voiceDir = File(FileUtil
                    .getFilePath(this, "tts_theme/").getPath()
                    + "/" + defaultName + "/")
            Log.d(TAG,voiceZip.path+"==voiceZip")
            Log.d(TAG,voiceDir.path+"==file")
            if (!voiceZip.exists() && !voiceDir.exists()) {
                Log.d(TAG, "not exists")
                try {
                    val inputStream = assets.open("putonghuanvsheng.zip")
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // When playback stops, the listener calls stopTTSAnim.
            VoicePlayer.getInstance(this, voiceName)
                    .setPlayListener(object : VoicePlayer.OnPlayListener {
                        override fun onStart() {
                        }

                        override fun onStop() {
                            stopTTSAnim()
                        }
                    })


            // Toggle: start speaking only when nothing is playing.
            if (!VoicePlayer.getInstance(this, voiceName).ismPlaying()) {
                var mCurrent: SimpleDayWFData? = null
                if (!SystemUtils.isCalling(this)) {
                    val daysWF = data!!.multipleDaysWF
                    if (daysWF != null && daysWF.isNotEmpty()) {
                        val dateStr = data.multipleDaysWF!![0].time
                        // A time string that is not yyyy-MM-dd throws here; this line sits outside
                        // the inner try, so the outermost catch ends the call.
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val d: Date = sdf.parse(dateStr)
                        // Days since the first forecast entry, minus one; entry offset + 1 is today
                        val offset = ((System.currentTimeMillis() - d.time) / (1000 * 60 * 60 * 24)).toInt() - 1
                        // Worked example: the first entry is dated yesterday and it is now 10:00,
                        // so 34 hours have passed. That gives 1 day, offset 0 and index 1. Dates
                        // in the future give a negative index and are rejected.
                        if (data.multipleDaysWF!!.size > offset + 1 && offset + 1 >= 0) {
                            mCurrent = data.multipleDaysWF!![offset + 1]
                        }
                    }
                    try {
                        if (mCurrent != null) {
                            val icodeResId = WeatherResUtil
                                    .getForecastWeatherIconDay(mCurrent!!.baseWFData.weatherType)
                            // The icon resource id is passed on as text; a negative id becomes an
                            // empty string.
                            val icode = if (icodeResId >= 0) icodeResId.toString() else ""
                            VoicePlayer.getInstance(this, voiceName).startVoiceThread(icode, data)
                        } else {
                            // No forecast entry for today, so the user sees a toast asking them to
                            // refresh.
                            LogUtils.wtf(TAG, "startVoiceThread: mCurrent is null")
                            stopTTSAnim()
                            ToastUtils.makeText(this, getString(R.string.weather_home_pull_to_refresh), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        LogUtils.wtf(TAG, "startVoiceThread: " + e.message)
                        e.printStackTrace()
                    } catch (e: Error) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // During a call, the player is still stopped and released even though it
                        // was not playing.
                        stopTTSAnim()
                        VoicePlayer.getInstance(this@SoundServices, voiceName).stopPlaying()
                        VoicePlayer.getInstance(this@SoundServices, voiceName).releaseMediaPlayer()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } else {
                try {
                    stopTTSAnim()
                    VoicePlayer.getInstance(this@SoundServices, voiceName).stopPlaying()
                    VoicePlayer.getInstance(this@SoundServices, voiceName).releaseMediaPlayer()
                    // Tells observers of "stop_tts_voice" that speech was stopped by this toggle.
                    LiveDataBus.get().with("stop_tts_voice", Boolean::class.java).postValue(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    private fun runTTSAnim() {

    }

    fun stopTTSAnim() {

    }
}
