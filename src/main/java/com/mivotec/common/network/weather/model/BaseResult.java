/*
 * Common return code, message and server time fields, which CityCompareResult inherits by
 * extending this class.
 */
package com.mivotec.common.network.weather.model;

/**
 * 返回数据json
 */
public class BaseResult {

	public String rtnCode;// 返回码
	public String rtnMsg;// 返回码描述

	public long serverDate;//服务器时间
	@Override
	public String toString() {
		return "BaseResult{" +
				"rtnCode='" + rtnCode + '\'' +
				", rtnMsg='" + rtnMsg + '\'' +
				", serverDate=" + serverDate +
				'}';
	}
}
