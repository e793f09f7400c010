/*
 * Parses a weather-correction reply, whose layout the class comment shows, into a CorrectionBean
 * with city code, description, correction time and one CorrectionWeaTypeBean per status entry.
 * Only a resultcode of 0 fills the bean; any other code returns a bean with none of these fields
 * set. Empty or malformed text, or a missing resultcode, data or status key, gives null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.CorrectionBean;
import com.mivotec.common.network.weather.model.CorrectionWeaTypeBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析这种东西
 * {
 "resultcode": "0",
 "resultifo": "0",
 "servertime": "1456214235811",
 "data": {
 "cityCode": "CN101191407",
 "desc": "本次纠正1处,共纠正2次",
 "pTm": "1536887855000",
 "status": [
 {
 "cnt": "1",
 "wea": "夜间多云转阴"
 }
 ]
 }
 }
 */

public class CorrectParser implements IParser<CorrectionBean> {
    @Override
    public CorrectionBean parse(String response) {
        try {
            if(TextUtils.isEmpty(response)) return null;
            CorrectionBean result = new CorrectionBean();

            // 先取出responseCode
            JSONObject jsonObject1 = new JSONObject(response);
            // getInt also accepts a numeric string, so the sample's "0" reads as 0.
            int resultcode = jsonObject1.getInt("resultcode");

            if (resultcode==0){
                JSONObject dataObj = jsonObject1.getJSONObject("data");
                String string = dataObj.toString();
                // data is written back to text and parsed again, giving a separate JSONObject with
                // the same content; all fields below are read from that copy.
                JSONObject jsonObject = new JSONObject(string);
                String cityCode = jsonObject.optString("cityCode");
                String desc = jsonObject.optString("desc");
                JSONArray statusArrays = jsonObject.getJSONArray("status");
                ArrayList<CorrectionWeaTypeBean> weaTypeBeanList = new ArrayList<>();
                if(statusArrays!=null && statusArrays.length()>0){
                    for(int i=0;i<statusArrays.length();i++) {
                        JSONObject wss = statusArrays.getJSONObject(i);
                        CorrectionWeaTypeBean corrWeaBean = new CorrectionWeaTypeBean();
                        corrWeaBean.corr_wea = wss.optString("wea");
                        corrWeaBean.corr_cnt = wss.optString("cnt");
                        weaTypeBeanList.add(corrWeaBean);
                    }
                }

                // pTm is a string in the sample; optLong converts it and gives 0 if the key is
                // absent.
                long ptm = jsonObject.optLong("pTm");

                result.city_code = cityCode;
                result.corr_desc = desc;
                result.status = weaTypeBeanList;
                result.corr_ptm = ptm;
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
