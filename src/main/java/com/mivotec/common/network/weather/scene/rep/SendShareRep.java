/*
 * Holds the server's reply to sending a share: status fields, SMS-related strings, and three lists
 * built from the "data", "pic" and "attachments" arrays as Item, CyPic and Attachments objects. It
 * is either created empty or filled from a JSON object, and toString turns it back into JSON text
 * through its getters. Reading stops at the first missing or malformed key, and every field not
 * yet read keeps its empty default.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.Attachments;
import com.mivotec.common.network.weather.scene.CyPic;
import com.mivotec.common.network.weather.scene.Item;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * 
 * @Description 封装发分享结果的JOSN
 * 
 */

public class SendShareRep {

	private String rtn_code;
	private String rtn_msg;
	private String rtn_server_date;
	private String share_mode;
	private String date;
	private String id;
	private String sms_url;
	private String send_nums;
	private String sms_content;
	private String del_group_ids;
	private ArrayList<Item> data;
	private ArrayList<CyPic> pic;
	private ArrayList<Attachments> attachments;

	/**
	 * Every string starts as "" and every list as an empty ArrayList, so getters return non-null
	 * values until a setter stores something else.
	 */
	public SendShareRep() {
		this.rtn_code = "";
		this.rtn_msg = "";
		this.rtn_server_date = "";
		this.share_mode = "";
		this.date = "";
		this.id = "";
		this.sms_url = "";
		this.send_nums = "";
		this.sms_content = "";
		this.del_group_ids = "";
		this.data = new ArrayList<Item>();
		this.pic = new ArrayList<CyPic>();
		this.attachments = new ArrayList<Attachments>();
	}

	/**
	 * The defaults are repeated before the try so that a JSONException caught below still leaves
	 * unread fields usable. The argument is not null-checked, so null throws NullPointerException
	 * out of the constructor.
	 */
	public SendShareRep(JSONObject jsonObject) {
		this.rtn_code = "";
		this.rtn_msg = "";
		this.rtn_server_date = "";
		this.share_mode = "";
		this.date = "";
		this.id = "";
		this.sms_url = "";
		this.send_nums = "";
		this.sms_content = "";
		this.del_group_ids = "";
		this.data = new ArrayList<Item>();
		this.pic = new ArrayList<CyPic>();
		this.attachments = new ArrayList<Attachments>();
		try {
			this.rtn_code = jsonObject.getString("rtn_code");
			this.rtn_msg = jsonObject.getString("rtn_msg");
			this.rtn_server_date = jsonObject.getString("rtn_server_date");
			// All ten string keys are read before any list. If, say, "sms_content" is missing,
			// data, pic and attachments all stay empty.
			this.del_group_ids = jsonObject.getString("del_group_ids");
			this.share_mode = jsonObject.getString("share_mode");
			this.date = jsonObject.getString("date");
			this.id = jsonObject.getString("id");
			this.sms_url = jsonObject.getString("sms_url");
			this.send_nums = jsonObject.getString("send_nums");
			this.sms_content = jsonObject.getString("sms_content");

			// The lists are filled in the order data, pic, attachments. A bad element in "data"
			// therefore also leaves pic and attachments empty, while the Item objects added before
			// it stay in data.
			JSONArray items = jsonObject.getJSONArray("data");
			if (items != null) {
				int length = items.length();
				for (int i = 0; i < length; i++) {
					this.data.add(new Item(items.getJSONObject(i)));
				}
			}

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
	 * Keys come from the public getter names, e.g. getSms_url gives "sms_url", and the three lists
	 * are written as nested arrays. An OutOfMemoryError while building gives "" rather than an
	 * exception.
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
	
	public ArrayList<Attachments> getAttachments() {
		return attachments;
	}

	public void setAttachments(ArrayList<Attachments> attachments) {
		this.attachments = attachments;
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

	public String getShare_mode() {
		return share_mode;
	}

	public void setShare_mode(String share_mode) {
		this.share_mode = share_mode;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSms_url() {
		return sms_url;
	}

	public void setSms_url(String sms_url) {
		this.sms_url = sms_url;
	}

	public String getSend_nums() {
		return send_nums;
	}

	public void setSend_nums(String send_nums) {
		this.send_nums = send_nums;
	}

	public String getSms_content() {
		return sms_content;
	}

	public void setSms_content(String sms_content) {
		this.sms_content = sms_content;
	}

	/**
	 * The list reference is stored, not copied, so later changes to the caller's list show up here
	 * and in toString.
	 */
	public void setData(ArrayList<Item> data) {
		this.data = data;
	}

	public ArrayList<Item> getData() {
		return data;
	}

	public ArrayList<CyPic> getPic() {
		return pic;
	}

	public void setPic(ArrayList<CyPic> pic) {
		this.pic = pic;
	}

	public String getDel_group_ids() {
		return del_group_ids;
	}

	public void setDel_group_ids(String del_group_ids) {
		this.del_group_ids = del_group_ids;
	}

}
