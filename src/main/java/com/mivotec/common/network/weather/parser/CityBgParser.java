/*
 * Turns a reply listing header background images into one CityBgBean per element of the data
 * array. The constructor keeps the requested city codes, comma-separated, so that parse can fill a
 * missing cityCode from the code at the same position. A bean is marked usable only when it has a
 * non-empty url. A missing data key, an empty array or malformed text gives null.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.basedata.utils.StringUtils;
import com.mivotec.common.network.weather.model.CityBgBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 头部的图片下载地址解析器
 */
public class CityBgParser implements IParser<List<CityBgBean>> {
    /**
     * Requested city codes in request order; null when the constructor was given empty text.
     */
    String cityCodes[];
    public CityBgParser(String cityCodes){
        if(!TextUtils.isEmpty(cityCodes)){
            this.cityCodes = cityCodes.split(",");
        }
    }
    @Override
    public List<CityBgBean> parse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int resultCode = jsonObject.optInt("resultcode");
            long serverTime = jsonObject.optLong("servertime");
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            if (jsonArray != null && jsonArray.length() > 0) {
                List<CityBgBean> list = new ArrayList<>();
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    // getJSONObject throws for a non-object element, which aborts the whole parse
                    // with null.
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String cityCode = obj.optString("cityCode");
                    CityBgBean cityBgBean = new CityBgBean();
                    cityBgBean.rtnCode = -1; //默认错误
                    // 城市码缺失时按请求顺序补上
                    if(cityCodes != null && cityCodes.length>i && (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(cityCode))){
                        // Example: with codes "CN1,CN2" and an empty cityCode in the second
                        // element, i is 1 and the bean gets CN2; elements past the end of the
                        // requested list keep the empty code.
                        cityCode = cityCodes[i];
                    }
                    String url = obj.optString("url");
                    if(!TextUtils.isEmpty(url)){
                        url = StringUtils.deleteSpaceChar(url);
                        cityBgBean.rtnCode = 0; //值为0时候代表可用
                    }

                    String md5 = obj.optString("md5");
                    String day = obj.optString("day");
                    String imgId = obj.optString("imgId");
                    String seasId = obj.optString("seasId");
                    String weaCode = obj.optString("weaCode");
                    cityBgBean.imageId = imgId;
                    cityBgBean.season = seasId;
                    cityBgBean.weatherCode = weaCode;
                    cityBgBean.cityCode = cityCode;
                    cityBgBean.imageUrl = url;
                    cityBgBean.dayState = day;
                    cityBgBean.MD5 = md5;
                    // The same server time is copied as text onto every bean; it is "0" when
                    // servertime is absent.
                    cityBgBean.serverDate = String.valueOf(serverTime);

                    list.add(cityBgBean);
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
