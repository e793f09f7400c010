/*
 * Turns a JSON response into a list of ExpItem objects, one per element of its "data" array,
 * copying each element's string fields across unchanged. The method never returns null: any parse
 * failure leaves the list as filled so far, so malformed input gives an empty list and a bad
 * element midway gives only the items before it.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.ExpItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpListParser implements IParser<List<ExpItem>>
{

	@Override
	public List<ExpItem> parse(String json)
	{
		ExpItem tExpItem = null;
		List<ExpItem> ExpItemList = new ArrayList<ExpItem>();
		try
		{
			JSONObject rootJason = new JSONObject(json);
			// getLong throws when "servertime" is absent or not numeric, which jumps straight to
			// the outer catch and returns the empty list before "data" is read.
			long serverTime = rootJason.getLong("servertime");
			try
			{
				JSONArray mExpArray = rootJason.getJSONArray("data");
				if (mExpArray != null && mExpArray.length() > 0)
				{
					for (int i = 0; i < mExpArray.length(); i++)
					{
						// The cast fails for a non-object element; the inner catch then ends the
						// loop, keeping the items already added.
						JSONObject mExpJson = (JSONObject) mExpArray.get(i);
						tExpItem = new ExpItem();
						// optString yields an empty string, not null, for a missing key, so every
						// field set on the item below is non-null.
						String desc = mExpJson.optString("desc");
						String pic = mExpJson.optString("pic");
						String md5 = mExpJson.optString("md5");
						String sorter = mExpJson.optString("sorter");
						String isEdit = mExpJson.optString("isEdit");

						String title = mExpJson.optString("title");
						String id = mExpJson.optString("id");
						
						String isSelected = null;
						String isHidden = null;
						try
						{
							isSelected = mExpJson.optString("isSelected");
							isHidden = mExpJson.optString("isHidden");
						} catch (Exception e)
						{
							e.printStackTrace();
						}
						tExpItem.exp_id = id;
						tExpItem.exp_title = title;

						tExpItem.exp_desc = desc;
						tExpItem.exp_sorter = sorter;
						tExpItem.exp_pic = pic;
						tExpItem.exp_md5 = md5;
						tExpItem.exp_isEdit = isEdit;
						tExpItem.exp_is_selected = isSelected;
						tExpItem.exp_is_hidden = isHidden;
						
						ExpItemList.add(tExpItem);
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return ExpItemList;
	}
}
