/*
 * Serializable settings record holding a user id, a market user id and the card value as one
 * string, all null until assigned.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

public class CardSettingBean implements Serializable {

	/**
	 * 用户id
	 */
	public String user_id;
	/**
	 * 市场用户id
	 */
	public String market_user_id;
	/**
	 * 卡片信息
	 */
	public String card;

	@Override
	public String toString() {
		return "CardSettingBean{" +
				"user_id='" + user_id + '\'' +
				", market_user_id='" + market_user_id + '\'' +
				", card='" + card + '\'' +
				'}';
	}
}
