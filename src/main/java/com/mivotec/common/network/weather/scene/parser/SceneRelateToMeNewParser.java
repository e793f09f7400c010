/*
 * Parses a related-to-me response through TomeRelateRepEx and returns its list of RelateItemEx
 * entries.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.RelateItemEx;
import com.mivotec.common.network.weather.scene.TomeRelateRepEx;

import java.util.List;

import weibo4j.org.json.JSONObject;

public class SceneRelateToMeNewParser implements IParser<List<RelateItemEx>> {

    @Override
    public List<RelateItemEx> parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            TomeRelateRepEx rep = new TomeRelateRepEx(json);
            // The list is returned as the wrapper holds it, with no rtn_code check, unlike the
            // group and topic parsers; a parse failure instead gives null.
            return rep.getRelate_info();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
