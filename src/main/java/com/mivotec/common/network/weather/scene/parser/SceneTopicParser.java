/*
 * Reads a topic list response through PagingGroupDispalyRep, converts its data with
 * SceneParserUtils.convertGroupBean, then maps those groups to TopicBean items.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.SceneParserUtils;
import com.mivotec.common.network.weather.scene.bean.TopicBean;
import com.mivotec.common.network.weather.scene.rep.PagingGroupDispalyRep;

import java.util.List;

import weibo4j.org.json.JSONObject;

public class SceneTopicParser implements IParser<List<TopicBean>> {

	@Override
	public List<TopicBean> parse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			PagingGroupDispalyRep rep = new PagingGroupDispalyRep(json);
			// Only code "0" yields topics; any other code, "20004" included, falls through to the
			// null return.
			if ("0".equals(rep.getRtn_code())) {
				return TopicBean.mapper(SceneParserUtils
						.convertGroupBean(rep.getData()));
			} else if ("20004".equals(rep.getRtn_code())) {

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
