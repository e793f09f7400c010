/*
 * Parses the display-flow response into a FlowResult, but only when "rtnCode" is present and
 * equals 0; otherwise it returns null. For a successful code it copies the status fields, keeps
 * the "codeTimes" array as its JSON text, and builds one FlowInfo per element of "infoFlowList",
 * each with an optional list of image strings. Failures are contained at three levels: a bad image
 * entry is skipped, a bad flow item is dropped, and an error at the top level returns whatever
 * result object exists at that point.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.FlowResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示流数据解析
 */
public class FlowParser implements IParser<FlowResult> {

    @Override
    public FlowResult parse(String json)
        {

            // Stays null unless rtnCode is 0, so null signals a missing or non-zero code as well
            // as unparseable input.
            FlowResult tFlowResult = null;

            JSONObject jObj;
            JSONArray flowInfosArray = null;
            try
                {
                    jObj = new JSONObject(json);

                    // Defaults to -1 so a response without "rtnCode" fails the zero test below;
                    // getInt still throws on a non-numeric value, which returns null through the
                    // outer catch.
                    int rtnCode = -1;
                    if (jObj.has("rtnCode"))
                        {
                            rtnCode = jObj.getInt("rtnCode");
                        }

                    if (rtnCode == 0)
                        {
                            tFlowResult = new FlowResult();
                            // Stored back as text, so a successful result carries the string "0".
                            tFlowResult.rtnCode = String.valueOf(rtnCode);
                            tFlowResult.serverDate = jObj.optString("serverDate");

                            tFlowResult.rtnMsg = jObj.optString("rtnMsg");

                            // If "codeTimes" is missing, optJSONArray gives null and toString
                            // throws. The result is then returned with only rtnCode, serverDate and
                            // rtnMsg set and flowInfos left unset.
                            tFlowResult.flowTimeTag = jObj.optJSONArray("codeTimes").toString();

                            // The has check plus the null and length test below mean an absent
                            // key, a non-array value or an empty array all leave flowInfos unset
                            // rather than empty.
                            if (jObj.has("infoFlowList"))
                                {
                                    flowInfosArray = jObj.optJSONArray("infoFlowList");
                                }

                            if (flowInfosArray != null && flowInfosArray.length() > 0)
                                {
                                    List<FlowResult.FlowInfo> flowInfos = new ArrayList<FlowResult.FlowInfo>();

                                    for (int index = 0; index < flowInfosArray.length(); index++)
                                        {

                                            final FlowResult.FlowInfo flowInfo = new FlowResult.FlowInfo();

                                            try
                                                {
                                                    // optJSONObject gives null for a non-object element;
                                                    // the next call then throws and the catch below
                                                    // drops just this item, so flowInfos can be shorter
                                                    // than the source array.
                                                    JSONObject subObj = flowInfosArray.optJSONObject(index);
                                                    flowInfo.msgId = subObj.optString("msgId");
                                                    flowInfo.msgOrigin = subObj.optString("msgOrigin");
                                                    flowInfo.title = subObj.optString("title");
                                                    flowInfo.isAd = subObj.optString("isAd");
                                                    flowInfo.creativeType = subObj.optString("creativeType");
                                                    flowInfo.interactionType = subObj.optString("interactionType");
                                                    flowInfo.clickUrl = subObj.optString("clickUrl");
                                                    flowInfo.source = subObj.optString("source");
                                                    // optLong yields 0 when "updateTime" is missing or
                                                    // not numeric.
                                                    flowInfo.updateTime = subObj.optLong("updateTime");
                                                    // iconSrcList is created whenever the key exists, so
                                                    // it is an empty list when "imageList" is present
                                                    // but empty or not an array, and stays unset when
                                                    // the key is absent.
                                                    if (subObj.has("imageList"))
                                                        {
                                                            flowInfo.iconSrcList = new ArrayList<String>();
                                                            final JSONArray imageListArray = subObj
                                                                    .optJSONArray("imageList");

                                                            if (imageListArray != null
                                                                    && imageListArray.length() > 0)
                                                                {
                                                                    for (int dex = 0; dex < imageListArray.length(); dex++)
                                                                        {
                                                                            try
                                                                                {
                                                                                    // A failing element is logged and skipped, so the
                                                                                    // list keeps the remaining images in their original
                                                                                    // order.
                                                                                    flowInfo.iconSrcList
                                                                                            .add(imageListArray
                                                                                                    .getString(dex));
                                                                                }
                                                                            catch (JSONException e)
                                                                                {
                                                                                    e.printStackTrace();
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                    // Reached only when every field and image was read,
                                                    // so a dropped item never appears half-filled in
                                                    // flowInfos.
                                                    flowInfos.add(flowInfo);
                                                }
                                            catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                    continue;
                                                }

                                        }

                                    tFlowResult.flowInfos = flowInfos;
                                }

                        }
                }
            catch (Exception e)
                {
                    e.printStackTrace();
                    // tFlowResult is null here if the failure came before the code check, and
                    // otherwise the partly filled object.
                    return tFlowResult;
                }

            return tFlowResult;
        }

}
