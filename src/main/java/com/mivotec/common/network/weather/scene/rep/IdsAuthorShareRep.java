/*
 * Parses an author page reply. It reads the header strings, del_share_ids, a local_data array of
 * Comments, a data array of AuthorShareObject items, and the author's profile from user_data.
 * photo_cnt is read last and copied onto that profile as its picture count. Every key is required
 * and a JSONException reaches the caller, so a partial object is never handed out.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.AuthorShareObject;
import com.mivotec.common.network.weather.scene.Comments;
import com.mivotec.common.network.weather.scene.bean.AuthorBean;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class IdsAuthorShareRep {
	private String rtn_code = "";             //返回码
	private String rtn_msg = "";              //返回消息
	private String rtn_server_date = "";      //服务器日期
	private String del_share_ids = "";
	private ArrayList<AuthorShareObject> data;
	private ArrayList<Comments> local_data;
	/**
	 * Null after the no-argument constructor; set only by parsing user_data or by setAuthorBean.
	 */
	private AuthorBean authorBean;
	
	/**
	 * Both lists start empty, so the getters never return null on a fresh instance.
	 */
	public IdsAuthorShareRep()
	{
		data = new ArrayList<AuthorShareObject>();
		local_data = new ArrayList<Comments>();
	}
	
	public IdsAuthorShareRep(JSONObject jsonObj) throws JSONException
	{
		data = new ArrayList<AuthorShareObject>();
		local_data = new ArrayList<Comments>();
		rtn_code = jsonObj.getString("rtn_code");				//返回码
		rtn_msg = jsonObj.getString("rtn_msg");					//返回消息
		rtn_server_date = jsonObj.getString("rtn_server_date");	//服务器日期
		del_share_ids = jsonObj.getString("del_share_ids");		
		// local_data is parsed before data. Both lists are filled in server order, index 0 first.
		JSONArray jsonArry = jsonObj.getJSONArray("local_data");
		if(jsonArry != null)
		{
			int len = jsonArry.length();
			for(int i = 0; i < len ; i++)
			{
				JSONObject j = jsonArry.getJSONObject(i);
				Comments item = new Comments(j);
				local_data.add(item);
			}
		}
		jsonArry = jsonObj.getJSONArray("data");
		if(jsonArry != null)
		{
			int len = jsonArry.length();
			for(int i = 0; i < len ; i++)
			{
				JSONObject j = jsonArry.getJSONObject(i);
				AuthorShareObject item = new AuthorShareObject(j);
				data.add(item);
			}
			
		}
		// The profile must exist before photo_cnt is copied onto it, which is why that step comes
		// after this one.
		JSONObject userData = jsonObj.getJSONObject("user_data");
		if(userData != null){
			authorBean = new AuthorBean(userData);
		}
		// getString makes photo_cnt required even though it is used only when a profile was built.
		// For example, "12" becomes the profile's pic_cnt.
		String photo_cnt =jsonObj.getString("photo_cnt");
		if(authorBean != null){
			authorBean.setPic_cnt(photo_cnt);
		}
	}
	
	@Override
	public String toString()
	{
		try {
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
	public String getDel_share_ids()
	{
		return del_share_ids;
	}
	public void setDel_share_ids(String del_share_ids)
	{
		this.del_share_ids = del_share_ids;
	}
	public ArrayList<AuthorShareObject> getData()
	{
		return data;
	}
	public void setData(ArrayList<AuthorShareObject> data)
	{
		this.data = data;
	}
	public ArrayList<Comments> getLocal_data()
	{
		return local_data;
	}
	public void setLocal_data(ArrayList<Comments> local_data)
	{
		this.local_data = local_data;
	}

	public AuthorBean getAuthorBean() {
		return authorBean;
	}

	public void setAuthorBean(AuthorBean authorBean) {
		this.authorBean = authorBean;
	}

}
