/*
 * Parses a user share response and passes the JSON object to the IdsUserShareRep constructor; no
 * result code is checked here.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.rep.IdsUserShareRep;

import weibo4j.org.json.JSONObject;

public class SceneGetShareParser implements IParser<IdsUserShareRep>{

	@Override
	public IdsUserShareRep parse(String jsonString) {
		try {
		JSONObject json = new JSONObject(jsonString);
		return new IdsUserShareRep(json);
		} catch (Exception e) {
		e.printStackTrace();
		}
		// Any exception from parsing or construction ends here as null.
		return null;
	}

}
