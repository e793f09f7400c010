/*
 * Builds one around-menu entry from a server JSON object, copying each key into a public field and
 * deriving a TitleInfo for the page it opens. Parsing happens once, in the JSON constructor. The
 * no-argument constructor leaves every field at its declared default, and so does a null object.
 */
package com.mivotec.common.network.weather.scene.bean;

import com.mivotec.common.network.weather.scene.TitleInfo;

import java.io.Serializable;

import weibo4j.org.json.JSONObject;

/**
 * 周边数据
 */
public class AroundData implements Serializable {

    /**
     * Event-type codes kept as strings. Nothing in this class compares a field against them.
     */
    public static final String EVENT_TYPE_BROWSER = "2";//2.按url协议打开
    public static final String EVENT_TYPE_H5_UID = "5";//跳转加uid
    public static final String EVENT_TYPE_REQUEST = "3";//请求
    public static final String EVENT_TYPE_H5 = "1";//跳转到H5
    public String id;//周边id
    public String around_name;//周边名称
    public String around_icon;//周边菜单图标URL地址
    public String around_angle;//周边设置角度
    public long around_sort;//周边排序
    public String around_event;//周边事件（点击后跳转的url）
    public String around_cont;//周边内容（用于H5）
    public String imageSize="";//组件尺寸

    //周边的标题显示信息
    public TitleInfo titleInfo;
    public String author;//作者信息
    public long pub_date;//发布时间
    /**
     * -1 marks that the JSON had no around_like key, which keeps it apart from a real count of
     * zero.
     */
    public int around_like =-1;//周边点赞的数量


    public AroundData(){
    }

    public AroundData(JSONObject json) {
        if(json != null) {
            // The id comes from the mod_id key, not from an id key.
            id = json.optString("mod_id");
            around_name = json.optString("around_name");
            around_icon = json.optString("around_icon");
            around_angle = json.optString("around_angle");
            around_sort = json.optLong("around_sort");
            around_event = json.optString("around_event");
            around_cont = json.optString("around_cont");
            author = json.optString("author");
            pub_date = json.optLong("pub_date");
            imageSize = json.optString("size");
            around_like = json.has("around_like")?json.optInt("around_like"):-1;
            titleInfo = new TitleInfo();
            // Each title flag is true when its key is absent. Otherwise it is true only when the
            // value is exactly 1. A missing around_head gives titleType 2.
            titleInfo.enableBack = json.has("around_back")? json.optInt("around_back")==1:true;
            titleInfo.enableClose = json.has("around_close")? json.optInt("around_close")==1:true;
            titleInfo.enableShare = json.has("around_share")? json.optInt("around_share")==1:true;
            titleInfo.titleType = json.has("around_head")? json.optInt("around_head"):2;
            titleInfo.defaultTitle = json.optString("around_default");
            // 返回和关闭至少保留一个
            if(!titleInfo.enableBack && !titleInfo.enableClose){
                titleInfo.enableBack = true;
            }
        }
    }


}
