/*
 * Describes one city record: code, names, country, picture and web links with local paths, flags
 * for default, located and added, update times, source, sort order, tag data, reminder ids and
 * time zone. Each instance field is a String, so flags hold text such as "0" or "1" rather than
 * booleans. All fields start empty except city_is_default. CityWeather reads city_hasLocated
 * through isLocation, and toString prints every field.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 城市信息类
 */
public class MyCityBean implements Serializable {
    private static final long serialVersionUID = 1l;

    public String	city_id = "";	//(实际为postcode)全国7位code
    public String	city_name = "";	//城市名称
    public String	city_ab = ""; //城市英文名（ex："Beijing")
    public String city_ph = "";	//城市拼音
    public String city_no = "";//国家代码(中国为CN	例：P.R.China)
    public String city_pic_url = "";//对应城市的图片url
    public String city_pic_path = "";//对应城市的图片本地化保存路径
    public String city_url = "";//对应城市的web的url
    public String city_weather_pic_url = "";//对应城市的图片href,用来下载天气icon
    public String city_weather_pic_path = "";//对应城市的图片本地化保存路径
    /**
     * This is the only field that starts non-empty, so a newly built bean is already marked "0"
     * before any value is set.
     */
    public String city_is_default = "0";	//0:不是默认城市;1:默认城市
    public String	city_udpate_time = "";	//城市添加时间
    /**
     * CityWeather.isLocation reads this field and reports a located city only when
     * StringUtils.stringIsEqual matches it against "1".
     */
    public String city_hasLocated = ""; //1:定位城市  0:非定位城市
    public String city_old_id = "";//老的定位城市id(用于区分原始市级或区级的定位城市和自动定位周边的城市)
    public String city_life_update_time = ""; //短日志请求生活指数时的服务器数据更新时间点
    public String city_local_udpate_time = ""; //短日志请求生活指数响应成功后，更新的确实此次获取数据成功的时间点
    public String city_data_from = ""; //城市来源 1：手动添加   2：关注列表
    public String city_sort = ""; //城市排序id。
    public String city_tag_id = "";//短日志请求头图时存储的短日志头图文件的id。
    public String city_custom_tag = "";//城市添加的自定义标签内容
    public String city_remind_ids = "";//短日志添加到城市列表时的 提醒元素id 列表
    /**
     * Like the other flags, this holds text, so callers compare it with "0" or "1" as strings.
     */
    public String city_is_add = ""; //城市是否添加（0不添加 1添加），删除城市时改此字段
    /**
     * Kept as text like the other fields, and nothing in this class turns it into a zone object.
     */
    public String timeZone = "";// 时区

    @Override
    public String toString() {
        return "MyCityBean{" +
                "city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", city_ab='" + city_ab + '\'' +
                ", city_ph='" + city_ph + '\'' +
                ", city_no='" + city_no + '\'' +
                ", city_pic_url='" + city_pic_url + '\'' +
                ", city_pic_path='" + city_pic_path + '\'' +
                ", city_url='" + city_url + '\'' +
                ", city_weather_pic_url='" + city_weather_pic_url + '\'' +
                ", city_weather_pic_path='" + city_weather_pic_path + '\'' +
                ", city_is_default='" + city_is_default + '\'' +
                ", city_udpate_time='" + city_udpate_time + '\'' +
                ", city_hasLocated='" + city_hasLocated + '\'' +
                ", city_old_id='" + city_old_id + '\'' +
                ", city_life_update_time='" + city_life_update_time + '\'' +
                ", city_local_udpate_time='" + city_local_udpate_time + '\'' +
                ", city_data_from='" + city_data_from + '\'' +
                ", city_sort='" + city_sort + '\'' +
                ", city_tag_id='" + city_tag_id + '\'' +
                ", city_custom_tag='" + city_custom_tag + '\'' +
                ", city_remind_ids='" + city_remind_ids + '\'' +
                ", city_is_add='" + city_is_add + '\'' +
                ", timeZone='" + timeZone + '\'' +
                '}';
    }
}
