/*
 * Carries an advert response in memory: a list of advert details, a few string and status fields,
 * and enums that turn the numeric codes those details use into constants. ZMWAdvertDetail and
 * ZMWAdvertWinNotice are inner classes, so every detail and notice is tied to one UpgradeRespBean.
 * getZMWAdvertDetail and getZMWAdvertWinNotice create them, and addDetail and addWinNotice attach
 * them to lists that stay null until the first add. Each enum's valueOf(int) overload maps a code
 * to a constant and sends unknown codes to a fixed fallback rather than throwing. The outer class
 * and both inner classes are Serializable, and ZMWAdvertDetail writes its JSON extra data as a
 * string through its own writeObject and readObject.
 */
package com.mivotec.android.upgrade;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title: 升级信息JavaBean.
 */
public class UpgradeRespBean implements Serializable {

    /**
     * Null until the first addDetail call, so readers must check for null before iterating.
     * Entries keep insertion order and may repeat, since addDetail appends without checking.
     */
    public ArrayList<ZMWAdvertDetail> ads;
    /*******************广告点击上报类型**START****/
    //腾讯广告
    public static final int ZMW_ADVERT_ORIGIN_TENCENT = 4;
    public static final int ZMW_ADVERT_ORIGIN_ZHUOYI = 13;

    public String nextPage;

    /**
     * Null until assigned. If it is filled from ZMW_ADVERT_ERROR_CODE.valueOf(int), an
     * unrecognised code such as 9 arrives as OK, so OK alone does not prove the numeric code was
     * 0.
     */
    public ZMW_ADVERT_ERROR_CODE rtnCode;

    public String rtnMsg;


    /**
     * Non-static inner class: each instance holds a hidden reference to its enclosing
     * UpgradeRespBean. Java serialization writes that response along with the notice, so the outer
     * class must stay Serializable.
     */
    public class ZMWAdvertWinNotice implements Serializable{

        /**
         * Pins the stream version. Changing it makes streams written earlier fail to load with
         * InvalidClassException.
         */
        private static final long serialVersionUID = -7797968086769868159L;


        /**
         * Makes winNoticeUrl a non-null, empty list right after construction, so addWinNoticeUrl
         * can append at once.
         */
        public ZMWAdvertWinNotice() {
            if (winNoticeUrl == null) {
                winNoticeUrl = new ArrayList<String>();
            }
        }

        /**
         * Appends str to winNoticeUrl in call order; null and duplicate strings are stored as
         * given. The null check recreates the list if the public field was set to null after
         * construction.
         */
        public void addWinNoticeUrl(String str) {
            if (winNoticeUrl == null) {
                winNoticeUrl = new ArrayList<String>();
            }
            winNoticeUrl.add(str);
        }

        //获取竞价成功后广告上报地址，数组
        public ArrayList<String> winNoticeUrl;

        /**
         * Null until assigned. When decoded with ZMW_ADVERT_EVENT_TYPE.valueOf(int), unknown codes
         * come back as BEGIN.
         */
        public ZMW_ADVERT_EVENT_TYPE eventType;
        //GET POST
        public ZMW_ADVERT_WIN_NOTICE_METH winNoticeMeth;
        //成功后通知url后的参数字符串，如有两个参数"price=${PRICE}&ts=${TIMESTAMP}"
        public String winNoticeUrlParam;


        @Override
        public String toString() {
            // String concatenation turns null fields into the text null. For example, a notice
            // with one URL u, eventType SHOW, method GET and no param prints {winNoticeUrl=[u],
            // eventType=SHOW, winNoticeMeth=GET, winNoticeUrlParam='null'}.
            return "{" +
                    "winNoticeUrl=" + winNoticeUrl +
                    ", eventType=" + eventType +
                    ", winNoticeMeth=" + winNoticeMeth +
                    ", winNoticeUrlParam='" + winNoticeUrlParam + '\'' +
                    '}';
        }
    }

    /**
     * Inner class like ZMWAdvertWinNotice. Serializing one detail therefore also writes the
     * enclosing UpgradeRespBean, and with it the whole ads list.
     */
    public class ZMWAdvertDetail implements Serializable {
        //升级带回广告ID列表为（500为H5新闻广告）
        public ZMW_ADVERT_SLOT adSlotId;

        /**
         * Fields that an older stream lacks read back as 0, null or false, not as initializers
         * such as isTitle = 1, because deserialization does not run this class's constructor or
         * field initializers.
         */
        private static final long serialVersionUID = 4513086127966794970L;
        // 广告id（竞价版为广告计划ID）
        public String adId;

        // 唯一标识此资源的id（竞价版为创意ID）
        public String classId;

        // 资源渠道
        public String source;

        // 资源类型 title
        public String title;

        // 资源类型 描述(竞价版为广告文案)
        public String desc;

        // 资源类型 链接地址（竞价版为落地页地址）
        public String listPageUrl;

        public String clickUrl;

        public String iconSrc;

        /**
         * Null unless the caller assigns it; unlike ads and winNotices, no add method here creates
         * it.
         */
        public ArrayList<String> iconSrcList;

        public String iconSrcMd5;
        // 竞价版为原始创意图
        public String imageSrc;

        public String imageSrcMd5;

        public String deeplink;

        public int appSize;

        // 资源显示方式
        public ZMW_ADVERT_DISPLAY_TYPE displayType;
        // 交互方式
        public ZMW_ADVERT_INTERACTION_TYPE interType;

        public String getAdTime;
        // 热力图 1024 * 1024 百分比
        public String hotRect;
        // 是否是默认广告 1-默认广告 0-服务器广告
        public int isDefault = 0;
        // 排序
        public int sort;

        /**
         * 开放deeplink命令
         * 0：取default
         * 1：yes
         * 2：no
         */
        public int openDeeplink = 0;

        public int isReport = 0;

        /**
         * Defaults to 1, like the close, share and back flags below. These initializers apply only
         * to objects built with new; in a deserialized detail, a flag missing from the stream
         * stays 0.
         */
        public int isTitle = 1;

        // 1显示，否则不显示-控制关闭按钮显示状态
        public int isClose = 1;

        // 1显示，否则不显示-控制分享按钮显示状态
        public int isShare = 1;

        // 1显示，否则不显示-控制返回按钮显示状态
        public int isBack = 1;

        public int showLimit;

        public String serverDate;

        public long installTime;

        public long startTime;

        public long endTime;

        public int origin;

        //渠道来源
        public String adSourceMark;


        public String shareTitle;

        public String shareIcon;

        public String shareDesc;

        public String pkgName;

        public String pkgAction;

        public String mail;

        public String phone;

        public String msg;
        /**
         * 竞价前端控制是否跳标，0：跳标，1：不跳标，默认跳标(竞价需求)
         */
        public int skip = 0;
        //控制广告载体大小
        public int imgWidth;

        public int imgHeight;
        //弹码出现时间
        public int skipSeconds;


        /**
         * Transient, so default serialization skips it and writeObject and readObject carry it as
         * its JSON string instead. Objects built with new start with an empty JSONObject, while a
         * deserialized detail gets whatever readObject restores, which may be null.
         */
        public transient JSONObject extraData = new JSONObject();

        /**
         * Writes all non-transient fields first, then one extra object: the JSON text of
         * extraData, or null. readObject must read in exactly this order, so any further custom
         * data must be appended here and read at the same point there.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            out.defaultWriteObject();
            // For example, an extraData holding key k with value 1 is written as the text {"k":1}.
            out.writeObject(extraData == null ? null : extraData.toString());
        }

        /**
         * Mirrors writeObject: it restores the default fields, then reads the single string that
         * follows and parses it back into a JSONObject.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            // The cast relies on the stream having been written by writeObject above; any
            // non-String object in this slot raises ClassCastException.
            String json = (String) in.readObject();
            try {
                // A null string restores a null extraData, not an empty object, so code reading a
                // deserialized detail must check for null.
                extraData = json == null ? null : new JSONObject(json);
            } catch (JSONException e) {
                // Malformed JSON is rethrown as InvalidObjectException, which is an IOException,
                // so the caller sees a stream failure. The JSONException message is kept, but the
                // exception is not attached as a cause.
                throw new InvalidObjectException(e.getMessage());
            }
        }

        public String videoUrl;

        public String videoPath;

        public float videoPercent;

        //二屏广告点击比例
        public int clickPercent;
        //二屏广告停留时间
        public int secondPercent;


        public String mClickId;
        public String mClickIdKey;
        public String mAppDownUrlKey;
        /**
         * 原始点击URL
         */
        public String mOriginClickUrl;
        /**
         * 腾讯广告的app下载地址是否替换（从浏览器拉起）
         */
        public boolean isTencentDownloadUrlReplcae = false;

        public String updateTime;

        /**
         * When decoded with ZMW_ADVERT_DATA_TYPE.valueOf(int), any code other than 1 yields
         * ARTICLE.
         */
        public ZMW_ADVERT_DATA_TYPE dataType;

        //HotList分类名
        public String className;

        //cancel广告图标
        public String cancelIcon;

        //导流cancel广告md5
        public String cancelIconMd5;

        //cancel icon本地缓存路径
        public String cancelNativePath;

        //白名单包版本
        public String pkgVersion;

        //白名单桌面版本
        public String appVersionCode;



        //Cancel广告位置
        public ZMW_ADVERT_CANCEL_PST cancelIconPst;

        /**
         * Null until the first addWinNotice call; entries keep the order in which they were added.
         */
        public ArrayList<ZMWAdvertWinNotice> winNotices;

        public String iconNativePath;//图标icon缓存路径

        public String imageNativePath;//导流广告图片缓存路径


        /**
         * Creates a notice whose enclosing instance is this detail's UpgradeRespBean, not the
         * detail itself, because ZMWAdvertWinNotice is an inner class of the outer type. The
         * notice is not attached until it is passed to addWinNotice.
         */
        public ZMWAdvertWinNotice getZMWAdvertWinNotice() {
            return new ZMWAdvertWinNotice();
        }

        /**
         * 功能:增加
         * <p>
         * 入参: winNotice
         * <p>
         * 其它: 无
         */
        public void addWinNotice(ZMWAdvertWinNotice winNotice) {
            // Lazy creation leaves details that never receive a notice with a null list. Null and
            // repeated notices are appended as given.
            if (winNotices == null) {
                winNotices = new ArrayList<ZMWAdvertWinNotice>();
            }
            winNotices.add(winNotice);
        }

        /**
         * Leaves every field at its declared initializer or Java default; callers fill the public
         * fields directly.
         */
        public ZMWAdvertDetail() {
        }

        @Override
        public String toString() {
            // Prints only the slot, for example ZMWAdvertDetail{adSlotId=H5_NEWS}, so two details
            // in the same slot print identically.
            return "ZMWAdvertDetail{" +
                    "adSlotId=" + adSlotId +
                    '}';
        }
    }

    /**
     * Returns a new, empty detail whose enclosing instance is this response. The detail is not
     * added to ads until it is passed to addDetail.
     */
    public ZMWAdvertDetail getZMWAdvertDetail() {
        if (ads != null && ads.size() > 0) {
            return new ZMWAdvertDetail();
        } else {
            return new ZMWAdvertDetail();
        }
    }


    /**
     * 功能:增加
     * <p>
     * 入参: adDetail
     * <p>
     * 其它: 无
     */
    public void addDetail(ZMWAdvertDetail adDetail) {
        // Creates the list on first use, so a response that never gets a detail keeps ads null
        // rather than empty.
        if (ads == null) {
            ads = new ArrayList<ZMWAdvertDetail>();
        }
        ads.add(adDetail);
    }

    // 广告位id
    public enum ZMW_ADVERT_SLOT {
        /**
         * Each constant stores its numeric slot code for toNumber and valueOf(int). Codes are not
         * contiguous and ordinal() does not match them: INDEX has ordinal 2 but code 3.
         */
        BEGIN(0), // 1.开始广告

        MAIN_BOTTOM(1), // 2.首页下面
        INDEX(3), //3.首页广告位
        MAIN_RIGHTTOP(5),// 4.右上角
        DETAIL(6), // 5.详情广告
        INDEX_DETAIL(7), // 6.八斗首页广告
        PM(8), // 7.PM广告
        NEWFUNC(9), // 8.新功能广告
        MAIN_CENTRE(11), // 9.首页中间的广告
        REAL_BANNER(12), // 10.实况Banner广告
        AROUND_BANNER(13), // 11.周围Banner广告
        REMIND(15), // 12.生活指数下退单广告
        WIDGET_RIGHTTOP(16), // 13.Widget右上角广告
        OPENNING(17), // 14.开屏广告
        BIGEVENT(18), // 15.广告主题大图（最新的借口做）
        DIDI(19), // 16.搭乘界面（二屏滴滴广告）
        MAIN_RIGHTBOTTOM(20), // 17.首页右下角广告
        MAIN_CNETER_SECOND(21), // 18.首页实况上面广告
        MAIN_BOTTOM_SECOND(22), // 19.首页实况下面广告
        REMIND_SECOND(23), // 20.生活指数下面退单广告
        REMIND_TEMP_CHANGE(24), // 21.生活指数广告(温度变化啊多少度扫一扫)
        REMIND_RAIN(25), // 22.生活指数广告(有雨伞)
        REMIND_SNOW(26), // 23.生活指数广告(有雪镜)
        REMIND_COMM(27), // 24.生活指数广告(日常)
        DOWNNAD_INSTALL_APP(28), // 25.安装广告(扫码下载APP)
        INSTALL_SHOTCUT(29), // 26.快捷方式安装广告
        BG_ADVERT(30), // 27.竞价广告
        NOTIFY_PUSH(31), // 28.退单广告带安装
        ACCOUNT(32), // 29.百度账户余额广告
        BING_DOWNLOAD(33), // 30.紫拍下载按钮(百度搜索)
        NEWS_ADS(34), // 31.资讯广告
        RES_ADS(35), // 32.天气增长到的资源
        MYLIST_ADS(36), // 33.MyList广告
        FEEDBACK_ADS(37), // 34.报错广告位

        INDEX_HIDDEN(43), //35.隐藏广告位
        HIDDEN_EVENTS_ADS(44), // 36.八斗首页热区广告广告
        HIDDEN_REMINDER_ADS(45), // 37.生活指数广告
        HIDDEN_RIGHTTOP_ADS(46), // 38.右上角广告
        NOTIFY_PUSH_DIRECTLY(47), // 39.直接下载的退单广告
        BG_CONTENT_ADS(48), // 40.后台资源接入广告
        HIDDEN_WEBVIEW_ADS(49), // 41.listpage隐藏广告
        REAL_LIST_ADS(50), // 42.天气详情列表实况推广位
        MY_ZM_APPS_ADS(51), // 43.我的应用软件（猛码推荐）
        ZM_APPS_LIST(52), // 44.应用软件本地数据列表（猛码推荐）
        ZM_NEWS_LIST(53), // 45.资讯列表（猛码推荐）
        ZM_UPDATE(54), // 46.新版本更新（猛码推荐）
        ZM_TEXT(55), // 47.增长到的广告资源

        WEATHER_ME_TOP(56), // 48.天气详情-我-广告位(阳光)
        WEATHER_ME_BANNER(57), // 49.天气详情-我-班纳广告位(阳光)
        WEATHER_ME_LIFE(58), // 50.天气详情-我-生活指数广告(阳光)
        FLOAT_ADVERT(59), // 51.桌面悬浮广告

        WEATHER_ME_GRID(60), // 52.天气详情-我-宫格广告位(阳光)
        WEATHER_ME_POP(61), // 52.天气详情-我-pop广告位(阳光)
        WEATHER_SEARCH(62), // 52.天气详情-搜索广告位(阳光)
        WEATHER_ME_SHARE(63), // 52.天气详情-我-分享广告位(阳光)
        WEATHER_WALLET_TOP(64),//我的钱包广告位
        CIRCLE_MIX_GROUP_AD(65),//阳光圈综合广告位
        CIRCLE_CATALOG_GROUP_AD(66),//阳光圈分类广告位
        WEATHER_NOTIFICATION_AD(67),//通知栏广告
        WEATHER_AQI_AD(68),//天气详情AQI广告位
        WEATHER_TAB_RES_ONE(70),//阳光主街Tab广告位
        WEATHER_TAB_RES_TWO(71),//新闻Tab广告位
        WEATHER_TAB_RES_THREE(72),//购物商品Tab广告位
        INDEX_DRESSING_AD(74),//阳光穿衣广告位
        WEATHER_NEW_SEARCH(75),//新搜索广告位
        VIDEO_BACKGROUND_AD(76),//视频背景广告位
        IP_CHARACTER_AD(77),//ip角色广告位
        DURIAN_LINKALIVE_AD(78),//阳光守护广告位

        WEATHER_DETAIL_AD(88),
        SPLASH_REPLACED(89),
        MIDDLE_REPLACED(90),
        BOTTOM_REPLACED(91),
        RIGHT_TOP_REPLACED(92),
        RIGHT_BOTTOM_REPLACED(93),
        DETAILS_REPLACED(94),
        TYPHOON_AD(95), // 台风广告
        HOME_TITLE_SCENE_AD(96),//首页场景广告
        ANCHOR_AD(97),//虚拟主播广告
        HOME_RADAR_TITLE_AD(98),//SCANXInApp广告
        END(99), // 50.结束广告

        AROUND_MODEL(101), // 51.积木式卡广告

        /**
         * Codes 201 to 206 use the same six position names, in the same order, as the REPLACED
         * codes 89 to 94.
         */
        SPLASH_BANNED(201), // 第一个封禁
        MIDDLE_BANNED(202),
        BOTTOM_BANNED(203),
        RIGHT_TOP_BANNED(204),
        RIGHT_BOTTOM_BANNED(205),
        DETAILS_BANNED(206),

        BOTTOM_VIDEO(1001),
        /**
         * Declared after BOTTOM_VIDEO, so ordinal order is not code order: H5_NEWS has code 500
         * but the last ordinal.
         */
        H5_NEWS(500), // 天气其他页Brand
        ;

        /**
         * The constructor assigns it once for every constant, overwriting the 0 initializer.
         */
        private int value = 0;

        private ZMW_ADVERT_SLOT(int value) {
            this.value = value;
        }

        /**
         * Returns the stored slot code, for example 17 for OPENNING and 500 for H5_NEWS. Use this,
         * not ordinal(), when sending a slot as a number.
         */
        public int toNumber() {
            return value;
        }

        /**
         * Overloads the compiler-generated valueOf(String) to take the numeric code. Codes without
         * a case, such as 2, 4, 10 or 100, fall to BEGIN instead of throwing, so the result cannot
         * tell an unknown code from a real 0. A new constant needs a matching case here, or its
         * code decodes as BEGIN.
         */
        public static ZMW_ADVERT_SLOT valueOf(int value) {
            switch (value) {
                case 0:
                    return BEGIN;
                case 1:
                    return MAIN_BOTTOM;
                case 3:
                    return INDEX;
                case 5:
                    return MAIN_RIGHTTOP;
                case 6:
                    return DETAIL;
                case 7:
                    return INDEX_DETAIL;
                case 8:
                    return PM;
                case 9:
                    return NEWFUNC;
                case 11:
                    return MAIN_CENTRE;
                case 12:
                    return REAL_BANNER;
                case 13:
                    return AROUND_BANNER;
                case 15:
                    return REMIND;
                case 16:
                    return WIDGET_RIGHTTOP;
                case 17:
                    return OPENNING;
                case 18:
                    return BIGEVENT;
                case 19:
                    return DIDI;
                case 20:
                    return MAIN_RIGHTBOTTOM;
                case 21:
                    return MAIN_CNETER_SECOND;
                case 22:
                    return MAIN_BOTTOM_SECOND;
                case 23:
                    return REMIND_SECOND;
                case 24:
                    return REMIND_TEMP_CHANGE;
                case 25:
                    return REMIND_RAIN;
                case 26:
                    return REMIND_SNOW;
                case 27:
                    return REMIND_COMM;
                case 28:
                    return DOWNNAD_INSTALL_APP;
                case 29:
                    return INSTALL_SHOTCUT;
                case 30:
                    return BG_ADVERT;
                case 31:
                    return NOTIFY_PUSH;
                case 32:
                    return ACCOUNT;
                case 33:
                    return BING_DOWNLOAD;
                case 34:
                    return NEWS_ADS;
                case 35:
                    return RES_ADS;
                case 36:
                    return MYLIST_ADS;
                case 37:
                    return FEEDBACK_ADS;
                case 43:
                    return INDEX_HIDDEN;
                case 44:
                    return HIDDEN_EVENTS_ADS;
                case 45:
                    return HIDDEN_REMINDER_ADS;
                case 46:
                    return HIDDEN_RIGHTTOP_ADS;
                case 47:
                    return NOTIFY_PUSH_DIRECTLY;
                case 48:
                    return BG_CONTENT_ADS;
                case 49:
                    return HIDDEN_WEBVIEW_ADS;
                case 50:
                    return REAL_LIST_ADS;
                case 51:
                    return MY_ZM_APPS_ADS;
                case 52:
                    return ZM_APPS_LIST;
                case 53:
                    return ZM_NEWS_LIST;
                case 54:
                    return ZM_UPDATE;
                case 55:
                    return ZM_TEXT;
                case 56:
                    return WEATHER_ME_TOP;
                case 57:
                    return WEATHER_ME_BANNER;
                case 58:
                    return WEATHER_ME_LIFE;
                case 59:
                    return FLOAT_ADVERT;

                case 60:
                    return WEATHER_ME_GRID;
                case 61:
                    return WEATHER_ME_POP;
                case 62:
                    return WEATHER_SEARCH;
                case 63:
                    return WEATHER_ME_SHARE;
                case 64:
                    return WEATHER_WALLET_TOP;
                case 65:
                    return CIRCLE_MIX_GROUP_AD;
                case 66:
                    return CIRCLE_CATALOG_GROUP_AD;
                case 67:
                    return WEATHER_NOTIFICATION_AD;
                case 68:
                    return WEATHER_AQI_AD;
                case 70:
                    return WEATHER_TAB_RES_ONE;
                case 71:
                    return WEATHER_TAB_RES_TWO;
                case 72:
                    return WEATHER_TAB_RES_THREE;
                case 74:
                    return INDEX_DRESSING_AD;
                case 75:
                    return WEATHER_NEW_SEARCH;
                case 76:
                    return VIDEO_BACKGROUND_AD;
                case 77:
                    return IP_CHARACTER_AD;
                case 78:
                    return DURIAN_LINKALIVE_AD;


                case 88:
                    return WEATHER_DETAIL_AD;
                case 89:
                    return SPLASH_REPLACED;
                case 90:
                    return MIDDLE_REPLACED;
                case 91:
                    return BOTTOM_REPLACED;
                case 92:
                    return RIGHT_TOP_REPLACED;
                case 93:
                    return RIGHT_BOTTOM_REPLACED;
                case 94:
                    return DETAILS_REPLACED;

                case 95:
                    return TYPHOON_AD;
                case 96:
                    return HOME_TITLE_SCENE_AD;
                case 97:
                    return ANCHOR_AD;
                case 98:
                    return HOME_RADAR_TITLE_AD;

                // The switch matches by value, so placing 500 before 101 has no effect on the
                // result.
                case 500:
                    return H5_NEWS;

                case 101:
                    return AROUND_MODEL;

                case 201:
                    return SPLASH_BANNED;
                case 202:
                    return MIDDLE_BANNED;
                case 203:
                    return BOTTOM_BANNED;
                case 204:
                    return RIGHT_TOP_BANNED;
                case 205:
                    return RIGHT_BOTTOM_BANNED;
                case 206:
                    return DETAILS_BANNED;
                case 1001:
                    return BOTTOM_VIDEO;


                // Fallback for every unlisted code, including negative ones.
                default:
                    return BEGIN;
            }
        }
    }

    public void setRtnCode(int value) {
    }

    /**
     * Codes start at 1, so each constant's ordinal is its code minus one; for example, RIGHT has
     * ordinal 3 but code 4.
     */
    public enum ZMW_ADVERT_CANCEL_PST {
        LEFT_TOP, // 1
        TOP, // 2
        RIGHT_TOP, // 3
        RIGHT, // 4
        RIGHT_BOTTOM, // 5
        BOTTOM, // 6
        LEFT_BOTTOM, // 7
        LEFT, // 8
        ;

        /**
         * Maps 1 to 8 onto the positions in declaration order. Code 0, code 9 and any other
         * unlisted code return RIGHT_TOP, the same result as code 3.
         */
        public static ZMW_ADVERT_CANCEL_PST valueOf(int value) {
            switch (value) {
                case 1:
                    return LEFT_TOP;
                case 2:
                    return TOP;
                case 3:
                    return RIGHT_TOP;
                case 4:
                    return RIGHT;
                case 5:
                    return RIGHT_BOTTOM;
                case 6:
                    return BOTTOM;
                case 7:
                    return LEFT_BOTTOM;
                case 8:
                    return LEFT;
                default:
                    return RIGHT_TOP;
            }
        }
    }


    // 资源显示方式
    public enum ZMW_ADVERT_DISPLAY_TYPE {
        /**
         * Ordinals equal the codes 0 to 14 in the trailing comments, so ordinal() and valueOf(int)
         * agree for every constant. Inserting a constant mid-list would break that match.
         */
        NO, // 0.没有广告
        IMAGE, // 1.图片
        BUTTON, // 2.按钮
        NEWFUNC, // 3.新功能
        ICON_TEXT, // 4.Icon+文本
        NOTICE_ICONTEXT, // 5.退单ICON+文本
        NOTICE_IMAGE, // 6.退单图片
        TEXT, // 7.文字
        GIF, // 8.动图
        VIDEO, // 9.视频
        ANCHOR, //10.主播
        RIGHT_TEXT, //11.右侧文字
        RESET_CENTER_POSITION, //12.退单播放视频，蒙版展示
        MULTIPLE_IMAGES, //13.多张图片 增长
        LARGE_IMAGE_WITH_TITLE, //14.大图带标题

        ;

        /**
         * Any code outside 0 to 14 decodes as NO, the same constant as code 0.
         */
        public static ZMW_ADVERT_DISPLAY_TYPE valueOf(int value) {
            switch (value) {
                case 0:
                    return NO;
                case 1:
                    return IMAGE;
                case 2:
                    return BUTTON;
                case 3:
                    return NEWFUNC;
                case 4:
                    return ICON_TEXT;
                case 5:
                    return NOTICE_ICONTEXT;
                case 6:
                    return NOTICE_IMAGE;
                case 7:
                    return TEXT;
                case 8:
                    return GIF;
                case 9:
                    return VIDEO;
                case 10:
                    return ANCHOR;
                case 11:
                    return RIGHT_TEXT;
                case 12:
                    return RESET_CENTER_POSITION;
                case 13:
                    return MULTIPLE_IMAGES;
                case 14:
                    return LARGE_IMAGE_WITH_TITLE;
                default:
                    return NO;
            }
        }
    }

    public enum ZMW_ADVERT_ERROR_CODE {
        /**
         * Ordinals equal the codes 0 to 6 in the trailing comments.
         */
        OK, // 0.成功
        NO_NETWPRK, // 1.没有网络
        SERVER_ERROR, // 2.服务器异常
        INNER_ERROR, // 3.内部错误
        PARAM_ERROR, // 4.参数错误
        NO_ADVERT, // 5.广告配置不存在
        MOBILE_BLACK, // 6.在http头里面有可识别的手机号是黑名单
        ;

        /**
         * An unrecognised code decodes as OK; valueOf(7) and valueOf(-1) both return OK. A new
         * numeric error code would therefore read as success until it gets a case here.
         */
        public static ZMW_ADVERT_ERROR_CODE valueOf(int value) {
            switch (value) {
                case 0:
                    return OK;
                case 1:
                    return NO_NETWPRK;
                case 2:
                    return SERVER_ERROR;
                case 3:
                    return INNER_ERROR;
                case 4:
                    return PARAM_ERROR;
                case 5:
                    return NO_ADVERT;
                case 6:
                    return MOBILE_BLACK;
                default:
                    return OK;
            }
        }
    }

    // 交互方式
    public enum ZMW_ADVERT_INTERACTION_TYPE {
        /**
         * Ordinals equal the codes 0 to 20. UNKNOWN has ordinal 21 but no code of its own, and
         * only the default branch returns it.
         */
        NO, // 0.没有交互
        BROWSE_INNER, // 1.内置浏览器
        BROWSE_OUTTER, // 2.外部浏览器
        DOWNLOAD, // 3.下载
        TAOBAO, // 4.淘宝
        TUAN, // 5.团购
        APP, // 6.电影特卖
        DOWNLOAD_DIRECT, // 7.直接下载
        APP_DOWNLOAD, // 8.免流下载
        WBE_DEVICEID, // 9.内置网页链接替换deviceid
        BROWSE_DEVICEID, // 10.外置网页链接替换deviceid
        DIDI, // 11.滴滴快车
        DUIBA, // 12.兑吧金融活动
        DOWNLOAD_DIRECT_NOLAUCHAPP, // 13.直接下载
        REPLACE_RES, // 14.替换资源
        RE_DOWNLOAD, // 15.重复下载
        OPEN_ZM_APP_LIST, // 16.打开应用  猛码推荐-apk
        XINXILIU, // 17.信息流
        UPDATE, // 18.更新
        DEEPLINK, // 19.启动deeplink
        MINIPROGRAM, // 20.跳转微信小程序
        UNKNOWN, //其他未知 类型走一般交互提示打开浏览器
        ;

        /**
         * Unknown codes such as 21 or -1 return UNKNOWN rather than a real type, so callers can
         * handle them apart from NO.
         */
        public static ZMW_ADVERT_INTERACTION_TYPE valueOf(int value) {
            switch (value) {
                case 0:
                    return NO;
                case 1:
                    return BROWSE_INNER;
                case 2:
                    return BROWSE_OUTTER;
                case 3:
                    return DOWNLOAD;
                case 4:
                    return TAOBAO;
                case 5:
                    return TUAN;
                case 6:
                    return APP;
                case 7:
                    return DOWNLOAD_DIRECT;
                case 8:
                    return APP_DOWNLOAD;
                case 9:
                    return WBE_DEVICEID;
                case 10:
                    return BROWSE_DEVICEID;
                case 11:
                    return DIDI;
                case 12:
                    return DUIBA;
                case 13:
                    return DOWNLOAD_DIRECT_NOLAUCHAPP;
                case 14:
                    return REPLACE_RES;
                case 15:
                    return RE_DOWNLOAD;
                case 16:
                    return OPEN_ZM_APP_LIST;
                case 17:
                    return XINXILIU;
                case 18:
                    return UPDATE;
                case 19:
                    return DEEPLINK;
                case 20:
                    return MINIPROGRAM;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * ARTICLE is both code 0 and the fallback for unknown codes.
     */
    public enum ZMW_ADVERT_DATA_TYPE {
        ARTICLE,//广告组下发资讯
        ADVERT;//广告

        /**
         * Only 1 yields ADVERT; 0 and every other code yield ARTICLE.
         */
        public static ZMW_ADVERT_DATA_TYPE valueOf(int value) {
            switch (value) {
                case 0:
                    return ARTICLE;
                case 1:
                    return ADVERT;
                default:
                    return ARTICLE;
            }
        }
    }

    // 上报事件类型
    public enum ZMW_ADVERT_EVENT_TYPE {BEGIN, // 0.开始
        /**
         * Counting BEGIN on the line above, ordinals equal the codes 0 to 16. END takes ordinal
         * 17, and no code in valueOf returns it.
         */
        SHOW, // 1.广告展示
        CLICK, // 2.点击
        APPEXIST_LAUNCHER_APP, // 3.APP存在启动APP
        BEGIN_DOWNLOAD, // 4.开始下载
        DOWNLOAD_SUCCESS, // 5.下载完毕
        BEGIN_INSTALL, // 6.开始安装
        INSTALL_SUCCESS, // 7.安装完毕
        INSTALL_SUCCESS_LAUNCHER_APP, // 8.启动刚安装APP
        CLICK_NEWS_LIST, // 9.审计使用：上报点击LIST页上报
        RED_DOT_SHOW, // 10.审计使用：小红点展示
        DPLINK_TRIGGERED, // 11. 当用户点击deeplink触发时
        API_CLICK, // 12.
        VIDEO_PLAY, // 13. 播放 (开始播放)
        VIDEO_PAUSED, // 14. 暂停
        VIDEO_PLAYING, // 15. 播放中(3秒上报1次)
        VIDEO_COMPLETED, // 16. 播放完成

        END, // 上报事件结束

        ;

        /**
         * Unknown codes such as 17 or -1 return BEGIN, the same constant as code 0.
         */
        public static ZMW_ADVERT_EVENT_TYPE valueOf(int value) {
            switch (value) {
                case 0:
                    return BEGIN;
                case 1:
                    return SHOW;
                case 2:
                    return CLICK;
                case 3:
                    return APPEXIST_LAUNCHER_APP;
                case 4:
                    return BEGIN_DOWNLOAD;
                case 5:
                    return DOWNLOAD_SUCCESS;
                case 6:
                    return BEGIN_INSTALL;
                case 7:
                    return INSTALL_SUCCESS;
                case 8:
                    return INSTALL_SUCCESS_LAUNCHER_APP;
                case 9:
                    return CLICK_NEWS_LIST;
                case 10:
                    return RED_DOT_SHOW;
                case 11:
                    return DPLINK_TRIGGERED;
                case 12:
                    return API_CLICK;
                case 13:
                    return VIDEO_PLAY;
                case 14:
                    return VIDEO_PAUSED;
                case 15:
                    return VIDEO_PLAYING;
                case 16:
                    return VIDEO_COMPLETED;
                default:
                    return BEGIN;
            }
        }

    }

    /**
     * Ordinals match codes 0 to 3: BEGIN 0, GET 1, POST 2, END 3.
     */
    public enum ZMW_ADVERT_WIN_NOTICE_METH {BEGIN, // 0.开始
        GET, // 1.GET
        POST, // 2.POST
        END, // 3.结束

        ;

        /**
         * Unknown codes decode as BEGIN, so a caller testing for GET or POST sees neither.
         */
        public static ZMW_ADVERT_WIN_NOTICE_METH valueOf(int value) {
            switch (value) {
                case 0:
                    return BEGIN;
                case 1:
                    return GET;
                case 2:
                    return POST;
                case 3:
                    return END;
                default:
                    return BEGIN;
            }
        }
    }

}
