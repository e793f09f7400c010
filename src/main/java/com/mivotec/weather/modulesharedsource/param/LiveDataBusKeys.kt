/*
 * Holds the string keys under which events are posted to and observed on an app-wide event bus. A
 * sender and its observers match only when both use the same constant, so at runtime the string
 * values count, not the Kotlin names. Two constants sharing a value would merge their channels,
 * and changing a value cuts off any code still using the old string.
 */
package com.mivotec.weather.modulesharedsource.param

object LiveDataBusKeys {
    // 停止 TTS 语音播放
    const val STOP_TTS_VOICE = "stop_tts_voice"

    // 刷新精选生活指数
    const val REFRESH_LIVING_INDEX = "refresh_living_index"

    // 精选生活指数从H5刷新
    const val REFRESH_LIVING_INDEX_FROM_H5 = "refresh_living_index_from_h5"

    // 提醒刷新首页天气
    const val REFRESH_HOME_WEATHER = "refresh_home_weather"

    // 刷新当前城市
    const val REFRESH_HOME_CITY = "refresh_home_city"

    // 刷新预报信息
    const val REFRESH_FORECSAST_INFO = "refresh_forecast_info"

    // 同步主题
    const val REFRESH_WEATHER_THEME = "refresh_weather_theme"

    // 置顶生活指数
    const val SET_TOP_LIVING_INDEX = "set_top_living_index"

    // 设置生活指数星座显示
    const val SET_INDEX_CONSTELLATION = "set_index_constellation"

    /**
     * Each of these four home-screen show/hide switches has its own key, so a post for one switch
     * never reaches observers of another.
     */
    const val KEY_HOME_WARNING_SHOW = "key_home_warning_show" // 预警
    const val KEY_HOME_AQI_SHOW = "key_home_aqi_show" // 空气质量
    const val KEY_HOME_VOICE_SHOW = "key_home_voice_show" // 语音
    const val KEY_HOME_BARRAGE_SHOW = "key_home_barrage_show" // 弹幕

    // 切换城市选择
    const val KEY_CITY_SELECT_CHANGED = "key_city_select_changed"

    //卡片设置变化
    const val KEY_CARD_SETTING_CHANGED = "key_card_setting_changed"

    //卡片移除
    const val KEY_CARD_REMOVE = "key_card_remove"

    //清除缓存成功
    const val KEY_CLEAR_CACHE_SUCCESS: String = "key_clear_cache_success"

    //切换卡片编辑状态
    const val KEY_TOGGLE_CARD_EDIT = "key_toggle_card_edit"


    // 刷新生活动态
    const val KEY_REFRESH_DYNAMIC = "key_refresh_dynamic"

    // 删除发布成功
    const val DELETE_DYNAMIC_SUCCESS = "delete_dynamic_success"

    // 搜索结果回来之后
    const val SEARCH_CITY_RESULT = "search_city_result"

    /**
     * The two topic-adding events have different values, so observers of one never receive posts
     * made under the other.
     */
    const val ADD_HOT_TOPIC = "add_hot_topic"
    const val ADD_SEARCH_TOPIC = "add_search_topic"


    //屏蔽用户成功
    const val SHIELDING_USER_SUCCESS = "shielding_user_success"


    // 评论成功
    const val COMMENT_DYNAMIC_SUCCESS = "comment_dynamic_success"

    // 回复评论成功
    const val COMMENT_SECOND_DYNAMIC_SUCCESS = "comment_second_dynamic_success"
}
