/*
 * Parses a delete-share reply. It reads the three header strings inherited from ShareRep, then
 * turns each element of the "data" array into a RepItem. Parse errors are caught and printed, so a
 * partly read object is still returned.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.RepItem;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class DelShareRep extends ShareRep {

	private ArrayList<RepItem> data;

	public DelShareRep()
	{
		data = new ArrayList<RepItem>();
	}
	
	public DelShareRep(JSONObject jsonObj )
	{
		data = new ArrayList<RepItem>();
		// Header fields are read first. If "data" is missing, the three strings stay set and data
		// stays empty. An error at element 3 keeps the items added before it.
		try
		{
			rtn_code = jsonObj.getString("rtn_code");
			rtn_msg = jsonObj.getString("rtn_msg");
			rtn_server_date = jsonObj.getString("rtn_server_date");

			JSONArray jsonArry = jsonObj.getJSONArray("data");

			if (jsonArry != null)
			{
				int len = jsonArry.length();
				for (int i = 0; i < len; i++)
				{
					JSONObject j = jsonArry.getJSONObject(i);
					RepItem item = new RepItem(j);
					data.add(item);
				}

			}

		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public String toString()
	{
		try {
			// Builds the JSON from the public getters, so keys follow getter names such as
			// rtn_code and data. Running out of memory gives "" instead of an error.
			JSONObject json = new JSONObject(this);
			return json.toString();
		} catch (OutOfMemoryError e) {
			return "";
		}
	}

	@Override
	public String getRtn_code()
	{
		return rtn_code;
	}
	@Override
	public void setRtn_code(String rtn_code)
	{
		this.rtn_code = rtn_code;
	}

	@Override
	public String getRtn_msg()
	{
		return rtn_msg;
	}
	@Override
	public void setRtn_msg(String rtn_msg)
	{
		this.rtn_msg = rtn_msg;
	}
	@Override
	public String getRtn_server_date()
	{
		return rtn_server_date;
	}
	@Override
	public void setRtn_server_date(String rtn_server_date)
	{
		this.rtn_server_date = rtn_server_date;
	}

	public void setData(ArrayList<RepItem> mdata)
	{
		data = mdata;
	}

	public ArrayList<RepItem> getData()
	{
		return data;
	}
}
