/*
 * Holds one weather warning in public string fields that start empty rather than null, so reads
 * and toString show null only if a caller assigns it. Read state is a string compared against the
 * constants WARNING_HAVE_READ and WARNING_NO_READ rather than a boolean, and times stay strings.
 * The two int fields default to 0 and are not derived here from the string fields, so they must be
 * filled separately.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 预警实体类
 *
 */
public class WarningBean implements Serializable {

    public static final long serialVersionUID = 1L;
    /**
     * Compare warning_read with equals rather than ==, since strings built at runtime are separate
     * objects from these constants.
     */
    public static final String WARNING_HAVE_READ = "1";//预警已读
    public static final String WARNING_NO_READ = "0";//预警未读

    public String warning_city_id = "";//city_id
    public String warning_depart = "";//发布单位
    public String warning_type = "";//预警名称
    public String warning_level = "";//预警级别
    public String warning_stand = "";//预警标准
    public String warning_guide = "";//预警指导
    public String warning_time = "";//发布时间戳
    public String warning_detail = "";//预警详情
    public String warning_title = "";//预警文头
    /**
     * Starts as "", which matches neither constant, so a fresh bean counts as neither read nor
     * unread until one is set.
     */
    public String warning_read = "";//是否已读
    public String warning_id = "";//预警id
    public String warning_servertime = "";//服务器时间戳
    public String warning_link = "";//预警链接
    public String warning_city_name = "";

    /**
     * Defaults to 0; nothing here keeps it in step with warning_type, nor warning_level_int with
     * warning_level.
     */
    public int warning_type_int;
    public int warning_level_int;

    /**
     * Prints all sixteen fields, quoting the fourteen strings and leaving the two ints bare, e.g.
     * warning_type_int=0.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WarningBean{");
        sb.append("warning_city_id='").append(warning_city_id).append('\'');
        sb.append(", warning_depart='").append(warning_depart).append('\'');
        sb.append(", warning_type='").append(warning_type).append('\'');
        sb.append(", warning_level='").append(warning_level).append('\'');
        sb.append(", warning_stand='").append(warning_stand).append('\'');
        sb.append(", warning_guide='").append(warning_guide).append('\'');
        sb.append(", warning_time='").append(warning_time).append('\'');
        sb.append(", warning_detail='").append(warning_detail).append('\'');
        sb.append(", warning_title='").append(warning_title).append('\'');
        sb.append(", warning_read='").append(warning_read).append('\'');
        sb.append(", warning_id='").append(warning_id).append('\'');
        sb.append(", warning_servertime='").append(warning_servertime).append('\'');
        sb.append(", warning_link='").append(warning_link).append('\'');
        sb.append(", warning_city_name='").append(warning_city_name).append('\'');
        sb.append(", warning_type_int=").append(warning_type_int);
        sb.append(", warning_level_int=").append(warning_level_int);
        sb.append('}');
        return sb.toString();
    }
}
