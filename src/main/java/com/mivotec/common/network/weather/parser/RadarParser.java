/*
 * Turns a radar weather JSON response into a RadarBean. Scalar fields are copied with opt getters,
 * so a missing key gives an empty string or zero rather than an error. The optional "dataseries",
 * "daysAqi" and "hoursAqi" arrays then become lists. Any exception, including the one thrown when
 * the text is not a JSON object, is logged and makes the method return null, so callers get either
 * a fully built bean or null.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.RadarBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadarParser implements IParser<RadarBean>
{
    @Override
    public RadarBean parse(String json) {
        try {
            RadarBean bean = new RadarBean();
            JSONObject jsonObject = new JSONObject(json);
            // The status code and message come from the keys "resultcode" and "resultifo", and the
            // server time key "servertime" is stored through setServerDate.
            bean.setRtnCode(jsonObject.optString("resultcode"));
            bean.setRtnMsg(jsonObject.optString("resultifo"));
            bean.setSummary(jsonObject.optString("summary"));
            bean.setTemp(jsonObject.optInt("temp"));
            bean.setCityCode(jsonObject.optString("cityCode"));
            bean.setAqiDesc(jsonObject.optString("aqiDesc"));
            bean.setDescModifyFlag(jsonObject.optString("descModifyFlag"));
            bean.setDataTime(jsonObject.optLong("dataTime"));
            bean.setServerDate(jsonObject.optLong("servertime"));
            bean.setDescriptNow(jsonObject.optString("descriptNow"));
            bean.setRealSkycon(jsonObject.optString("realSkycon"));
            bean.setRealActual(jsonObject.optString("realActual"));
            bean.setRealDesc(jsonObject.optString("realDesc"));
            bean.setSkycon(jsonObject.optString("skycon"));

            //dataseries
            JSONArray dataseriesArray = jsonObject.optJSONArray("dataseries");
            // The setter runs only for a present, non-empty array; otherwise the bean keeps
            // whatever RadarBean starts with for this field.
            if (dataseriesArray != null && dataseriesArray.length() > 0) {
                List<Double> dataseriesList = new ArrayList<>();
                for (int i = 0; i < dataseriesArray.length(); i++) {
                    // optDouble yields NaN for an entry that is not a number, so the list always
                    // has the same length as the array, e.g. [0.1,"x"] becomes [0.1, NaN].
                    dataseriesList.add(dataseriesArray.optDouble(i));
                }
                bean.setDataseries(dataseriesList);
            }

            //daysAqi
            JSONArray daysAqiArray = jsonObject.optJSONArray("daysAqi");
            if (daysAqiArray != null && daysAqiArray.length() > 0) {
                List<RadarBean.DaysAqiBean> daysAqiList = new ArrayList<>();
                for (int i = 0; i < daysAqiArray.length(); i++) {
                    RadarBean.DaysAqiBean daysAqiBean = new RadarBean.DaysAqiBean();
                    // optJSONObject returns null for an element that is not an object; the next
                    // line then throws, and the outer catch turns the whole parse into null.
                    JSONObject object = daysAqiArray.optJSONObject(i);
                    daysAqiBean.setAqi(object.optInt("aqi"));
                    daysAqiBean.setDate(object.optString("date"));
                    daysAqiBean.setLv(object.optInt("lv"));
                    daysAqiList.add(daysAqiBean);
                }
                bean.setDaysAqi(daysAqiList);
            }


            //hoursAqi
            JSONArray hourAqiArray = jsonObject.optJSONArray("hoursAqi");
            if (hourAqiArray != null && hourAqiArray.length() > 0) {
                List<RadarBean.HoursAqiBean> hoursAqiList = new ArrayList<>();
                for (int i = 0; i < hourAqiArray.length(); i++) {
                    RadarBean.HoursAqiBean hoursAqiBean = new RadarBean.HoursAqiBean();
                    JSONObject object = hourAqiArray.optJSONObject(i);
                    hoursAqiBean.setAqi(object.optInt("aqi"));
                    hoursAqiBean.setTime(object.optString("time"));
                    hoursAqiBean.setLv(object.optInt("lv"));
                    hoursAqiList.add(hoursAqiBean);
                }
                bean.setHoursAqi(hoursAqiList);
            }

            // Reached only after all three optional arrays have been read without an exception.
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
