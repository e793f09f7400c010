/*
 * Holds the details of one report: the reporting user, the reported share, a group id and a
 * reason. It is read from a weibo4j JSONObject and turned back into JSON text by toString.
 */
package com.mivotec.common.network.weather.scene;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * 举报信息
 *
 */
public class AccuseItem {
    private String report_uid = "";//举报用户ID
    private String share_id = "";//分享ID,即该条微语ID
    private String group_id = "";//举报组id
    private String report_reason = "";

    public AccuseItem() {

    }

    /**
     * A null object leaves every field as ""; otherwise each of the four keys is required, and
     * getString throws JSONException for a missing one.
     */
    public AccuseItem(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            report_uid = jsonObject.getString("report_uid");
            share_id = jsonObject.getString("share_id");
            group_id = jsonObject.getString("group_id");
            report_reason = jsonObject.getString("report_reason");
        }
    }

    @Override
    public String toString() {
        // Builds the JSON text from this object through the weibo4j JSONObject bean constructor,
        // so what is written depends on the public getters below.
        JSONObject jsonObject = new JSONObject(this);
        return jsonObject.toString();
    }

    public String getReport_uid() {
        return report_uid;
    }

    public void setReport_uid(String report_uid) {
        this.report_uid = report_uid;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getReport_reason() {
        return report_reason;
    }

    public void setReport_reason(String report_reason) {
        this.report_reason = report_reason;
    }
}
