/*
 * Parses a reply that carries only the three header strings. A JSONException is caught and
 * printed, so the object is always returned.
 */
package com.mivotec.common.network.weather.scene.rep;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class ReportAccuseRep {
    private String rtn_code = "";             //返回码
    private String rtn_msg = "";              //返回消息
    private String rtn_server_date = "";      //服务器日期

    public ReportAccuseRep()
    {

    }

    public ReportAccuseRep(JSONObject jsonObj )
    {
        // Fields are read in order and reading stops at the first failure. If rtn_msg is missing,
        // rtn_code keeps its value while rtn_msg and rtn_server_date stay "".
        try
        {
            rtn_code = jsonObj.getString("rtn_code");
            rtn_msg = jsonObj.getString("rtn_msg");
            rtn_server_date = jsonObj.getString("rtn_server_date");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public String toString()
    {
        try {
            // Builds JSON from the three getters. An OutOfMemoryError returns "".
            JSONObject json = new JSONObject(this);
            return json.toString();
        } catch (OutOfMemoryError e) {
            return "";
        }
    }

    public String getRtn_code()
    {
        return rtn_code;
    }
    public void setRtn_code(String rtn_code)
    {
        this.rtn_code = rtn_code;
    }

    public String getRtn_msg()
    {
        return rtn_msg;
    }
    public void setRtn_msg(String rtn_msg)
    {
        this.rtn_msg = rtn_msg;
    }
    public String getRtn_server_date()
    {
        return rtn_server_date;
    }
    public void setRtn_server_date(String rtn_server_date)
    {
        this.rtn_server_date = rtn_server_date;
    }
}
