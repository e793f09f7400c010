/*
 * Parses a tag label list: header fields, then an optional "data" object holding a size and a
 * "labelList" of tags with colours, font size, id and name. Unlike the reminder parsers, a failure
 * inside the data section returns null rather than a partial bean.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.TagResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagListParser implements IParser<TagResultBean>
{
    @Override
    public TagResultBean parse(String json)
    {
        try
        {
            // Null and "" both return null before parsing.
            if (TextUtils.isEmpty(json))
            {
                return null;
            }
            TagResultBean bean = new TagResultBean();
            JSONObject jsonObject = new JSONObject(json);
            bean.setResultcode(jsonObject.optString("resultcode"));
            bean.setResultifo(jsonObject.optString("resultifo"));
            bean.setServertime(jsonObject.optLong("servertime"));
            try
            {
                // If "data" exists but is not an object, dataObject is null, the next call throws,
                // and the inner catch returns null.
                if (jsonObject.has("data"))
                {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    TagResultBean.TagData data = new TagResultBean.TagData();
                    data.setSize(dataObject.optInt("size"));
                    // TagData is attached before the label list is read, but any failure
                    // afterwards returns null, so callers never see a half-filled bean.
                    bean.setData(data);
                    JSONArray labeListArray = dataObject.optJSONArray("labelList");
                    // tagList is set only for a present, non-empty "labelList"; a data object
                    // without labels keeps only its size.
                    if (labeListArray != null && labeListArray.length() > 0)
                    {
                        List<TagResultBean.TagData.TagBean> list = new ArrayList<>();
                        data.setTagList(list);
                        for (int i = 0; i < labeListArray.length(); i++)
                        {
                            JSONObject jo = (JSONObject) labeListArray.opt(i);
                            TagResultBean.TagData.TagBean city = new TagResultBean.TagData.TagBean();
                            // Colours and font size are copied exactly as the server sends them,
                            // as strings, with no conversion.
                            city.setBkColor(jo.optString("bkColor"));
                            city.setFColor(jo.optString("fColor"));
                            city.setId(jo.optString("id"));
                            city.setFSize(jo.optString("fSize"));
                            city.setName(jo.optString("name"));
                            list.add(city);
                        }
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                // Returning here rather than falling through keeps a failed data section from
                // producing a bean with only header fields.
                return null;
            }
            return bean;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
