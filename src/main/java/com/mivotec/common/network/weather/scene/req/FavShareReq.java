/*
 * Carries the parameters for favouriting or liking shares and replies: protocol, session and app
 * identifiers, share and reply id strings, a limit count, a last time, and a list of FavOrZanItem
 * entries. It is either created with defaults and filled by setters, or parsed from a JSON object.
 * toString turns the current field values into JSON text through the getters.
 */
package com.mivotec.common.network.weather.scene.req;

import com.mivotec.common.network.weather.scene.FavOrZanItem;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * @Description 收藏或点赞分享和评论的入参
 * 
 */
public class FavShareReq {
	private String proto_version;
	private String uid;
	private String sesid;
	private String proto_code;
	private String app_ver;
	private ArrayList<FavOrZanItem> data;
	private String app_id;
	private String os_type;
	private String ent_id;
	private String reso;
	private String share_ids;
	private String reply_ids;
	private String limit_count;
	private String last_time;
	private String coc_id;

	/**
	 * os_type defaults to "Android". Every other string starts as "", and data starts as an empty
	 * list, so no getter returns null at first.
	 */
	public FavShareReq() {
		this.proto_version = "";
		this.uid = "";
		this.sesid = "";
		this.proto_code = "";
		this.app_ver = "";
		this.data = new ArrayList<FavOrZanItem>();
		this.app_id = "";
		this.os_type = "Android";
		this.ent_id = "";
		this.reso = "";
		this.share_ids = "";
		this.reply_ids = "";
		this.limit_count = "";
		this.last_time = "";
		this.coc_id = "";
	}

	/**
	 * A null argument keeps the defaults. Otherwise all fifteen keys are required, and the first
	 * missing one throws JSONException, so no object is produced.
	 */
	public FavShareReq(JSONObject jsonObject) throws JSONException {
		this.proto_version = "";
		this.uid = "";
		this.sesid = "";
		this.proto_code = "";
		this.app_ver = "";
		this.data = new ArrayList<FavOrZanItem>();
		this.app_id = "";
		this.os_type = "Android";
		this.ent_id = "";
		this.reso = "";
		this.share_ids = "";
		this.reply_ids = "";
		this.limit_count = "";
		this.last_time = "";
		this.coc_id = "";
		
		if (jsonObject != null) {
			this.proto_version = jsonObject.getString("proto_version");
			this.proto_code = jsonObject.getString("proto_code");
			this.uid = jsonObject.getString("uid");
			this.sesid = jsonObject.getString("sesid");
			this.app_ver = jsonObject.getString("app_ver");
			this.app_id = jsonObject.getString("app_id");
			this.os_type = jsonObject.getString("os_type");
			this.ent_id = jsonObject.getString("ent_id");
			this.reso = jsonObject.getString("reso");
			this.share_ids = jsonObject.getString("share_ids");
			this.reply_ids = jsonObject.getString("reply_ids");
			// limit_count and last_time are kept as the text given. Nothing here checks that they
			// hold numbers or times.
			this.limit_count = jsonObject.getString("limit_count");
			this.last_time = jsonObject.getString("last_time");
			this.coc_id = jsonObject.getString("coc_id");

			// "data" is read last, so every string key is checked before the array. Each element
			// becomes a FavOrZanItem in array order.
			JSONArray datas = jsonObject.getJSONArray("data");
			if (datas != null) {
				int length = datas.length();
				for (int i = 0; i < length; i++) {
					this.data.add(new FavOrZanItem(datas.getJSONObject(i)));
				}
			}

		}
	}

	/**
	 * Keys come from the getter names, e.g. getShare_ids gives "share_ids", and data is nested as
	 * an array. No error is caught here.
	 */
	public String toString() {
		return new JSONObject(this).toString();
	}

	public String getReso() {
		return reso;
	}

	public void setReso(String reso) {
		this.reso = reso;
	}

	public String getShare_ids() {
		return share_ids;
	}

	public void setShare_ids(String share_ids) {
		this.share_ids = share_ids;
	}

	public String getReply_ids() {
		return reply_ids;
	}

	public void setReply_ids(String reply_ids) {
		this.reply_ids = reply_ids;
	}

	public String getLimit_count() {
		return limit_count;
	}

	public void setLimit_count(String limit_count) {
		this.limit_count = limit_count;
	}

	public String getLast_time() {
		return last_time;
	}

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	public String getCoc_id() {
		return coc_id;
	}

	public void setCoc_id(String coc_id) {
		this.coc_id = coc_id;
	}

	public String getProto_version() {
		return proto_version;
	}

	public void setProto_version(String proto_version) {
		this.proto_version = proto_version;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSesid() {
		return sesid;
	}

	public void setSesid(String sesid) {
		this.sesid = sesid;
	}

	public String getProto_code() {
		return proto_code;
	}

	public void setProto_code(String proto_code) {
		this.proto_code = proto_code;
	}

	/**
	 * The live list is returned, so adding to it changes what toString later writes.
	 */
	public ArrayList<FavOrZanItem> getData() {
		return data;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public String getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
	}

	public void setData(ArrayList<FavOrZanItem> data) {
		this.data = data;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}

}
