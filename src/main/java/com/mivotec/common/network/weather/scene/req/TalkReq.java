/*
 * Holds the paging and filter parameters of a topic list request as strings, built empty or copied
 * from a JSONObject, and renders them as JSON text through toString.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * 获取话题
 */
public class TalkReq {
	private String get_mode = "";// 获取数据的模式0:普通方式,1:滚动方式。
	private String last_time = "";// 0表示最新的时间
	private String limit_count = "";// 0-50 0表示全部，最大50
	private String city_id = "";// 城市编号 ，0表示不需要限制
	private String reso = "";// 屏幕分辨率 提供尺寸缩放
	private String uid = "";// 用户id
	private String get_type = "";// 获取话题的类型 0:普通话题 1:预订户外话题 2:热点话题 3:我收藏话题
	private String app_id = "";// app注册id
	private String app_ver = "";// 当前版本号
	private String os_type = "";// android还是IOS

	public TalkReq() {

	}

	/**
	 * A missing key throws JSONException to the caller, and a null argument keeps every field
	 * empty. get_type is not read here, so it stays empty until setGet_type is called, and
	 * toString then emits it as an empty string.
	 */
	public TalkReq(JSONObject json) throws JSONException {

		if (json != null) {
			get_mode = json.getString("get_mode");
			last_time = json.getString("last_time");
			limit_count = json.getString("limit_count");
			city_id = json.getString("city_id");
			reso = json.getString("reso");
			uid = json.getString("uid");
			app_id = json.getString("app_id");
			app_ver = json.getString("app_ver");
			os_type = json.getString("os_type");
		}

	}

	public void setGet_type(String get_type) {
		this.get_type = get_type;
	}

	public String getGet_type() {
		return get_type;
	}

	public String getReso() {
		return reso;
	}

	public void setReso(String reso) {
		this.reso = reso;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}

	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public String getGet_mode() {
		return get_mode;
	}

	public void setGet_mode(String get_mode) {
		this.get_mode = get_mode;
	}

	public String getLast_time() {
		return last_time;
	}

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	public String getLimit_count() {
		return limit_count;
	}

	public void setLimit_count(String limit_count) {
		this.limit_count = limit_count;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	@Override
	public String toString() {
		// The bean constructor reads each public getter, lowercasing the first letter after get,
		// so getCity_id gives city_id. All ten fields have getters and appear, empty strings
		// included.
		JSONObject json = new JSONObject(this);
		return json.toString();
	}

}
