/*
 * Parses a delete-share response into a JSON object and hands it to the DelShareRep constructor,
 * which does all field reading.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.rep.DelShareRep;

import weibo4j.org.json.JSONObject;

public class SceneDeleteShareParser implements IParser<DelShareRep> {

    @Override
    public DelShareRep parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return new DelShareRep(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when parsing or the constructor throws, so callers must check for null.
        return null;
    }

}
