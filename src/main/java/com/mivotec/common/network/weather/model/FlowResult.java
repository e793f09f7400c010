/*
 * Holds a content feed reply: return code and message, server date, a time tag for the data, and a
 * list of FlowInfo entries, each either a message or an ad. toString on the result prints the
 * list, which calls each entry's own toString.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowResult implements Serializable {
    public String rtnCode;
    public String rtnMsg;
    public String serverDate;//服务器时间
    public String flowTimeTag;//数据更新时间
    public List<FlowInfo> flowInfos;

    @Override
    public String toString() {
        return "FlowResult{" +
                "rtnCode='" + rtnCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate='" + serverDate + '\'' +
                ", flowTimeTag='" + flowTimeTag + '\'' +
                ", flowInfos=" + flowInfos +
                '}';
    }

    /**
     * Holds one feed entry. Its flags and type codes are Strings, so compare them as text, for
     * example isAd against "1", not as numbers.
     */
    public static class FlowInfo implements Serializable{
        public String msgId;//消息ID
        public String isAd;//是否为广告 0-否 1-是
        public String msgOrigin;//消息来源
        public String creativeType;//广告创意形式 1-大图 2-三小图 3-多图 4-视频 5-原生
        public String title;//信息标题
        public String source;//信息来源
        /**
         * Unlike the reply's String serverDate, this time is a long, so comparing the two needs
         * serverDate parsed first.
         */
        public long updateTime;//更新时间戳
        public ArrayList<String> iconSrcList;//广告素材推荐图片URL列表，根据广告创意形式而定
        public String clickUrl;//点击地址
        public String interactionType; //点击效果 0-下载url 1-浏览url 2-下载google play 3-功能点

        @Override
        public String toString() {
            return "FlowInfo{" +
                    "msgId='" + msgId + '\'' +
                    ", isAd='" + isAd + '\'' +
                    ", msgOrigin='" + msgOrigin + '\'' +
                    ", creativeType='" + creativeType + '\'' +
                    ", title='" + title + '\'' +
                    ", source='" + source + '\'' +
                    ", updateTime=" + updateTime +
                    ", iconSrcList=" + iconSrcList +
                    ", clickUrl='" + clickUrl + '\'' +
                    ", interactionType='" + interactionType + '\'' +
                    '}';
        }
    }
}
