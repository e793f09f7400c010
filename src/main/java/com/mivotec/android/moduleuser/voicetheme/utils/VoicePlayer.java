/*
 * Prepares a voice theme from a downloaded zip and plays a generated weather report over a
 * background track. A singleton holds the shared state: the current theme name, the two
 * MediaPlayers and the playing flag. getInstance sets the theme, and startVoiceThread requests
 * audio focus and runs VoiceRun on a new thread. VoiceRun calls prepareVoice, which goes through
 * checkVoice and prepareRawPCM to extract the theme (or falls back to the bundled default) before
 * building the wave file. Focus changes, completion and stopPlaying all tear down the players and
 * report to the optional OnPlayListener on the UI thread.
 */
package com.mivotec.android.moduleuser.voicetheme.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.mivotec.android.moduleuser.R;
import com.mivotec.android.moduleuser.mytheme.utils.FileUtil;
import com.mivotec.common.network.weather.utils.LogUtils;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.task.TaskScheduler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class VoicePlayer {

    /**
     * Assigned only in startVoiceThread, so stopPlaying and the completion handler depend on a
     * playback having been started first.
     */
    private  AudioManager mAudioManager;

    private OnPlayListener mPlayListener;

    /**
     * Holds the synthesized report; bg_player holds the looping background. VoiceRun replaces both
     * for each playback, and releaseMediaPlayer sets them to null, so every use checks for null
     * first.
     */
    private MediaPlayer player = new MediaPlayer();
    private MediaPlayer bg_player = new MediaPlayer();
    private static VoicePlayer mInstance;
    private static Context mContext;
    /**
     * Static and shared by all callers: getInstance overwrites it on each call, and prepareDefault
     * switches it to the default theme when the requested one can't be prepared.
     */
    private static String fileName = "";
    /**
     * Minimum number of extracted files an unpacked theme folder must hold; checkVoice extracts
     * the zip again when fewer are present.
     */
    private static int PCM_FILE_NUM = 99;
    private boolean mPlaying=false;

    /**
     * Set only when a transient focus loss paused playback, so a later AUDIOFOCUS_GAIN resumes
     * only what that loss paused.
     */
    private boolean mPausedByTransientLossOfFocus = false;

    /**
     * Maps a weather code to the suffix of a theme's back_<suffix>.mp3 file. Several codes share a
     * suffix, and some map to an empty one.
     */
    public static HashMap<String,String> mWeatherTypeMap = new HashMap<>();

    /**
     * The fileName parameter is not stored here; getInstance assigns the static field after
     * construction. The static map is refilled on each construction, and the static context is
     * replaced.
     */
    public VoicePlayer(Context context, String fileName) {
        mWeatherTypeMap.put("0","0");
        mWeatherTypeMap.put("1","1");
        mWeatherTypeMap.put("2","1");
        mWeatherTypeMap.put("3","2");
        mWeatherTypeMap.put("4","4");
        mWeatherTypeMap.put("5","4");
        mWeatherTypeMap.put("6","2");
        mWeatherTypeMap.put("7","2");
        mWeatherTypeMap.put("8","2");
        mWeatherTypeMap.put("9","2");
        mWeatherTypeMap.put("10","2");
        mWeatherTypeMap.put("11","2");
        mWeatherTypeMap.put("12","2");
        mWeatherTypeMap.put("13","3");
        mWeatherTypeMap.put("14","3");
        mWeatherTypeMap.put("15","3");
        mWeatherTypeMap.put("16","3");
        mWeatherTypeMap.put("17","3");
        mWeatherTypeMap.put("18","");
        mWeatherTypeMap.put("19","2");
        mWeatherTypeMap.put("20","");
        mWeatherTypeMap.put("21","2");
        mWeatherTypeMap.put("22","2");
        mWeatherTypeMap.put("23","2");
        mWeatherTypeMap.put("24","2");
        mWeatherTypeMap.put("25","2");
        mWeatherTypeMap.put("26","3");
        mWeatherTypeMap.put("27","3");
        mWeatherTypeMap.put("28","3");
        mWeatherTypeMap.put("29","");
        mWeatherTypeMap.put("30","");
        mWeatherTypeMap.put("31","");
        mWeatherTypeMap.put("32","");
        mWeatherTypeMap.put("33","");
        mWeatherTypeMap.put("34","");
        mWeatherTypeMap.put("35","");
        mWeatherTypeMap.put("53","");
        mContext = context;
    }

    /**
     * @param fileName 当前主题
     * @return 单例
     */
    public synchronized static VoicePlayer getInstance(Context context, String fileName) {
        if (mInstance == null) {
            mInstance = new VoicePlayer(context.getApplicationContext(), fileName);
        }
        // Runs on every call, not only the first, so the most recent caller decides which theme
        // later preparation uses; a null name becomes "".
        VoicePlayer.fileName = fileName == null ? "" : fileName;
        return mInstance;
    }

    //下载了语音文件解压
    public boolean prepareRawPCM() {
        if (mContext == null) {
            return false;
        }
        if (FileUtil.isExternalStorageAvailable()) {
            if(new File(FileUtil.getFilePath(mContext, "tts_theme/").getPath() + "/" + fileName + ".zip").exists()){
                try {
                    new File(FileUtil.getFilePath(mContext, "tts_theme/").getPath() + "/" + fileName + "/").mkdirs();
                    UnZipFolder(FileUtil.getFilePath(mContext, "tts_theme/").getPath() + "/" + fileName + ".zip",
                                    FileUtil.getFilePath(mContext, "tts_theme/").getPath() + "/" + fileName + "/");
                } catch (Exception e) {
                    LogUtils.wtf("zmtq_voice", "UnZipFolder failed:" + e.getMessage());
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public void UnZipFolder(String zipFileName, String outputDirectory) throws Exception {

        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileName));
        try {
        ZipEntry zipEntry;
        String szName = "";
        // The trailing separator makes the prefix check match whole directory names: for an output
        // root ".../tts_theme/a/", a resolved path under ".../tts_theme/ab/" does not pass.
        String outputRoot = new File(outputDirectory).getCanonicalPath() + File.separator;

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            //跳过指向解压目录之外的条目
            if (!new File(outputDirectory, szName).getCanonicalPath().startsWith(outputRoot)) {
                continue;
            }

            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outputDirectory + File.separator + szName);
                folder.mkdirs();

            } else {

                // Concatenated without a separator, so outputDirectory must end in "/", as
                // prepareRawPCM passes it: ".../tts_theme/a/" plus "x.pcm" gives
                // ".../tts_theme/a/x.pcm".
                File file = new File(outputDirectory + szName);
                file.createNewFile();
                //获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];
                //读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    //从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            inZip.close();
        }
    }

    /**
     * @param fileName 语音主题名
     * @return true:存在，false:不存在或出错
     */
    public boolean checkVoice(String fileName) {
        LogUtils.wtf("zmtq_voice", "fileName: " + fileName);
        if(TextUtils.isEmpty(fileName)) return false;
        File file_zip = new File(  FileUtil.getFilePath(mContext, "tts_theme/")
                                             .getPath() + "/" + fileName + ".zip");

        File file_unzip = new File(  FileUtil.getFilePath(mContext, "tts_theme/")
                                             .getPath() + "/" + fileName + "/");

        if (file_zip.exists()) {

            if (!file_unzip.exists()) {
                if (!prepareRawPCM()) {
                    return false;
                }
            } else if (FileUtil.getFileCount(file_unzip) < PCM_FILE_NUM) {
                LogUtils.wtf("zmtq_voice", "the file num: " + FileUtil.getFileCount(file_unzip));
                if (!prepareRawPCM()) {
                    return false;
                }
            }

            LogUtils.wtf("zmtq_voice", "checkVoice success");
            return true;
        } else {
            LogUtils.wtf("zmtq_voice",  FileUtil.getFilePath(mContext, "tts_theme/")
                                                 .getPath() + "/" + fileName + "/ is not exist");
            return false;
        }
    }

    /**
     * On a missing or broken theme, this falls back to the default theme, which also changes the
     * shared fileName.
     */
    public void firstPrepareVoice(String fileName) {
        if (!checkVoice(fileName)) {
            prepareDefault();
        }
    }

    /**
     * Copies the bundled asset zip into tts_theme/ only when it is absent, then switches fileName
     * to the default theme so that extraction and later playback use it. The result of
     * prepareRawPCM is ignored here.
     */
    public void prepareDefault() {
        if(!new File(FileUtil.getFilePath(mContext, "tts_theme/").getPath() + "/putonghuanvsheng.zip").exists()){
            FileUtil.copyAssertFile2Folder(mContext, "putonghuanvsheng.zip", FileUtil.getFilePath(mContext, "tts_theme/").getPath() + "/");
        }
        fileName = "putonghuanvsheng";
        prepareRawPCM();
    }

    /**
     * Returns "" when VoiceBuilder fails to build the wave; otherwise it returns the fixed
     * tts/outputoutputwave.wav path, which is the same for every theme.
     */
    public String prepareVoice(CityWFData cwd) {
        String path;

        firstPrepareVoice(fileName);

        VoiceBuilder vb = new VoiceBuilder(mContext, fileName);
        if (!vb.buildWave(mContext, cwd)) {
            return "";
        }

        path = FileUtil.getFilePath(mContext, "tts/outputoutputwave.wav").getPath();

        return path;
    }

    /**
     * Resolves the background track as <theme>/back_<suffix>.mp3, for example code "2" → suffix
     * "1" → back_1.mp3. A code the map lacks is concatenated as "null", and any missing file
     * yields "", which makes VoiceRun use the bundled track.
     */
    private String getBgPath(Context context, String type) {

        String path = "";
        try {
            if (FileUtil.isFileExist(FileUtil.getFilePath(mContext, "tts_theme/").getPath() + "/" + fileName+ "/back_" + mWeatherTypeMap.get(type)+".mp3")) {
                path = FileUtil.getFilePath(mContext, "tts_theme/").getPath() + "/" + fileName+ "/back_" +mWeatherTypeMap.get(type) + ".mp3";
            } else {
                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
        return path;
    }

    public boolean ismPlaying() {
        return mPlaying;
    }

    /**
     * Stops the players without releasing them, gives up audio focus and notifies the listener.
     * Any exception, including one from an unassigned mAudioManager, lands in the empty catch and
     * skips the notification.
     */
    public synchronized void stopPlaying() {
        try {

            if (player != null && player.isPlaying()) {
                player.stop();
            }

            if (bg_player != null && bg_player.isPlaying()) {
                bg_player.stop();
            }
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
            onPlayerStop();
        } catch (Exception e) {
        }
    }

    //临时丢失焦点
    private void pause(){
      if(player != null){
          player.pause();
      }
      if(bg_player != null){
          bg_player.pause();
      }
    }

    //恢复
    private void resume(){
        if(player != null && !player.isPlaying()){
            player.start();
        }
        if(bg_player != null && !bg_player.isPlaying()){
            bg_player.start();
        }
    }

    //释放
    public synchronized void releaseMediaPlayer() {
        try {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
            if (bg_player != null) {
                bg_player.reset();
                bg_player.release();
                bg_player = null;
            }
        } catch (Exception e) {
        }
        mPlaying = false;
    }

    /**
     * Requests focus here, then runs extraction, wave building and playback on a new
     * maximum-priority thread so they stay off the caller's thread. The focus result is only
     * logged; playback starts whether or not focus was granted.
     */
    public synchronized void startVoiceThread(String code,CityWFData cwd) {
        try {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            int alarm_type = AudioManager.STREAM_MUSIC;
            // When other music is already active, the stream type passed to requestAudioFocus
            // becomes the value returned reflectively by AudioSystem.getNumStreamTypes. If that
            // lookup throws, STREAM_MUSIC is kept.
            if(isMusicActive(mContext)) {
                try {
                    Class AudioSystemClass = Class.forName("android.media.AudioSystem");
                    Method getNumStreamTypesMethod = AudioSystemClass.getMethod("getNumStreamTypes");
                    Object retobj = getNumStreamTypesMethod.invoke(null );
                    alarm_type = (Integer)retobj;
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            int result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                    alarm_type, AudioManager.AUDIOFOCUS_GAIN);
            Log.e("music_test", "result: " + result +";alarm type: " + alarm_type);
            Thread thread = new Thread(new VoiceRun(code,cwd));
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlayListener(OnPlayListener playListener) {
        this.mPlayListener = playListener;
    }

    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener
            = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            // Permanent loss stops and releases both players. Transient loss, with or without
            // ducking, only pauses them. Each case acts only while mPlaying is true.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.e("music_test", "AUDIOFOCUS_GAIN");
                    if(mPausedByTransientLossOfFocus) {
                        mPausedByTransientLossOfFocus = false;
                        VoicePlayer.this.resume();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if(VoicePlayer.this.mPlaying) {
                        Log.e("music_test", "AUDIOFOCUS_LOSS");
                        mPausedByTransientLossOfFocus = false;
                        VoicePlayer.this.stopPlaying();
                        VoicePlayer.this.releaseMediaPlayer();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if(VoicePlayer.this.mPlaying) {
                        Log.e("music_test", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                        mPausedByTransientLossOfFocus = true;
                        VoicePlayer.this.pause();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    class VoiceRun implements Runnable {
        private String code = "";
        private CityWFData mCityWFData = null;
        public VoiceRun(String code,CityWFData cwd) {
            this.code = code;
            this.mCityWFData = cwd;
        }

        @Override
        public void run() {
            try {
                // Any earlier playback is stopped and released first, so at most one report plays
                // at a time.
                if (mPlaying) {
                    stopPlaying();
                    onPlayerStop();
                    releaseMediaPlayer();
                }
                releaseMediaPlayer();
                // With an empty code no players are created, so the start below hits the released,
                // null bg_player, and the catch stops and releases.
                if (!TextUtils.isEmpty(code)) {
                    String path = prepareVoice(mCityWFData);
                    String bg_path = getBgPath(mContext, code);
                    if (!TextUtils.isEmpty(bg_path)) {
                        bg_player = new MediaPlayer();
                        bg_player.setDataSource(bg_path);
                        bg_player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        bg_player.setLooping(true);
                        bg_player.prepare();
                    } else {
                        // Loops the report's background from the bundled raw track when the theme
                        // has no matching back_ file; MediaPlayer.create returns a player that is
                        // already prepared.
                        bg_player = MediaPlayer.create(mContext, R.raw.tts_music);
                        bg_player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        bg_player.setLooping(true);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        player = new MediaPlayer();
                        player.setDataSource(path);
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        player.prepare();
                        // On completion, the handler stops and releases the looping background as
                        // well, then notifies the listener, abandons focus and clears mPlaying.
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (bg_player.isPlaying()) {
                                    bg_player.stop();
                                }
                                bg_player.reset();
                                bg_player.release();
                                bg_player = null;
                                player.reset();
                                player.release();
                                player = null;
                                onPlayerStop();
                                mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
                                mPlaying=false;
                            }
                        });
                    }
                }
                mPlaying = true;
                // The background runs alone for 3 seconds before the voice starts. If the wave
                // path was empty, player is still null, so the catch stops the background and
                // releases both players.
                bg_player.start();
                Thread.sleep(3000);
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
                stopPlaying();
                releaseMediaPlayer();
            } catch (Error e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the callback to the UI thread and checks the listener again there, since it may be
     * replaced or cleared before the Runnable runs.
     */
    private void onPlayerStop(){
        if(mPlayListener == null) {
            return;
        }
        TaskScheduler.Companion.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if(null != VoicePlayer.this.mPlayListener) {
                    VoicePlayer.this.mPlayListener.onStop();
                }
            }
        });
    }

    /**
     * Posts onStart to the UI thread, using the same null checks as onPlayerStop.
     */
    private void oPlayerStart(){
        if(mPlayListener == null) {
            return;
        }
        TaskScheduler.Companion.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if(null != VoicePlayer.this.mPlayListener) {
                    VoicePlayer.this.mPlayListener.onStart();
                }
            }
        });
    }

    /**
     * Callbacks arrive on the UI thread through onPlayerStop and oPlayerStart.
     */
    public interface OnPlayListener{
        public void onStart();
        public void onStop();
    }

    /**
     * Returns false when the audio service cannot be obtained, so startVoiceThread then keeps
     * STREAM_MUSIC.
     */
    public static boolean isMusicActive(Context context) {
        AudioManager mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager == null) {
            return false;
        } else {
            return mAudioManager.isMusicActive();
        }
    }
}
