/*
 * Parses a reply whose "data" array holds GroupCountObject entries, read after the three header
 * strings. Any JSON error leaves the constructor as a checked Exception, so no partly read object
 * is returned.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.GroupCountObject;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONObject;

public class GetUserinCountRep {
    private String rtn_code = "";             //返回码
    private String rtn_msg = "";              //返回消息
    private String rtn_server_date = "";      //服务器日期

    private ArrayList<GroupCountObject> data;

    /**
     * There is no no-argument constructor, so data is non-null for every instance until setData
     * replaces it.
     */
    public GetUserinCountRep(JSONObject jsonObj) throws Exception {
        data = new ArrayList<GroupCountObject>();
        rtn_code = jsonObj.getString("rtn_code");
        rtn_msg = jsonObj.getString("rtn_msg");
        rtn_server_date = jsonObj.getString("rtn_server_date");

        JSONArray jsonArry = jsonObj.getJSONArray("data");

        if (jsonArry != null) {
            int len = jsonArry.length();
            for (int i = 0; i < len; i++) {
                JSONObject j = jsonArry.getJSONObject(i);
                GroupCountObject item = new GroupCountObject(j);
                data.add(item);
            }

        }
    }

    @Override
    public String toString() {
        // Bean serialisation picks up every public getter, so the code appears twice, under
        // "rtn_code" and under "rtncode". Both getters read the same field.
        JSONObject json = new JSONObject(this);
        String jsonstr = json.toString();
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


    /**
     * Second accessor pair for rtn_code; writing through either name changes what both getters
     * return.
     */
    public String getRtncode() {
        return rtn_code;
    }

    public void setRtncode(String rtn_code) {
        this.rtn_code = rtn_code;
    }

    public ArrayList<GroupCountObject> getData() {
        return data;
    }

    public void setData(ArrayList<GroupCountObject> data) {
        this.data = data;
    }

}
