/*
 * Holds one index entry for a city: name, level, notes, icons, links, colour, level counts and
 * extra info, all as strings starting empty, plus an int type. CityWeather keeps a list of these,
 * and ExpData groups them under a city code. toString lists most of the fields between braces.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 生活指数实体类
 */
public class ExpBean implements Serializable {
    public static final long serialVersionUID = 1l;
    public String city_id = "";	//城市ID
    public String exp_name = ""; //指数名称
    public String exp_level = "";  //指数等级
    public String exp_note = "";   //指数描述
    public String exp_pic_url = ""; //图标链接
    public String exp_support = ""; //指数描述(丽江)
    /**
     * Unlike the other string fields, this one starts as the literal "time". Code that tests for
     * an unset time by checking for an empty value will therefore see a value here.
     */
    public String exp_time = "time";
    public String exp_type = ""; //指数类型  0:生活指数  1:名胜指数  2:运动指数
    public String exp_linkUrl = "";
    public String exp_linkType = "";
    public String exp_no = "";  //指数id
    public String exp_bigIcon = "";
    public String exp_color = "";
    public String exp_max_level = "";
    public String exp_current_level = "";
    public String exp_effect = "";
    public String exp_extend = "";
    public String exp_extra_info = "";
    public String exp_level_total = "";
    public String exp_level_id = "";

    /**
     * This is an int, while exp_type is a String, and the two use separate numbering. Here 1 means
     * the life group, but exp_type "1" means the scenic group, so one cannot be copied into the
     * other.
     */
    public int type = 0; //0:首页显示    1:生活指数   2:名胜指数    3:运动指数

    @Override
    public String toString() {
        return "ExpBean{" +
                "city_id='" + city_id + '\'' +
                ", exp_name='" + exp_name + '\'' +
                ", exp_level='" + exp_level + '\'' +
                ", exp_note='" + exp_note + '\'' +
                ", exp_pic_url='" + exp_pic_url + '\'' +
                ", exp_support='" + exp_support + '\'' +
                ", exp_time='" + exp_time + '\'' +
                ", exp_type='" + exp_type + '\'' +
                ", exp_linkUrl='" + exp_linkUrl + '\'' +
                ", exp_linkType='" + exp_linkType + '\'' +
                ", exp_no='" + exp_no + '\'' +
                ", exp_bigIcon='" + exp_bigIcon + '\'' +
                ", exp_color='" + exp_color + '\'' +
                ", exp_max_level='" + exp_max_level + '\'' +
                ", exp_current_level='" + exp_current_level + '\'' +
                ", exp_effect='" + exp_effect + '\'' +
                ", exp_extend='" + exp_extend + '\'' +
                ", exp_extra_info='" + exp_extra_info + '\'' +
                ", type=" + type +
                '}';
    }
}
