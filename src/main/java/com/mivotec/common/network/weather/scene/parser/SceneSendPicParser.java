/*
 * Parses a picture upload response into SendShareRep via its constructor, the same way
 * SceneSendVideoParser does.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.rep.SendShareRep;

import weibo4j.org.json.JSONObject;

public class SceneSendPicParser implements IParser<SendShareRep> {
	
	@Override
	public SendShareRep parse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			return new SendShareRep(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception ends here as null.
		return null;
	}

}
