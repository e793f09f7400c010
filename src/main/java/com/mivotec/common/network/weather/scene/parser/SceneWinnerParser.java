/*
 * Builds a WinnersResult from a winners response: on rtn_code "0" it reads the prize rule text and
 * turns each data entry into a WinnerItem filed under its prize_level. Any other code, or any
 * exception while parsing, returns null.
 */
package com.mivotec.common.network.weather.scene.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.scene.bean.WinnerItem;
import com.mivotec.common.network.weather.scene.bean.WinnersResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONObject;

public class SceneWinnerParser implements IParser<WinnersResult> {

	@Override
	public WinnersResult parse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			String rtn_code = json.optString("rtn_code");
			if (!TextUtils.equals("0", rtn_code)) {
				// 出现异常
				return null;
			}
			WinnersResult result = new WinnersResult();
			// A LinkedHashMap keeps levels in first-seen order: levels "1", "2", "1" give keys "1"
			// then "2", holding two items and one.
			result.winnerMap = new LinkedHashMap<String, List<WinnerItem>>();
			result.prizeTips = json.optString("prize_rule");
			JSONArray array = json.optJSONArray("data");
			// No data still returns a result, with an empty map and the prize tips, so callers can
			// tell it apart from a failure.
			if (array == null || array.length() <= 0) {
				// 没有数据
				return result;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject itemJson = array.getJSONObject(i);
				WinnerItem item = new WinnerItem();

				String prizeLevel = itemJson.optString("prize_level");
				item.uid = itemJson.optString("uid");
				item.nickName = itemJson.optString("nickname");
				item.headIcon = itemJson.optString("head_url");
				item.commentCount = itemJson.optString("comments_count");
				item.likeCount = itemJson.optString("good_count");
				// Only a good_flag of exactly 1 counts as liked; a missing flag defaults to 0.
				item.likeState = 1 == itemJson.optInt("good_flag", 0);
				item.sid = itemJson.optString("share_id");
				JSONArray picArray = itemJson.optJSONArray("pic_url");
				// Only the first picture's thumbnail URL is kept; without pictures or a thumbnail,
				// imgUrl stays null.
				if (picArray != null && picArray.length() > 0) {
					JSONObject picJson = picArray.getJSONObject(0);
					JSONObject urlJson = picJson.optJSONObject("thumbnail");
					if (urlJson != null) {
						item.imgUrl = urlJson.optString("url");
					}
				}

				List<WinnerItem> list = result.winnerMap.get(prizeLevel);
				if (list == null) {
					list = new ArrayList<WinnerItem>();
					result.winnerMap.put(prizeLevel, list);
				}
				list.add(item);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
