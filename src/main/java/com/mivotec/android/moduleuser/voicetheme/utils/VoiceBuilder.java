/*
 * Joins short PCM audio clips from a theme folder into one WAV file, picking the clips from a
 * city's forecast data. Each add method turns its input into clip file names and appends an open
 * stream for each clip to audiolist, in call order. addContent runs the usual sequence for one
 * CityWFData. buildVoice copies the queued streams back to back into a raw file under the tts
 * folder, and convertAudioFiles puts a 44-byte WAV header in front of that data. The queued
 * streams live on the instance between calls, while the city-code map is static and shared by all
 * instances.
 */
package com.mivotec.android.moduleuser.voicetheme.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;

import com.mivotec.android.moduleuser.mytheme.utils.FileUtil;
import com.mivotec.common.network.weather.utils.DateUtils;
import com.mivotec.common.network.weather.utils.LogUtils;
import com.mivotec.weather.modulesharedsource.base.model.BaseWFData;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * An instance is bound to one Context and one theme folder name, and clips added between builds
 * keep piling up in audiolist.
 */
public class VoiceBuilder {
    /**
     * One day in milliseconds, 24*60*60*1000 = 86,400,000; addContent uses it to turn elapsed time
     * into a forecast index.
     */
    private static final long one_day = 24 * 60 * 60 * 1000;
    /**
     * Maps a city code to a clip file name; it is filled once in the static block and shared by
     * every instance, and addCity skips codes that are not in it.
     */
    private static HashMap<String, String> cityVoiceMap = new HashMap<String, String>();
    /**
     * Open clip streams in playback order: the add methods append, buildVoice reads and closes
     * them, and resetList closes and clears them.
     */
    ArrayList<InputStream> audiolist = new ArrayList<InputStream>();
    Context mContext;
    /**
     * Theme subfolder under tts_theme from which addVoiceRes reads every clip.
     */
    private String fileName = "";

    static {
        // Keys are matched against the value addContent passes from CityWFData.getCityId(); only
        // these codes get a city clip.
        cityVoiceMap.put("01010101", "c_beijing.pcm");
        cityVoiceMap.put("01012601", "c_shanghai.pcm");
        cityVoiceMap.put("01010704", "c_guangzhou.pcm");
        cityVoiceMap.put("01010715", "c_shenzhen.pcm");
        cityVoiceMap.put("01012901", "c_tianjin.pcm");
        cityVoiceMap.put("01010401", "c_chongqing.pcm");
        cityVoiceMap.put("01012507", "c_xian.pcm");
        cityVoiceMap.put("01012703", "c_chengdu.pcm");
        cityVoiceMap.put("01013401", "c_hangzhou.pcm");
        cityVoiceMap.put("01011704", "c_nanjing.pcm");
        cityVoiceMap.put("01011706", "c_suzhou.pcm");
        cityVoiceMap.put("01011410", "c_wuhan.pcm");
        cityVoiceMap.put("01010702", "c_dongguan.pcm");
        cityVoiceMap.put("01013406", "c_ningbo.pcm");
        cityVoiceMap.put("01010508", "c_xiamen.pcm");
        cityVoiceMap.put("01010501", "c_fuzhou.pcm");
        cityVoiceMap.put("01013307", "c_kunming.pcm");
        cityVoiceMap.put("01011912", "c_shenyang.pcm");
        cityVoiceMap.put("01011603", "c_changchun.pcm");
        cityVoiceMap.put("01012305", "c_jinan.pcm");
        cityVoiceMap.put("01011216", "c_zhengzhou.pcm");
        cityVoiceMap.put("01011502", "c_changsha.pcm");
        cityVoiceMap.put("01011904", "c_dalian.pcm");
        cityVoiceMap.put("01010208", "c_hefei.pcm");
        cityVoiceMap.put("01011303", "c_haerbin.pcm");
        cityVoiceMap.put("01011108", "c_shijiazhuang.pcm");
        cityVoiceMap.put("01011806", "c_nanchang.pcm");
        cityVoiceMap.put("01010703", "c_foshan.pcm");
        cityVoiceMap.put("01010721", "c_zhuhai.pcm");
        cityVoiceMap.put("01011709", "c_wuxi.pcm");
        cityVoiceMap.put("01012310", "c_qingdao.pcm");
        cityVoiceMap.put("01012004", "c_huhehaote.pcm");
        cityVoiceMap.put("01013213", "c_wulumuqi.pcm");
        cityVoiceMap.put("01013101", "c_xianggang.pcm");
        cityVoiceMap.put("01010301", "c_aomen.pcm");
        cityVoiceMap.put("01012801", "c_taibei.pcm");
    }

    /**
     * Stores the context used to resolve storage folders and the theme folder name; no clip is
     * opened until an add method runs.
     */
    public VoiceBuilder(Context context, String name) {
        mContext = context;
        fileName = name;

    }

    /**
     * 拼接已添加的语音片段并生成 wav 文件
     */
    public boolean buildVoice() {
        // Creates the tts folder before the raw output file is created inside it.
        File target = FileUtil.getFilePath(mContext, "tts/");
        if (!target.exists()) {
            target.mkdirs();
        }
        // Raw target for the joined clips; FileOutputStream truncates any earlier content, so each
        // build starts fresh.
        File file = new File(FileUtil.getFilePath(mContext, "tts").getPath() + "/output");
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            byte[] bs = new byte[4096];
            int len = -1;
            // Copies 4096 bytes at a time in list order, so the order of the add calls is the
            // playback order.
            for (InputStream is : audiolist) {
                while ((len = is.read(bs)) != -1) {
                    fos.write(bs, 0, len);
                }
            }
            fos.flush();
            // Streams are closed here after a successful copy; the finally block also closes
            // them if copying fails.
            for (InputStream is : audiolist) {
                is.close();
            }
        } catch (FileNotFoundException e) {
            LogUtils.wtf("zmtq_voice", "buildVoice FileNotFoundException: " + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            LogUtils.wtf("zmtq_voice", "buildVoice IOException: " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            for (InputStream is : audiolist) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // If the raw file could not be written there is nothing to wrap, so the build reports
        // failure.
        if (!new File(FileUtil.getFilePath(mContext, "tts").getPath() + "/output").exists())
            return false;
        try {
            // Wraps the raw data in a WAV header and writes it to outputoutputwave.wav in the same
            // tts folder; true means this step returned without throwing.
            convertAudioFiles(((FileUtil.getFilePath(mContext, "tts")).getPath() + "/output"),
                    ((FileUtil.getFilePath(mContext, "tts")).getPath() + "/outputoutputwave.wav"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.wtf("zmtq_voice", "convertAudioFiles Exception:" + e.getMessage());
            return false;
        }

    }

    /**
     * Closes every queued stream and empties the queue; call it before composing a new sequence
     * with the same builder, because buildVoice closes the streams but leaves them in the list.
     */
    public void resetList() {
        if (audiolist != null && audiolist.size() > 0) {
            for (InputStream is : audiolist) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            audiolist.clear();
        }

    }

    /**
     * 添加城市
     *
     * @param cityCode
     */
    public void addCity(String cityCode) {
        // An unknown or null code adds no clip, so the sequence simply leaves out the city.
        if (audiolist != null && (mContext != null)) {
            if (!TextUtils.isEmpty(cityVoiceMap.get(cityCode))) {
                addVoiceRes(cityVoiceMap.get(cityCode));
            }
        }
    }

    /**
     * Appends count copies of blank.pcm as a pause; a count of zero or less adds nothing.
     */
    public void addBlank(int count) {
        if (audiolist != null && (mContext != null)) {
            for (int i = 0; i < count; i++) {
                addVoiceRes("blank.pcm");

            }
        }

    }

    public void addBlank() {
        addBlank(1);
    }

    /**
     * 日夜
     *
     * @param time
     */
    public void addTodayDayorNight(int time) {
        // 0 picks d_jintianbaitian.pcm and any other value picks d_jintianyejian.pcm.
        if (audiolist != null && (mContext != null)) {
            if (time == 0) {
                addVoiceRes("d_jintianbaitian.pcm");
            } else {
                addVoiceRes("d_jintianyejian.pcm");
            }
        }
    }

    /**
     * 添加天气状况
     *
     * @param code
     */
    public void addWeather(int code) {
        // name starts as w_qing.pcm, so a code with no case, including -1 from
        // getForecastWeatherCode, goes through default and plays that clip.
        String name = "w_qing.pcm";
        if (audiolist != null && (mContext != null)) {
            switch (code) {
                case 0:
                    name = "w_qing.pcm";
                    break;
                case 1:
                    name = "w_duoyun.pcm";
                    break;
                case 2:
                    name = "w_yin.pcm";
                    break;
                case 3:
                    name = "w_zhenyu.pcm";
                    break;
                case 4:
                    name = "w_leizhenyu.pcm";
                    break;
                case 5:
                    name = "w_bingbao.pcm";
                    break;
                case 6:
                    name = "w_yujiaxue.pcm";
                    break;
                case 7:
                    name = "w_xiaoyu.pcm";
                    break;
                case 8:
                    name = "w_zhongyu.pcm";
                    break;
                case 9:
                    name = "w_dayu.pcm";
                    break;
                case 10:
                    name = "w_baoyu.pcm";
                    break;
                case 11:
                    name = "w_dabaoyu.pcm";
                    break;
                case 12:
                    name = "w_tedabaoyu.pcm";
                    break;
                case 13:
                    name = "w_zhenxue.pcm";
                    break;
                case 14:
                    name = "w_xiaoxue.pcm";
                    break;
                case 15:
                    name = "w_zhongxue.pcm";
                    break;
                case 16:
                    name = "w_daxue.pcm";
                    break;
                case 17:
                    name = "w_baoxue.pcm";
                    break;
                case 18:
                    name = "w_wu.pcm";
                    break;
                case 19:
                    name = "w_dongyu.pcm";
                    break;
                case 20:
                    name = "w_shachenbao.pcm";
                    break;
                case 21:
                    name = "w_xiaodaozhongyu.pcm";
                    break;
                case 22:
                    name = "w_zhongdaodayu.pcm";
                    break;
                case 23:
                    name = "w_dadaobaoyu.pcm";
                    break;
                case 24:
                    name = "w_baoyudaodabaoyu.pcm";
                    break;
                case 25:
                    name = "w_dabaoyudaotedabaoyu.pcm";
                    break;
                case 26:
                    name = "w_xiaodaozhongxue.pcm";
                    break;
                case 27:
                    name = "w_zhongdaodaxue.pcm";
                    break;
                case 28:
                    name = "w_dadaobaoxue.pcm";
                    break;
                case 29:
                    name = "w_fuchen.pcm";
                    break;
                case 30:
                    name = "w_yangsha.pcm";
                    break;
                case 31:
                    name = "w_qiangshachenbao.pcm";
                    break;
                // 53 is the only mapped code outside 0 to 31.
                case 53:
                    name = "w_mai.pcm";
                    break;
                default:
                    break;
            }
            addVoiceRes(name);
        }

    }

    /**
     * 添加最高/最低温度
     *
     * @param time
     */
    public void addDayorNightTempreture(int time) {
        // Same 0-versus-other rule as addTodayDayorNight: 0 gives degree_zuigaowendu.pcm, anything
        // else gives degree_zuidiwendu.pcm.
        if (audiolist != null && (mContext != null)) {
            if (time == 0) {
                addVoiceRes("degree_zuigaowendu.pcm");
            } else {
                addVoiceRes("degree_zuidiwendu.pcm");
            }
        }
    }

    /**
     * 添加温度
     *
     * @param degree
     */
    public void addTempreture(int degree) {
        // Builds the clips in this order: degree_lingxia if negative, the tens digit, n_10, the
        // units digit, then degree_sheshidu. For example, -15 gives abs 15, shiwei 1 and gewei 5,
        // which queues degree_lingxia, n_10, n_5, degree_sheshidu.
        if (audiolist != null && (mContext != null)) {
            boolean isMinu = false;
            if (degree < 0) {
                isMinu = true;
            }
            degree = Math.abs(degree);
            int shiwei = degree / 10;
            int gewei = degree % 10;
            if (isMinu) {
                addVoiceRes("degree_lingxia.pcm");
            }
            // Tens digits 2 to 9 get their own clip, while a tens digit of 1 is carried by n_10
            // alone. So 12 becomes n_10, n_2, and 23 becomes n_2, n_10, n_3.
            switch (shiwei) {
                case 2:
                    addVoiceRes("n_2.pcm");
                    break;
                case 3:
                    addVoiceRes("n_3.pcm");
                    break;
                case 4:
                    addVoiceRes("n_4.pcm");
                    break;
                case 5:
                    addVoiceRes("n_5.pcm");
                    break;
                case 6:
                    addVoiceRes("n_6.pcm");
                    break;
                case 7:
                    addVoiceRes("n_7.pcm");
                    break;
                case 8:
                    addVoiceRes("n_8.pcm");
                    break;
                case 9:
                    addVoiceRes("n_9.pcm");
                    break;
                default:
                    break;
            }
            if (shiwei > 0)
                addVoiceRes("n_10.pcm");

            // A units digit of 0 adds no clip, so 20 ends at n_10.
            switch (gewei) {
                case 1:
                    addVoiceRes("n_1.pcm");
                    break;
                case 2:
                    addVoiceRes("n_2.pcm");
                    break;
                case 3:
                    addVoiceRes("n_3.pcm");
                    break;
                case 4:
                    addVoiceRes("n_4.pcm");
                    break;
                case 5:
                    addVoiceRes("n_5.pcm");
                    break;
                case 6:
                    addVoiceRes("n_6.pcm");
                    break;
                case 7:
                    addVoiceRes("n_7.pcm");
                    break;
                case 8:
                    addVoiceRes("n_8.pcm");
                    break;
                case 9:
                    addVoiceRes("n_9.pcm");
                    break;
                default:
                    break;
            }
            // Only an input of exactly zero gets n_0, because every other value already queued at
            // least one digit clip above.
            if (degree == 0) {
                addVoiceRes("n_0.pcm");
            }
            addVoiceRes("degree_sheshidu.pcm");
        }
    }

    /**
     * 添加风向
     *
     * @param wind
     */
    private void addWind(String wind) {
        // Maps compass abbreviations to direction clips; any other string, including the empty
        // string addContent passes for wind below 3, picks wind_weifeng.pcm.
        String name = "";
        if (audiolist != null && (mContext != null)) {
            // A switch on a null String throws NullPointerException; addContent only reaches this
            // after checking that the direction is not empty.
            switch (wind) {
                case "N":
                    name = "wind_beifeng.pcm";
                    break;
                case "S":
                    name = "wind_nanfeng.pcm";
                    break;
                case "E":
                    name = "wind_dongfeng.pcm";
                    break;
                case "W":
                    name = "wind_xifeng.pcm";
                    break;
                case "SW":
                    name = "wind_xinanfeng.pcm";
                    break;
                case "NE":
                    name = "wind_dongbeifeng.pcm";
                    break;
                case "SE":
                    name = "wind_dongnanfeng.pcm";
                    break;
                case "NW":
                    name = "wind_xibeifeng.pcm";
                    break;
                default:
                    name = "wind_weifeng.pcm";
                    break;
            }
            addVoiceRes(name);
        }
    }

    /**
     * 添加数字
     *
     * @param number
     */
    public void addDigit(int number) {
        // Negative numbers queue no clips at all.
        if (number < 0) {
            return;
        }
        if (audiolist != null && (mContext != null)) {
            // Uses the same tens and units scheme as addTempreture, without the sign or unit
            // clips: 35 gives n_3, n_10, n_5, and 0 gives n_0.
            int shiwei = number / 10;
            int gewei = number % 10;

            switch (shiwei) {
                case 2:
                    addVoiceRes("n_2.pcm");
                    break;
                case 3:
                    addVoiceRes("n_3.pcm");
                    break;
                case 4:
                    addVoiceRes("n_4.pcm");
                    break;
                case 5:
                    addVoiceRes("n_5.pcm");
                    break;
                case 6:
                    addVoiceRes("n_6.pcm");
                    break;
                case 7:
                    addVoiceRes("n_7.pcm");
                    break;
                case 8:
                    addVoiceRes("n_8.pcm");
                    break;
                case 9:
                    addVoiceRes("n_9.pcm");
                    break;
                default:
                    break;
            }
            if (shiwei > 0)
                addVoiceRes("n_10.pcm");

            switch (gewei) {
                case 1:
                    addVoiceRes("n_1.pcm");
                    break;
                case 2:
                    addVoiceRes("n_2.pcm");
                    break;
                case 3:
                    addVoiceRes("n_3.pcm");
                    break;
                case 4:
                    addVoiceRes("n_4.pcm");
                    break;
                case 5:
                    addVoiceRes("n_5.pcm");
                    break;
                case 6:
                    addVoiceRes("n_6.pcm");
                    break;
                case 7:
                    addVoiceRes("n_7.pcm");
                    break;
                case 8:
                    addVoiceRes("n_8.pcm");
                    break;
                case 9:
                    addVoiceRes("n_9.pcm");
                    break;
                default:
                    break;
            }
            if (number == 0) {
                addVoiceRes("n_0.pcm");
            }
        }

    }

    /**
     * Queues n_2_liang.pcm, which addClock uses in place of n_2 when the hour is exactly 2.
     */
    public void addLiangDigit() {
        if (audiolist != null && (mContext != null)) {
            addVoiceRes("n_2_liang.pcm");
        }
    }

    /**
     * 添加风力
     *
     * @param windLevel
     */
    public void addWindLevel(int windLevel) {
        // Queues the level number and then wind_ji.pcm; a negative level leaves only wind_ji,
        // because addDigit ignores it.
        if (audiolist != null && (mContext != null)) {
            addDigit(windLevel);
            addVoiceRes("wind_ji.pcm");
        }
    }

    /**
     * 添加时间
     *
     * @param hour
     * @param minute
     */
    public void addClock(int hour, int minute) {
        // Minutes below 10 get a leading zero, so 5 gives n_0, n_5 and 0 gives n_0 twice. Only
        // hour 2 uses n_2_liang; hour 12 still goes through addDigit as n_10, n_2.
        if (audiolist != null && (mContext != null)) {
            addVoiceRes("i_xianzaishijianwei.pcm");
            if (hour == 2) {
                addLiangDigit();
            } else {
                addDigit(hour);
            }
            addVoiceRes("t_dian.pcm");
            if (minute > 9) {
                addDigit(minute);
            } else {
                addDigit(0);
                addDigit(minute);
            }

            addVoiceRes("t_fen.pcm");
        }
    }

    /**
     * 添加日期
     */
    public void addDate() {
        if (audiolist != null && (mContext != null)) {
            // The date comes from the device clock at the time of the call, not from the forecast
            // data.
            Time t = new Time();
            t.setToNow(); // 取得系统时间。
            int date = t.monthDay;
            int month = t.month;
            int week = t.weekDay;
            addVoiceRes("d_jintianshi.pcm");
            // Time.month counts from 0, so 1 is added; month value 2 is spoken as 3.
            addDigit(month + 1);
            addVoiceRes("d_yue.pcm");
            addDigit(date);
            addVoiceRes("d_ri.pcm");
            addBlank();
            addVoiceRes("d_xingqi.pcm");
            // In Time's numbering weekDay 0 is Sunday; it plays the d_ri clip, while 1 to 6 are
            // spoken as numbers.
            if (week == 0) {
                addVoiceRes("d_ri.pcm");
            } else {
                addDigit(week);
            }
        }
    }

    /**
     * Makes two passes over the raw file. The first counts its bytes so the header lengths are
     * known; the second writes the header and then copies the data after it.
     */
    private void convertAudioFiles(String path, String newPath) throws Exception {
        FileInputStream in = null;
        FileOutputStream fos = null;
        try {
            int totalAudioLen = 0;
            // The header only labels the bytes and nothing is resampled, so the clip files have to
            // be 8000 Hz, 16-bit mono already to play correctly.
            long longSampleRate = 8000;
            byte[] data = new byte[4096];
            fos = new FileOutputStream(newPath);// 建立一个可存取字节的文件
            try {
                in = new FileInputStream(path);
                int size = in.read(data);
                while (size != -1) {
                    totalAudioLen += size;
                    size = in.read(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                in.close();
            }
            // The RIFF size counts everything after its own 8-byte id and size fields: the 44-byte
            // header minus 8 is 36, plus the data. For example, 32000 data bytes give 32036.
            int totalDataLen = totalAudioLen + 36;
            WaveHeader waveHeader = new WaveHeader();
            waveHeader.fileLength = totalDataLen;
            waveHeader.FmtHdrLeth = 16;
            waveHeader.BitsPerSample = 16;
            waveHeader.Channels = 1;
            waveHeader.FormatTag = 0x0001;
            waveHeader.SamplesPerSec = (int) longSampleRate;
            // Mono at 16 bits gives 1*16/8 = 2 bytes per frame and 2*8000 = 16000 bytes per
            // second, so 32000 data bytes play for two seconds.
            waveHeader.BlockAlign = (short) (waveHeader.Channels * waveHeader.BitsPerSample / 8);
            waveHeader.AvgBytesPerSec = waveHeader.BlockAlign * waveHeader.SamplesPerSec;
            waveHeader.DataHdrLeth = totalAudioLen;
            byte[] header = waveHeader.getHeader();// 取得44位元组的档头資料
            fos.write(header, 0, header.length);// 将档头资料写入档案
            in = new FileInputStream(path);// 开启已储存的音频档
            int size = in.read(data);// 读取資料
            while (size != -1) {
                fos.write(data, 0, size);// 将資料写入档案
                size = in.read(data);// 读取資料
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
                fos.close();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fields of a 44-byte WAV header; getHeader writes them in the order listed, so changing that
     * order changes the bytes written.
     */
    public class WaveHeader {
        public final char fileID[] = {'R', 'I', 'F', 'F'};
        public int fileLength;
        public char wavTag[] = {'W', 'A', 'V', 'E'};
        public char FmtHdrID[] = {'f', 'm', 't', ' '};
        public int FmtHdrLeth;
        public short FormatTag;
        public short Channels;
        public int SamplesPerSec;
        public int AvgBytesPerSec;
        public short BlockAlign;
        public short BitsPerSample;
        public char DataHdrID[] = {'d', 'a', 't', 'a'};
        public int DataHdrLeth;

        /**
         * Writes little-endian values: 4 tags of 4 bytes, 5 ints of 4 bytes and 4 shorts of 2
         * bytes, so 16 + 20 + 8 = 44 bytes.
         */
        public byte[] getHeader() throws IOException {
            ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
            WriteChar(bos1, fileID);
            WriteInt(bos1, fileLength);
            WriteChar(bos1, wavTag);
            WriteChar(bos1, FmtHdrID);
            WriteInt(bos1, FmtHdrLeth);
            WriteShort(bos1, FormatTag);
            WriteShort(bos1, Channels);
            WriteInt(bos1, SamplesPerSec);
            WriteInt(bos1, AvgBytesPerSec);
            WriteShort(bos1, BlockAlign);
            WriteShort(bos1, BitsPerSample);
            WriteChar(bos1, DataHdrID);
            WriteInt(bos1, DataHdrLeth);
            bos1.flush();
            byte[] r = bos1.toByteArray();
            bos1.close();
            return r;
        }

        private void WriteShort(ByteArrayOutputStream bos, int s)
                throws IOException {
            byte[] mybyte = new byte[2];
            // The shifts isolate bits 8 to 15 for byte 1 and bits 0 to 7 for byte 0, low byte
            // first; 16 is written as 0x10, 0x00.
            mybyte[1] = (byte) ((s << 16) >> 24);
            mybyte[0] = (byte) ((s << 24) >> 24);
            bos.write(mybyte);
        }

        private void WriteInt(ByteArrayOutputStream bos, int n)
                throws IOException {
            byte[] buf = new byte[4];
            // buf[0] holds bits 0 to 7 and buf[3] holds bits 24 to 31; 8000 (0x1F40) is written as
            // 0x40, 0x1F, 0x00, 0x00.
            buf[3] = (byte) (n >> 24);
            buf[2] = (byte) ((n << 8) >> 24);
            buf[1] = (byte) ((n << 16) >> 24);
            buf[0] = (byte) ((n << 24) >> 24);
            bos.write(buf);
        }

        private void WriteChar(ByteArrayOutputStream bos, char[] id) {
            for (int i = 0; i < id.length; i++) {
                char c = id[i];
                // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so each tag
                // character becomes one byte.
                bos.write(c);
            }
        }
    }

    /**
     * Opens tts_theme/<fileName>/<resName> and queues the stream; a missing file is printed and
     * skipped, so the sequence goes on without that clip.
     */
    private void addVoiceRes(String resName) {
        String fileStr = FileUtil.getFilePath(mContext, "tts_theme") + "/" + fileName + "/" + resName;
        File file = new File(fileStr);
        FileInputStream is = null;

        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (is != null) {
            audiolist.add(is);
        }

    }

    /**
     * Queues the whole sequence for one city: greeting, clock and city, then a day block and a
     * night block, each with weather, temperature and wind, with blank clips between parts. Any
     * exception stops composition and is logged, and whatever was already queued stays in the
     * list.
     */
    public void addContent(Context context, CityWFData data) {
        try {
            if (data == null || data.getMultipleDaysWF().size() <= 0)
                return;
            String time = data.getMultipleDaysWF().get(0).getTime();
            long subtime = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault()).parse(time).getTime();
            SimpleDayWFData todayWF = null;

            // Counts whole days since the first entry's date at local midnight; intCurrDays + 1 is
            // that count truncated toward zero. So 30 hours after gives index 1, and 5 hours
            // before gives index 0.
            int intCurrDays = (int) ((System.currentTimeMillis() - subtime) / one_day) - 1;

            // The index has to fall inside the list; otherwise todayWF stays null and nothing is
            // queued.
            if (data.getMultipleDaysWF().size() > (intCurrDays + 1)
                    && (intCurrDays + 1) >= 0) {
                todayWF = data.getMultipleDaysWF().get(intCurrDays + 1);
            }

            // Day and night both read the same BaseWFData; only the weather code differs, taken
            // from the two halves in getForecastWeatherCode.
            if (todayWF != null && !TextUtils.isEmpty(todayWF.getBaseWFData().getWeatherType())) {

                BaseWFData baseWFData = todayWF.getBaseWFData();// 选择当天的天气数据
                int highTemp = 0;
                int lowTemp = 0;
                int windValue = -1;
                String windDirction = "";
                addHello(DateUtils.getHour24(context));
                addBlank();
                addClock(DateUtils.getCurrentTimeHour(),
                        DateUtils.getCurrentTimeMinute());
                addBlank();
                addCity(data.getCityId());
                /** 白天 */
                addTodayDayorNight(0);
                addWeather(getForecastWeatherCode(baseWFData.getWeatherType(), true));
                addBlank();
                try {
                    highTemp = Integer.parseInt(baseWFData
                            .getHighTemperature());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // -99 marks an unreadable high temperature; the check below skips the label
                    // and value for it and for any value of -99 or lower.
                    highTemp = -99;
                }
                if (highTemp > -99) {
                    addDayorNightTempreture(0);
                    addTempreture(highTemp);
                    addBlank();
                }
                try {
                    // If parsing fails, windValue stays at -1, which the checks below treat like
                    // wind below 3.
                    windValue = Integer.parseInt(baseWFData.getWindPower());
                } catch (NumberFormatException e) {
                    e.printStackTrace();

                }
                windDirction = baseWFData.getWindDirection();
                if (!TextUtils.isEmpty(windDirction)) {
                    // Below 3 queues only wind_weifeng.pcm; 3 to 12 queues the direction plus the
                    // level; 13 and above queues the direction alone.
                    if (windValue < 3) {
                        addWind("");
                    } else {
                        addWind(windDirction);
                        if (windValue < 13) {
                            addBlank();
                            addWindLevel(windValue);
                        }
                    }
                    addBlank();
                }
                /** 晚上 */
                addTodayDayorNight(1);
                addWeather(getForecastWeatherCode(baseWFData.getWeatherType(), false));
                addBlank();
                try {
                    lowTemp = Integer.parseInt(baseWFData.getLowTemperature());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // 60 marks an unreadable low temperature; any value of 60 or more is skipped
                    // below.
                    lowTemp = 60;
                }
                if (lowTemp < 60) {
                    addDayorNightTempreture(1);
                    addTempreture(lowTemp);
                    addBlank();
                }
                // The night block repeats the wind direction and power read for the day block.
                if (!TextUtils.isEmpty(windDirction)) {
                    if (windValue < 3) {
                        addWind("");
                    } else {
                        addWind(windDirction);
                        if (windValue < 13) {
                            addBlank();
                            addWindLevel(windValue);
                        }
                    }
                    addBlank();
                }
            }
        } catch (Exception e) {
            LogUtils.wtf("zmtq_voice", "addContent exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 问候语
     *
     * @param hour
     */
    private void addHello(int hour) {
        // Each hour from 0 to 24 picks one clip by band (6-8, 9-11, 12-14, 15-17, and 18-24 with
        // 0-5), followed by a blank and i_zmtqweininbobao.pcm; any other value queues nothing.
        switch (hour) {
            case 6:
            case 7:
            case 8:
                addVoiceRes("d_zaoshanghao.pcm");
                addBlank();
                addVoiceRes("i_zmtqweininbobao.pcm");
                break;
            case 9:
            case 10:
            case 11:
                addVoiceRes("d_shangwuhao.pcm");
                addBlank();
                addVoiceRes("i_zmtqweininbobao.pcm");
                break;
            case 12:
            case 13:
            case 14:
                addVoiceRes("d_zhongwuhao.pcm");
                addBlank();
                addVoiceRes("i_zmtqweininbobao.pcm");
                break;
            case 15:
            case 16:
            case 17:
                addVoiceRes("d_xiawuhao.pcm");
                addBlank();
                addVoiceRes("i_zmtqweininbobao.pcm");
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                addVoiceRes("d_wanshanghao.pcm");
                addBlank();
                addVoiceRes("i_zmtqweininbobao.pcm");
                break;

            default:
                break;
        }
    }

    /**
     * Reads weatherType as one code or a slash-separated pair. "1/7" gives 1 for day and 7 for
     * night, "7" gives 7 for both, and "7/" splits into one part and gives 7 for both. An empty or
     * unparsable part yields -1, as "/7" does for day.
     */
    private int getForecastWeatherCode(String weatherType, boolean isDay) {
        if (TextUtils.isEmpty(weatherType)) {
            return -1;
        }
        int weatherCode = -1;
        try {
            if (weatherType.contains("/")) {
                String weatherPart[] = weatherType.split("/");
                if (weatherPart != null && weatherPart.length > 0) {
                    if (weatherPart.length >= 2) {
                        if (isDay)
                            try {
                                weatherCode = Integer.parseInt(weatherPart[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        else
                            try {
                                weatherCode = Integer.parseInt(weatherPart[1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    } else {
                        try {
                            weatherCode = Integer.parseInt(weatherPart[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                try {
                    weatherCode = Integer.parseInt(weatherType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weatherCode;
    }

    /**
     * Composes from the forecast and then builds the WAV; the queue is not reset first, so clips
     * from any earlier add calls are included too.
     */
    public boolean buildWave(Context contxt, CityWFData cityWFData) {
        addContent(contxt, cityWFData);
        if (buildVoice()) {
            return true;
        }
        return false;
    }

}
