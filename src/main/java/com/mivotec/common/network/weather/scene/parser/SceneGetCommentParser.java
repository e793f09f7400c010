/*
 * Parses a paged comment response and passes the JSON object to the PagingCommentsRep constructor;
 * no result code is checked here.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.rep.PagingCommentsRep;

import weibo4j.org.json.JSONObject;

public class SceneGetCommentParser implements IParser<PagingCommentsRep> {

	@Override
	public PagingCommentsRep parse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			return new PagingCommentsRep(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception from parsing or construction ends here as null.
		return null;
	}

}
