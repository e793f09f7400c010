/*
 * Parses a reply carrying an access token and two optional head descriptors built as DownParm
 * objects. The four strings are required, and a JSONException for any of them reaches the caller.
 * The heads are optional, and any failure while reading them is printed and swallowed.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.DownParm;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class GetUserAccessTokenRep {
    private String rtn_code = "";             //返回码
    private String rtn_msg = "";              //返回消息
    private String rtn_server_date = "";      //服务器日期
    private String access_token = "";         //access_token.
    private DownParm user_head;
    private DownParm group_head;

    /**
     * Leaves every string as "" and both heads null.
     */
    public GetUserAccessTokenRep() {

    }

    public GetUserAccessTokenRep(JSONObject jsonObj) throws JSONException {
        rtn_code = jsonObj.getString("rtn_code");				//返回码
        rtn_msg = jsonObj.getString("rtn_msg");					//返回消息
        rtn_server_date = jsonObj.getString("rtn_server_date");	//服务器日期
        access_token = jsonObj.getString("access_token");
        // has() guards this block, so an absent key leaves user_head null. A present key whose
        // value is not an object is caught here instead of aborting the whole parse.
        if (jsonObj.has("user_head")) {
            try {
                user_head = new DownParm(jsonObj.getJSONObject("user_head"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Same rule as user_head: a bad group_head never undoes the token already read above.
        if (jsonObj.has("group_head")) {
            try {
                group_head = new DownParm(jsonObj.getJSONObject("group_head"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        // Builds the JSON from the public getters. Unlike most sibling reply classes, an
        // OutOfMemoryError here is not caught.
        JSONObject json = new JSONObject(this);
        return json.toString();
    }

    public String getRtn_code() {
        return rtn_code;
    }

    public void setRtn_code(String rtn_code) {
        this.rtn_code = rtn_code;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public void setRtn_msg(String rtn_msg) {
        this.rtn_msg = rtn_msg;
    }

    public String getRtn_server_date() {
        return rtn_server_date;
    }

    public void setRtn_server_date(String rtn_server_date) {
        this.rtn_server_date = rtn_server_date;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public DownParm getUser_head() {
        return user_head;
    }

    public void setUser_head(DownParm user_head) {
        this.user_head = user_head;
    }

    public DownParm getGroup_head() {
        return group_head;
    }

    public void setGroup_head(DownParm group_head) {
        this.group_head = group_head;
    }

}
