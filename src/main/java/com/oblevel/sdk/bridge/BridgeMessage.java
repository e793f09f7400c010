/*
 * Carries one bridge message as five optional string fields and converts it to and from JSON under
 * the keys named by the constants, so both directions use the same names. toJson builds a single
 * object for sending to the page, and parseList reads the page's array of messages into a new list
 * in array order.
 */
package com.oblevel.sdk.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One message between the page and Java, carried as a JSON object. */
public class BridgeMessage {
    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves out a null value, so an unset field is absent from the JSON rather
            // than written as null.
            json.putOpt(CALLBACK_ID, callbackId);
            json.putOpt(RESPONSE_ID, responseId);
            json.putOpt(RESPONSE_DATA, responseData);
            json.putOpt(DATA, data);
            json.putOpt(HANDLER_NAME, handlerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** The page hands its queue over as a JSON array of messages. */
    public static List<BridgeMessage> parseList(String json) throws JSONException {
        // Text that is not a JSON array, or an element that is not an object (getJSONObject),
        // throws JSONException to the caller; missing keys do not.
        JSONArray array = new JSONArray(json);
        List<BridgeMessage> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            BridgeMessage m = new BridgeMessage();
            // The null fallback keeps an absent key null, so toJson of a parsed message leaves
            // that key out again.
            m.setCallbackId(o.optString(CALLBACK_ID, null));
            m.setResponseId(o.optString(RESPONSE_ID, null));
            m.setResponseData(o.optString(RESPONSE_DATA, null));
            m.setData(o.optString(DATA, null));
            m.setHandlerName(o.optString(HANDLER_NAME, null));
            list.add(m);
        }
        return list;
    }
}
