/*
 * Builds one ExpData per city from an index reply, flattening every level of every index into a
 * list of ExpBean. The city array sits at data.cityIndexs; a city's index may be an array or its
 * text form, and each index element may be an object or a JSON string. The method never returns
 * null: on failure it returns the cities finished so far, or an empty list.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.ExpBean;
import com.mivotec.common.network.weather.model.ExpData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生活指数parser
 */
public class ExpDataParser implements IParser<List<ExpData>> {

    @Override
    public List<ExpData> parse(String response) {
        List<ExpData> result = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(response);
            // getJSONObject throws when data is missing or is not an object, which goes straight
            // to returning the empty list.
            JSONObject dataObj = rootObject.getJSONObject("data");
            long serverTime = rootObject.optLong("servertime");
            JSONArray cityIndexs = null;
            try {
                cityIndexs =  dataObj.getJSONArray("cityIndexs");
            } catch (Exception e) {
                // data 可能直接是数组，或以字符串形式给出
                try {
                    String cityIndexStr = rootObject.optString("data");
                    cityIndexs = new JSONArray(cityIndexStr);
                } catch (Exception e1) {
                    // 捕获异常 不做任何处理。
                }

            }
            if(cityIndexs!=null && cityIndexs.length()>0){
                for (int i=0;i<cityIndexs.length();i++){
                    JSONObject cityIndexObj = (JSONObject)cityIndexs.get(i);
                    ExpData growthData = new ExpData();
                    growthData.serverTime=serverTime;
                    String cityCode = cityIndexObj.optString("cityCode");
                    growthData.cityCode=cityCode;
                    ArrayList<ExpBean> expBeens = new ArrayList<>();
                    // A city with no index key is still added, with an empty ExpBean list.
                    if (cityIndexObj.has("index")){
                        JSONArray indexArray = null;
                        try{
                            indexArray = cityIndexObj.getJSONArray("index");
                        }catch (Exception e){
                            // 捕获异常，啥都不做
                        }
                        if (indexArray==null) {
                            // When index is not an array, its text is parsed as one; if that text
                            // is not an array, the constructor throws and the outer catch ends the
                            // parse.
                            String indexStr = cityIndexObj.optString("index");
                            indexArray = new JSONArray(indexStr);
                        }
                        if (indexArray!=null && indexArray.length()>0){
                            for (int l=0;l<indexArray.length();l++){
                                JSONObject indexObject = null;
                                try {
                                    Object indexObj = indexArray.opt(l);
                                    // Index elements may be embedded JSON strings, which are
                                    // parsed into objects here, or objects that are used as they
                                    // are.
                                    if(indexObj instanceof String){
                                        indexObject = new JSONObject((String) indexObj);
                                    }else if(indexObj instanceof JSONObject){
                                        indexObject = (JSONObject) indexObj;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // If the element was neither, or its string failed to parse,
                                // indexObject is null here and this call throws into the outer
                                // catch, dropping the current city and all later ones.
                                String name = indexObject.optString("name");
                                String smallIcon = indexObject.optString("smallIcon");
                                String bigIcon = indexObject.optString("bigIcon");
                                String sort = indexObject.optString("sort");
                                String type = indexObject.optString("type");
                                String id = indexObject.optString("id");
                                String levelTotal = indexObject.optString("levelTotal");
                                String effect = indexObject.optString("effect");





                                // An index without a levelList contributes no ExpBean at all.
                                JSONArray levelList = indexObject.optJSONArray("levelList");
                                if (levelList!=null && levelList.length()>0){

                                    for (int k=0;k<levelList.length();k++){
                                        // Example: a city with two indexes of three and two levels
                                        // yields five ExpBeans, each repeating its index's name,
                                        // icons, sort, type, id, levelTotal and effect next to the
                                        // level's own fields.
                                        JSONObject levelObj = (JSONObject) levelList.get(k);
                                        ExpBean expBean = new ExpBean();
                                        expBean.city_id=cityCode;
                                        expBean.exp_name=name;
                                        expBean.exp_pic_url=smallIcon;
                                        expBean.exp_support=sort;
                                        expBean.exp_type=type;
                                        expBean.exp_level = levelObj.optString("level");
                                        expBean.exp_note = levelObj.optString("desc");
                                        expBean.exp_linkUrl = levelObj.optString("link");
                                        expBean.exp_linkType = levelObj.optString("linkType");
                                        expBean.exp_time = levelObj.optString("date");
                                        // exp_no takes the index id, while exp_level_id below
                                        // takes the level's own levelId.
                                        expBean.exp_no = id;
                                        expBean.exp_bigIcon=bigIcon;
                                        expBean.exp_color=levelObj.optString("color");
                                        expBean.exp_level_total=levelTotal;
                                        expBean.exp_level_id=levelObj.optString("levelId");
                                        expBean.exp_effect=effect;
                                        expBeens.add(expBean);
                                    }
                                }


                            }
                        }
                    }

                    // A city is appended only after all its indexes are read, so a city whose
                    // parse throws is never added half-filled.
                    growthData.mExpList=expBeens;
                    result.add(growthData);

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
