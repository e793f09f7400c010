/*
 * Holds one group as server fields: string descriptors, activity counters and prize data, reached
 * through getters and setters. TopicBean.mapper reads it to build display data. It uses prize_info
 * to decide whether a prize exists, act_type as the topic status and publish_status to mark a
 * published result.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RealGroupBean implements Serializable {

    /**
     * 直播固定圈子
     */
    public static final String CITY_LIVE_GROUP_ID = "3191587";

    /**
     * Fixed serialization version; changing it breaks reading previously serialized groups.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All string descriptors start empty, so a fresh bean never returns null from these getters
     * until a setter stores null.
     */
    private String group_id = "";
    private String group_name = "";
    private String group_type = "";
    private String group_icon_url = "";
    private String group_order = "";
    private String group_share_time = "";
    private String group_icon_local = "";
    private String group_content = "";
    private String group_content1 = "";
    private String group_content2 = "";
    private String group_extend1 = "";
    private String group_extend2 = "";

    /**
     * act_type becomes TopicBean.status unchanged, so values beyond 0 and 1 pass straight through.
     */
    private int act_type;//圈子类型，1是话题活动，0是普通
    private int partic_count;//参与人数
    /**
     * Defaults to 1, so a bean built without this value counts as a partner group.
     */
    private int source_type = 1;//是否是合作圈子，1表示合作

    /**
     * prize_info starts null, unlike the string fields above. TopicBean builds a prize only when
     * it is neither null nor empty.
     */
    private String prize_info;     //string   奖品信息
    /**
     * Starts as an empty list. TopicBean shares this same list with its prize instead of copying
     * it.
     */
    private List<String> prize_pics = new ArrayList<>();   //奖品图片
    /**
     * The start, end and publish times are longs that TopicBean passes to DateUtils.format. They
     * are 0 when unset.
     */
    private long start_time;         //其中的start_time表示活动开始时间
    private long end_time;          //end_time表示活动结束时间
    private String prize_rule;     //string   奖品规则
    private long publish_time;   //发布活动渲染详情页时间
    /**
     * Only 1 counts as published in TopicBean; any other value, including the default 0, counts as
     * not published.
     */
    private int publish_status;   //发布活动详情页状态(1:已经发布,0:未发布)

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getGroup_icon_url() {
        return group_icon_url;
    }

    public void setGroup_icon_url(String group_icon_url) {
        this.group_icon_url = group_icon_url;
    }

    public String getGroup_order() {
        return group_order;
    }

    public void setGroup_order(String group_order) {
        this.group_order = group_order;
    }

    public String getGroup_share_time() {
        return group_share_time;
    }

    public void setGroup_share_time(String group_share_time) {
        this.group_share_time = group_share_time;
    }

    public String getGroup_icon_local() {
        return group_icon_local;
    }

    public void setGroup_icon_local(String group_icon_local) {
        this.group_icon_local = group_icon_local;
    }

    public String getGroup_content() {
        return group_content;
    }

    public void setGroup_content(String group_content) {
        this.group_content = group_content;
    }

    public String getGroup_content1() {
        return group_content1;
    }

    public void setGroup_content1(String group_content1) {
        this.group_content1 = group_content1;
    }

    public String getGroup_content2() {
        return group_content2;
    }

    public void setGroup_content2(String group_content2) {
        this.group_content2 = group_content2;
    }

    public String getGroup_extend1() {
        return group_extend1;
    }

    public void setGroup_extend1(String group_extend1) {
        this.group_extend1 = group_extend1;
    }

    public String getGroup_extend2() {
        return group_extend2;
    }

    public void setGroup_extend2(String group_extend2) {
        this.group_extend2 = group_extend2;
    }

    public int getAct_type() {
        return act_type;
    }

    /**
     * There is no range check; whatever is stored here becomes a topic's status.
     */
    public void setAct_type(int act_type) {
        this.act_type = act_type;
    }

    public int getPartic_count() {
        return partic_count;
    }

    public void setPartic_count(int partic_count) {
        this.partic_count = partic_count;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getPrize_info() {
        return prize_info;
    }

    public void setPrize_info(String prize_info) {
        this.prize_info = prize_info;
    }

    /**
     * Returns the live list, so adding to it changes this group and any TopicPrize built from it.
     */
    public List<String> getPrize_pics() {
        return prize_pics;
    }

    /**
     * Stores the reference as given; passing null here makes a mapped prize's icon list null.
     */
    public void setPrize_pics(List<String> prize_pics) {
        this.prize_pics = prize_pics;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getPrize_rule() {
        return prize_rule;
    }

    public void setPrize_rule(String prize_rule) {
        this.prize_rule = prize_rule;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }
}
