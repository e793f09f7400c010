package com.mivotec.weather.modulesharedsource.param

import com.mivotec.weather.modulesharedsource.utils.DateUtil

/**
 * SharedPreferences keys. Changing a value orphans data already stored under the old string, and
 * the value is what ends up on disk.
 */
object SPKeys {

    // 配置内容
    const val KEY_FIRST_LAUNCH = "firstInitial"

    /**
     * The default order and the locally stored order are kept under separate keys, so writing one
     * never overwrites the other.
     */
    const val CARD_DEFAULT_CONFIG = "card_default_config" //加载本地默认的卡片顺序配置
    const val CARD_LOCAL_CONFIG = "card_local_config" //加载本地存储的卡片顺序配置

    // 天气信息
    const val INFO_WEATHER = "info_weather"

    // 地址信息
    const val INFO_LOCATION = "info_location"

    const val PRE_ID_KEY = "pre_id_key"

    // 发布话题记录
    const val PUBLISH_SUBJECT = "publish_subject"

    //信息流请求时间
    const val INFO_FLOW_LAST_TIME = "info_flow_last_time"

    //上次选中的直播预告
    const val SELECTED_LIVE_INFO_ID = "selected_live_info_id"

    //屏蔽用户列表
    const val SHIELDING_USER_LIST = "shielding_user_list"

    //请求定位天气时间
    const val LOCATION_WEATHER_LAST_TIME = "location_weather_last_time"

    //小部件样式 透明
    const val WIDGET_STYLE_TRANSPARNET = "widget_style"

    //地址位置信息数据
    const val LOCATION_CITY_JSON = "location_city_json"

    // 隐私政策
    const val ZM_PRIVACY_KEY = "zm_privacy_key"

    // 修订上报时间
    const val CORRECTION_REPORT_TIME = "correction_report_time_"

    // 天气参数刷新时间
    const val KEY_PARAM_WEATHER_REFRESH_TIME = "key_param_weather_refresh_time"

    // 精选生活指数列表的数据刷新时间
    const val KEY_LIVING_DATA_REFRESH_TIME = "key_living_data_refresh_time"

    // 精选生活指数的排序
    const val KEY_LIVING_INDEX_LIST_SORT = "key_living_index_list_sort"

    // 精选生活指数首页展示
    const val KEY_HOME_LIVING_INDEX_IDS = "key_home_living_index_ids2"

    // 版本更新缓存key
    const val KEY_NEW_VERSION = "setting_new_version"

    // 生活指数置顶
    const val KEY_LIVING_INDEX_TOP = "key_living_index_top"

    // 首页指数开关
    const val KEY_HOMEPAGE_INDEX = "setting_homepage_index"

    // 精选生活-首页气泡
    const val KEY_HOMEPAGE_BUBBLE = "setting_homepage_bubble"


    // 设置页面key
    const val KEY_MSG_REMIND = "setting_msg_remind" // 推送消息
    const val KEY_MSG_WARNING_REMIND = "setting_msg_warning_remind" // 预警推送
    const val KEY_MSG_WEATHER_REMIND = "setting_msg_weather_remind" // 天气推送
    const val KEY_MSG_POLLUTION_REMIND = "setting_msg_pollution_remind" // 污染推送
    const val KEY_MSG_CITY_REMIND = "setting_msg_city_remind" // 当前城市推送
    /**
     * These stored values abbreviate differently from the constant names, such as "wf". Search by
     * the value when inspecting stored preferences.
     */
    const val KEY_NOTIFICATION_WEATHER_CLEAR = "setting_notification_wf_clear" // 一键清理天气提醒开关
    const val KEY_NOTIFICATION_WEATHER_ENABLE = "setting_notification_wf_enable" // 通知栏天气提醒开关
    const val KEY_UPDATE_ENABLE = "setting_update_enable" // 检查更新开关
    const val KEY_UPDATE_GAP = "setting_update_gap" // 检查更新间隔
    const val KEY_VOICE_ENABLE = "setting_voice_enable" // 语音播报
    const val KEY_NEW_VERSION_REMIND = "setting_version_remind" // 新版本提醒
    const val USER_TERM_URL = "user_term_url" // 用户协议
    const val USER_TERM_LAST_UPDATE = "user_term_last_update" // 用户协议最后更新时间
    const val PRIVACY_POLICY_URL = "privacy_policy_url" // 隐私政策
    const val PRIVACY_POLICY_LAST_UPDATE = "privacy_policy_last_update" // 隐私政策最后更新时间

    // 天气背景的缓存id
    const val WEATHER_THEME_ID = "weather_theme_id"
    /**
     * This is a different key from KEY_FIRST_LAUNCH ("firstInitial"), so the two flags are read
     * and cleared independently.
     */
    const val KEY_IS_APP_FIRST_LAUNCH = "key_is_app_first_launch"

    //首页穿衣指数引导，按当天日期区分
    val homeDressIndexGuideKey get() = KEY_HOME_DRESS_INDEX_GUIDE_KEY + DateUtil.getCurrentDate()

    /**
     * homeDressIndexGuideKey appends DateUtil.getCurrentDate() to this prefix. That yields a new key
     * each time the date string changes, so the guide flag resets. Entries for earlier dates are
     * never removed here.
     */
    private const val KEY_HOME_DRESS_INDEX_GUIDE_KEY = "HomeDressIndexGuideKey_"

    // 华为付费状态
    const val KEY_PAID_HUAWEI_PASS = "key_paid_huawei"


    // 设置页面key end

    // 天气预警信息
    const val WARNING_MSG_JSON = "warning_message_json"

    // 性别
    const val KEY_GENDER = "key_gender"
    // 星座
    const val KEY_CONSTELLATION = "key_constellation"
    //天气提醒信息
    const val WEATHER_REMINDER_JSON = "weather_reminder_json"
}
