/*
 * Serializable response holder with the common result fields and a list of BarrageMessage entries,
 * each carrying a message, a city, an avatar URL, a nickname and a user id.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BarrageResult implements Serializable {

	public String rtnCode;// 返回码
	public String rtnMsg;// 返回码描述

	public long serverDate;//服务器时间

	/**
	 * No default list is created, so it stays null when not assigned and toString prints null.
	 */
	public ArrayList<BarrageMessage> barrageList; //评论列表

	@Override
	public String toString() {
		return "BarrageResult{" +
				"rtnCode='" + rtnCode + '\'' +
				", rtnMsg='" + rtnMsg + '\'' +
				", serverDate=" + serverDate +
				", barrageList=" + barrageList +
				'}';
	}

	public static class BarrageMessage implements Serializable {
		public String barrageMsg; //评论信息
		public String city; //地址
		public String headUrl; //头像
		public String nickName; //名字
		public String userId; //id

		@Override
		public String toString() {
			return "BarrageMessage{" +
					"barrageMsg='" + barrageMsg + '\'' +
					", city='" + city + '\'' +
					", headUrl='" + headUrl + '\'' +
					", nickName='" + nickName + '\'' +
					", userId='" + userId + '\'' +
					'}';
		}
	}

}
