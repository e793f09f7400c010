/*
 * Parses a paged share list response and passes the JSON object to the IdsPagingShareRep
 * constructor, leaving result code checks to the caller.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.rep.IdsPagingShareRep;

import weibo4j.org.json.JSONObject;

public class SceneTalkListParser implements IParser<IdsPagingShareRep> {

    @Override
    public IdsPagingShareRep parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return new IdsPagingShareRep(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception ends here as null.
        return null;
    }

}
