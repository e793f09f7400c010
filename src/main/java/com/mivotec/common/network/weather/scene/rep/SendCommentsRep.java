/*
 * Holds the server's reply to posting a comment. It is either created empty or filled from a JSON
 * object, and toString turns it back into JSON text. The JSON constructor reads the scalar fields
 * first, then the "pic" and "attachments" arrays, wrapping each element as a CyPic or an
 * Attachments object. A missing or malformed key stops reading at that point, so that field and
 * every later one keep their empty defaults.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.Attachments;
import com.mivotec.common.network.weather.scene.CyPic;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * 发评论
 * @Description 封装发评论回复的JOSN
 * 
 */
public class SendCommentsRep {

	private String rtn_code;
	private String rtn_msg;
	private String rtn_server_date;
	private String date;
	private String reply_id;
	private ArrayList<CyPic> pic;
	private ArrayList<Attachments> attachments;
	
	
	public SendCommentsRep() {
		this.rtn_code = "";
		this.rtn_msg = "";
		this.rtn_server_date = "";
		this.date = "";
		this.reply_id = "";
		this.pic = new ArrayList<CyPic>();
		this.attachments = new ArrayList<Attachments>();
	}
	
	/**
	 * Defaults are set before the try, so a JSONException part way through still leaves every
	 * unread field as "" or an empty list. Only JSONException is caught, so a null argument throws
	 * NullPointerException to the caller.
	 */
	public SendCommentsRep(JSONObject jsonObject) {
		this.rtn_code = "";
		this.rtn_msg = "";
		this.rtn_server_date = "";
		this.date = "";
		this.reply_id = "";
		this.pic = new ArrayList<CyPic>();
		this.attachments = new ArrayList<Attachments>();
		try {
			this.rtn_code = jsonObject.getString("rtn_code");
			this.rtn_msg = jsonObject.getString("rtn_msg");
			this.rtn_server_date = jsonObject.getString("rtn_server_date");
			this.reply_id = jsonObject.getString("reply_id");
			// Read order matters: if "date" is absent, the exception skips both array loops, and
			// pic and attachments stay empty even when the JSON has them.
			this.date = jsonObject.getString("date");
			

			JSONArray pics = jsonObject.getJSONArray("pic");
			if (pics != null) {
				int length = pics.length();
				for (int i = 0; i < length; i++) {
					this.pic.add(new CyPic(pics.getJSONObject(i)));
				}
			}
			
			JSONArray attach = jsonObject.getJSONArray("attachments");
			if (attach != null) {
				int length = attach.length();
				for (int i = 0; i < length; i++) {
					this.attachments.add(new Attachments(attach.getJSONObject(i)));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * new JSONObject(this) builds its keys from the public getters, so attachments, which has no
	 * getter here, is left out of the text. An OutOfMemoryError while building gives "" instead of
	 * an exception.
	 */
	public String toString() {
		String str = null;
		try {
			str = new JSONObject(this).toString();
		} catch (OutOfMemoryError e) {
			return "";
		}
		return str;
	}

	public ArrayList<CyPic> getPic() {
		return pic;
	}

	public void setPic(ArrayList<CyPic> pic) {
		this.pic = pic;
	}

	public String getRtn_code() {
		return rtn_code;
	}

	public void setRtn_code(String rtn_code) {
		this.rtn_code = rtn_code;
	}

	public String getRtn_msg() {
		return rtn_msg;
	}

	public void setRtn_msg(String rtn_msg) {
		this.rtn_msg = rtn_msg;
	}

	public String getRtn_server_date() {
		return rtn_server_date;
	}

	public void setRtn_server_date(String rtn_server_date) {
		this.rtn_server_date = rtn_server_date;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getReply_id() {
		return reply_id;
	}

	public void setReply_id(String reply_id) {
		this.reply_id = reply_id;
	}
}
