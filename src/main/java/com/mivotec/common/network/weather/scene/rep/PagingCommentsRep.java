/*
 * Parses a page of comments: the header strings, the new comment count, and the data array turned
 * into Comments in server order. The class is Serializable, so instances can be written as
 * objects. That works only when every Comments element in data is itself serializable.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.Comments;

import java.io.Serializable;
import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class PagingCommentsRep implements Serializable{

	private String rtn_code = "";             //返回码
	private String rtn_msg = "";              //返回消息
	private String rtn_server_date = "";      //服务器日期
	private String new_comm_count = "";      //新评论数
	/**
	 * Never null after either constructor; only setData can replace it.
	 */
	private ArrayList<Comments> data;

	public PagingCommentsRep()
	{
		data = new ArrayList<Comments>();
	}

	public PagingCommentsRep(JSONObject jsonObj) throws JSONException
	{
		data = new ArrayList<Comments>();
		// A null object is tolerated and leaves all strings "" and data empty. A non-null object
		// missing any key throws to the caller.
		if (jsonObj != null)
		{
			rtn_code = jsonObj.getString("rtn_code");
			rtn_msg = jsonObj.getString("rtn_msg");
			rtn_server_date = jsonObj.getString("rtn_server_date");
			new_comm_count = jsonObj.getString("new_comm_count");
			JSONArray jsonArry = jsonObj.getJSONArray("data");

			if (jsonArry != null)
			{
				int len = jsonArry.length();

				for (int i = 0; i < len; i++)
				{
					JSONObject j = jsonArry.getJSONObject(i);
					Comments item = new Comments(j);
					data.add(item);
				}

			}
		}
	}

	@Override
	public String toString()
	{
		try {
			// JSON keys follow the getters, for example new_comm_count and data. An
			// OutOfMemoryError returns "".
			JSONObject json = new JSONObject(this);
            return json.toString();
        } catch (OutOfMemoryError e) {
            return "";
        }
	}
	
	public String getRtn_code()
	{
		return rtn_code;
	}
	
	public void setRtn_code(String rtn_code)
	{
		this.rtn_code = rtn_code;
	}
	
	public String getRtn_msg()
	{
		return rtn_msg;
	}
	
	public void setRtn_msg(String rtn_msg)
	{
		this.rtn_msg = rtn_msg;
	}
	
	public String getRtn_server_date()
	{
		return rtn_server_date;
	}
	
	public void setRtn_server_date(String rtn_server_date)
	{
		this.rtn_server_date = rtn_server_date;
	}
	
	public ArrayList<Comments> getData()
	{
		return data;
	}
	
	public void setData(ArrayList<Comments> data)
	{
		this.data = data;
	}

	public String getNew_comm_count()
	{
		return new_comm_count;
	}

	public void setNew_comm_count(String new_comm_count)
	{
		this.new_comm_count = new_comm_count;
	}
}
