/*
 * Parses a video upload response into SendShareRep exactly as SceneSendPicParser does, so both
 * uploads share one result type.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.rep.SendShareRep;

import weibo4j.org.json.JSONObject;

public class SceneSendVideoParser implements IParser<SendShareRep> {

    @Override
    public SendShareRep parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return new SendShareRep(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from parsing or construction ends here as null.
        return null;
    }

}
