/*
 * Carries display-ready prize data that TopicBean.mapper fills from a RealGroupBean: the picture
 * list, info, rule, formatted publish time and activity range, and whether results are published.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题奖品
 */
public class TopicPrize implements Serializable{
    private static final long serialVersionUID = 5226499812336096235L;

    /**
     * 奖品图片
     */
    public List<String> prizeIcons = new ArrayList<>();

    /**
     * 奖品信息
     */
    public String prizeInfo;
    /**
     * 公布时间
     */
    public String pubTime;
    /**
     * 活动时间
     */
    public String time;
    /**
     * 奖品规则
     */
    public String rule;
    /**
     * 是否已经公布
     */
    public boolean isPublish;
}
