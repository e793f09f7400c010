/*
 * Parses a praise response and passes the JSON object to the FavShareRep constructor; no result
 * code is checked here.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.rep.FavShareRep;

import weibo4j.org.json.JSONObject;

public class ScenePraiseParser implements IParser<FavShareRep> {
	
	@Override
	public FavShareRep parse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			return new FavShareRep(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception from parsing or construction ends here as null.
		return null;
	}

}
