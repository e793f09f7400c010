/*
 * Parses a send-comment response and passes the JSON object to the SendCommentsRep constructor, so
 * the caller inspects the result code itself.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.rep.SendCommentsRep;

import weibo4j.org.json.JSONObject;

public class SceneSendCommentParser implements IParser<SendCommentsRep> {

    @Override
    public SendCommentsRep parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return new SendCommentsRep(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from parsing or construction ends here as null.
        return null;
    }

}
