/*
 * Parses a paged group display reply. It reads the inherited header strings, ent_id, a data array
 * of GroupDisplay items, a task_data object read into TaskCount, and the strings pidx, eidx,
 * coc_id and encrypt_fd. DiscoverDataRep pairs one of these with share pages. A missing key throws
 * JSONException to the caller.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.GroupDisplay;
import com.mivotec.common.network.weather.scene.TaskCount;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class PagingGroupDispalyRep extends ShareRep {


    /**
     * Defaults to "0" rather than "", and a null input object leaves that value in place.
     */
    private String ent_id = "0";
    private ArrayList<GroupDisplay> data;
    private TaskCount task_data;
    private String pidx = "";
    private String eidx = "";
    /**
     * Unlike the other strings these start null, so a fresh or null-input instance returns null
     * from getCoc_id and getEncrypt_fd.
     */
    private String coc_id;
    private String encrypt_fd;

    /**
     * task_data starts as a blank TaskCount, so getTask_data is non-null before any parse.
     */
    public PagingGroupDispalyRep() {
        data = new ArrayList<GroupDisplay>();
        task_data = new TaskCount();
    }

    public PagingGroupDispalyRep(JSONObject jsonObj) throws JSONException {
        data = new ArrayList<GroupDisplay>();
        task_data = new TaskCount();
        // With null input every field keeps its default: ent_id "0", empty data, a blank
        // TaskCount, pidx and eidx "", and coc_id and encrypt_fd null.
        if (jsonObj != null) {
            rtn_code = jsonObj.getString("rtn_code");                //返回码
            rtn_msg = jsonObj.getString("rtn_msg");                    //返回消息
            rtn_server_date = jsonObj.getString("rtn_server_date");    //服务器日期

            ent_id = jsonObj.getString("ent_id");

            JSONArray jsonArry = jsonObj.getJSONArray("data");
            if (jsonArry != null) {
                int len = jsonArry.length();
                for (int i = 0; i < len; i++) {
                    JSONObject j = jsonArry.getJSONObject(i);
                    GroupDisplay item = new GroupDisplay(j);
                    data.add(item);
                }
            }

            // Replaces the blank TaskCount made above. The key is required, so a reply without
            // task_data fails here before pidx and eidx are read.
            JSONObject jsonSubObj = jsonObj.getJSONObject("task_data");

            if (jsonSubObj != null) {
                task_data = new TaskCount(jsonSubObj);
            }
            pidx = jsonObj.getString("pidx");
            eidx = jsonObj.getString("eidx");
            coc_id = jsonObj.getString("coc_id");
            encrypt_fd = jsonObj.getString("encrypt_fd");
        }
    }


    public String getCoc_id() {
        return coc_id;
    }

    public void setCoc_id(String coc_id) {
        this.coc_id = coc_id;
    }

    public String getEncrypt_fd() {
        return encrypt_fd;
    }

    public void setEncrypt_fd(String encrypt_fd) {
        this.encrypt_fd = encrypt_fd;
    }

    @Override
    public String toString() {
        try {
            // Serialised from the public getters. An OutOfMemoryError yields "".
            JSONObject json = new JSONObject(this);
            return json.toString();
        } catch (OutOfMemoryError e) {
            return "";
        }
    }

    @Override
    public String getRtn_code()
    {
        return rtn_code;
    }
    @Override
    public void setRtn_code(String rtn_code)
    {
        this.rtn_code = rtn_code;
    }
    @Override
    public String getRtn_msg()
    {
        return rtn_msg;
    }
    @Override
    public void setRtn_msg(String rtn_msg)
    {
        this.rtn_msg = rtn_msg;
    }
    @Override
    public String getRtn_server_date()
    {
        return rtn_server_date;
    }
    @Override
    public void setRtn_server_date(String rtn_server_date)
    {
        this.rtn_server_date = rtn_server_date;
    }

    public ArrayList<GroupDisplay> getData() {
        return data;
    }

    public void setData(ArrayList<GroupDisplay> data) {
        this.data = data;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public TaskCount getTask_data() {
        return task_data;
    }

    public void setTask_data(TaskCount task_data) {
        this.task_data = task_data;
    }

    public String getPidx() {
        return pidx;
    }

    public void setPidx(String pidx) {
        this.pidx = pidx;
    }

    public String getEidx() {
        return eidx;
    }

    public void setEidx(String eidx) {
        this.eidx = eidx;
    }

}
