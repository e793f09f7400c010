/*
 * Describes one event from an EventBean's list: id, notify type, two titles, icon and picture
 * links with their Md5 strings, a further picture, a link, two times, content and spare fields.
 * Every value is a String taken as-is from the JSON key in its SerializedName, so times and types
 * are not parsed here. toString joins all sixteen fields for output.
 */
package com.mivotec.common.network.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 事件详情类
 */
public class EventDetails implements Serializable {
    public static final long serialVersionUID = 1L;
    @SerializedName(value = "id")
    public String mEventId;

    @SerializedName(value = "type")
    public String mEventNotifyType;

    @SerializedName(value = "t1")
    public String mEventTitle;

    @SerializedName(value = "t2")
    public String mEventSubTitle;

    @SerializedName(value = "icon")
    public String mEventNotifyIcon;

    @SerializedName(value = "pic")
    public String mEventNotifyImage;

    /**
     * Holds the string sent under im alongside the icon link. Nothing in this class compares it
     * with downloaded data.
     */
    @SerializedName(value = "im")
    public String mEventNotifyIconMd5;

    @SerializedName(value = "pm")
    public String mEventNotifyImageMd5;

    @SerializedName(value = "m_pic")
    public String mEventImage;

    @SerializedName(value = "url")
    public String mEventUrl;

    @SerializedName(value = "ctm")
    public String mEventTime;

    @SerializedName(value = "ptm")
    public String mEventPublicTime;

    @SerializedName(value = "msg")
    public String mEventContent;

    /**
     * Only the first extension field is mapped to a JSON key, pst2. mExtend2 and mExtend3 carry no
     * annotation, so Gson would match them by their own field names.
     */
    @SerializedName(value = "pst2")
    public String mExtend1;

    public String mExtend2;
    public String mExtend3;

    @Override
    public String toString() {
        return "EventDetails: " +
                "mEventId:" + mEventId +
                " mEventNotifyType:" + mEventNotifyType +
                " mEventTitle:" + mEventTitle +
                " mEventSubTitle:" + mEventSubTitle +
                " mEventNotifyIcon:" + mEventNotifyIcon +
                " mEventNotifyImage:" + mEventNotifyImage +
                " mEventNotifyIconMd5:" + mEventNotifyIconMd5 +
                " mEventNotifyImageMd5:" + mEventNotifyImageMd5 +
                " mEventImage:" + mEventImage +
                " mEventUrl:" + mEventUrl +
                " mEventTime:" + mEventTime +
                " mEventPublicTime:" + mEventPublicTime +
                " mEventContent:" + mEventContent +
                " mExtend1:" + mExtend1 +
                " mExtend2:" + mExtend2 +
                " mExtend3:" + mExtend3;
    }
}
