/*
 * Parses a paged share list reply into strings for deleted ids, counters and votes, plus four
 * lists. The lists are main data and drip_data as ShareObject, local_data as Comments, and
 * mod_data as AroundData. The header strings go into the inherited ShareRep fields. All steps sit
 * in one try block, so the first JSONException stops parsing, is printed, and leaves every later
 * field at its default.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.Comments;
import com.mivotec.common.network.weather.scene.ShareObject;
import com.mivotec.common.network.weather.scene.bean.AroundData;

import java.util.ArrayList;
import java.util.List;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class IdsPagingShareRep  extends ShareRep {

	private String del_share_ids = "";
	private String new_comm_count = "";      // new_comm_count	不为空且 大于0 时， 表明有新评论
	private String top_total_count = "";
	private String remain_msg_count = "";
	private String vote_count = "";
	private ArrayList<ShareObject> data;
	/**
	 * Stays empty when the reply's drip_data value is not a JSON array.
	 */
	private ArrayList<ShareObject> drip_data;
	private ArrayList<Comments> local_data;
    /**
     * Filled from the "mod_data" key, not "around_data". The getter name still sets the key that
     * toString uses.
     */
    private List<AroundData> around_data;


	/**
	 * All four lists start empty, so callers can iterate without null checks until a setter stores
	 * null.
	 */
	public IdsPagingShareRep()
	{
		data = new ArrayList<ShareObject>();
		drip_data = new ArrayList<ShareObject>();
		local_data = new ArrayList<Comments>();
        around_data = new ArrayList<AroundData>();
	}

	public IdsPagingShareRep(JSONObject jsonObj)
	{
		super();
		data = new ArrayList<ShareObject>();
		drip_data = new ArrayList<ShareObject>();
		local_data = new ArrayList<Comments>();
        around_data = new ArrayList<AroundData>();
		// Order matters for partial results. If vote_count is missing, the seven strings read
		// before it keep their values, but data, drip_data, local_data and around_data stay empty.
		try
		{
			rtn_code = jsonObj.getString("rtn_code");				//返回码
			rtn_msg = jsonObj.getString("rtn_msg");					//返回消息
			rtn_server_date = jsonObj.getString("rtn_server_date");	//服务器日期

			del_share_ids = jsonObj.getString("del_share_ids");

			new_comm_count = jsonObj.getString("new_comm_count");

			top_total_count = jsonObj.getString("top_total_count");

			remain_msg_count = jsonObj.getString("remain_msg_count");

			vote_count = jsonObj.getString("vote_count");

			JSONArray jsonArry = jsonObj.getJSONArray("data");

			if (jsonArry != null)
			{
				int len = jsonArry.length();
				for (int i = 0; i < len; i++)
				{
					JSONObject j = jsonArry.getJSONObject(i);
					ShareObject item = new ShareObject(j);
					data.add(item);
				}

			}

			// The instanceof test lets the server send a non-array value for drip_data without
			// aborting the parse. The key itself must still be present, since get fails on an
			// absent key.
			if(jsonObj.get("drip_data") instanceof  JSONArray)
			{
				jsonArry = jsonObj.getJSONArray("drip_data");

				if (jsonArry != null)
				{
					int len = jsonArry.length();
					for (int i = 0; i < len; i++)
					{
						JSONObject j = jsonArry.getJSONObject(i);
						ShareObject item = new ShareObject(j);
						drip_data.add(item);
					}

				}
			}

			jsonArry = jsonObj.getJSONArray("local_data");

			if (jsonArry != null)
			{
				int len = jsonArry.length();
				for (int i = 0; i < len; i++)
				{
					JSONObject j = jsonArry.getJSONObject(i);
					Comments item = new Comments(j);
					local_data.add(item);
				}

			}

            // optJSONArray returns null for an absent or non-array value, so mod_data is the only
            // list here that is truly optional.
            JSONArray modJson = jsonObj.optJSONArray("mod_data");
            if(modJson != null)
            {
                for(int i = 0; i < modJson.length(); i++)
                {
                    // Inside this loop the local named data is the AroundData item, shadowing the
                    // data list field.
                    AroundData data = new AroundData(modJson.optJSONObject(i));
                    around_data.add(data);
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
			// Keys come from the public getters, e.g. getAround_data yields "around_data". Running
			// out of memory returns "".
			JSONObject json = new JSONObject(this);
			return json.toString();
		} catch (OutOfMemoryError e) {
			return "";
		}
	}
	
	public String getVote_count() {
		return vote_count;
	}

	public void setVote_count(String vote_count) {
		this.vote_count = vote_count;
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

	public void setData(ArrayList<ShareObject> mdata)
	{
		data = mdata;
	}

	public ArrayList<ShareObject> getData()
	{
		return data;
	}

	public void setDel_share_ids(String del_share_ids)
	{
		this.del_share_ids = del_share_ids;
	}

	public String getDel_share_ids()
	{
		return del_share_ids;
	}

	public ArrayList<Comments> getLocal_data()
	{
		return local_data;
	}

	public void setLocal_data(ArrayList<Comments> mlocal_data)
	{
		local_data = mlocal_data;
	}

	public String getNew_comm_count()
	{
		return new_comm_count;
	}

	public void setNew_comm_count(String new_comm_count)
	{
		this.new_comm_count = new_comm_count;
	}

	public String getTop_total_count()
	{
		return top_total_count;
	}

	public void setTop_total_count(String top_total_count)
	{
		this.top_total_count = top_total_count;
	}

	public ArrayList<ShareObject> getDrip_data()
	{
		return drip_data;
	}

	public void setDrip_data(ArrayList<ShareObject> drip_data)
	{
		this.drip_data = drip_data;
	}

	public String getRemain_msg_count()
	{
		return remain_msg_count;
	}

	public void setRemain_msg_count(String remain_msg_count)
	{
		this.remain_msg_count = remain_msg_count;
	}

    public List<AroundData> getAround_data() {
        return around_data;
    }

    public void setAround_data(List<AroundData> around_data) {
        this.around_data = around_data;
    }
}
