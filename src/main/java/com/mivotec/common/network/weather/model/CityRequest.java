/*
 * Request payload pairing a city id with a last-update time that the constructor never leaves
 * empty.
 */
package com.mivotec.common.network.weather.model;

import android.text.TextUtils;

/**
 * 搜索城市请求数据
 */
public class CityRequest {

	// 城市id
	public String city;

	// 最后更新时间
	public String time = "0";

	public CityRequest(String city, String time) {
		this.city = city;
		// Null or "" becomes "0"; for example, a null time gives time "0".
		if (!TextUtils.isEmpty(time)) {
			this.time = time;
		}else{
			this.time = "0";
		}
	}
}
