/*
 * Turns RealGroupBean records into display-ready topic beans. The single mapper copies and renames
 * fields, and builds a TopicPrize with formatted dates only when the group has prize info. The
 * list mapper runs the single mapper over each group in order.
 */
package com.mivotec.common.network.weather.scene.bean;

import android.text.TextUtils;

import com.mivotec.common.network.weather.utils.DateUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 活动Bean
 */
public class TopicBean implements Serializable {

    private static final long serialVersionUID = -1728024093659986394L;

    /**
     * 活动ID
     */
    public String groupId;
    /**
     * 活动标题
     */
    public String title;
    /**
     * 活动描述
     */
    public String desc;
    /**
     * 活动图标
     */
    public String imgUrl;
    /**
     * 活动参与人数
     */
    public String participate;
    /**
     * 活动类型
     */
    public String contentType;
    /**
     * 活动状态 0 可参加 1 待领奖 2 已结束
     */
    public int status;
    /**
     * 活动奖品
     */
    public TopicPrize prize;

    /**
     * A reference to the source group itself, not a copy.
     */
    public RealGroupBean group;

    public static TopicBean mapper(RealGroupBean group) {
        if (group == null) return null;
        TopicBean topic = new TopicBean();
        topic.groupId = group.getGroup_id();
        topic.title = group.getGroup_name();
        topic.imgUrl = group.getGroup_icon_url();
        topic.contentType = group.getGroup_extend1();
        topic.desc = group.getGroup_content2();
        // The int count becomes text, so 25 yields "25" and an unset count yields "0".
        topic.participate = group.getPartic_count() + "";
        topic.status = group.getAct_type();
        topic.group = group;
        if (!TextUtils.isEmpty(group.getPrize_info())) {
            // The formatter is created per call, so concurrent calls never share a
            // SimpleDateFormat, which is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            topic.prize = new TopicPrize();
            topic.prize.prizeIcons = group.getPrize_pics();
            topic.prize.prizeInfo = group.getPrize_info();
            topic.prize.pubTime = DateUtils.format(group.getPublish_time(), sdf);
            topic.prize.isPublish = group.getPublish_status() == 1;
            topic.prize.rule = group.getPrize_rule();
            // The activity time is the start and end dates, each formatted as yyyy.MM.dd and
            // joined by two hyphens.
            topic.prize.time = DateUtils.format(group.getStart_time(), sdf) + "--" + DateUtils.format(group.getEnd_time(), sdf);
        }
        return topic;
    }

    /**
     * Never returns null: a null or empty input yields an empty list, and a null element inside
     * the input becomes a null entry.
     */
    public static List<TopicBean> mapper(List<RealGroupBean> groups) {
        List<TopicBean> topics = new ArrayList<>();
        if (groups != null && !groups.isEmpty()) {
            for (RealGroupBean group : groups) {
                topics.add(mapper(group));
            }
        }
        return topics;
    }
}
