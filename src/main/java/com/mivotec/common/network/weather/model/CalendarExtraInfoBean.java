/*
 * Serializable result holding the common return fields plus a date split into year, month and day
 * strings, and two text fields for what suits and what to avoid on that date.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

public class CalendarExtraInfoBean implements Serializable {

	public String rtnCode;
	public String rtnMsg;
	public long serverDate;

	public String mYear; //年份
	public String mMonth;//月份
	public String mDay;  //日
	public String mRightThings; //宜
	public String mForbiddenThings; //忌

	@Override
	public String toString() {
		// rtnCode prints without quotes, while serverDate, a long, is wrapped in quotes like the
		// strings.
		return "ShareCardPicBean{" +
				"rtnCode = " + rtnCode +
				", rtnMsg = '" + rtnMsg + '\'' +
				", serverDate = '" + serverDate + '\'' +
				", mYear = '" + mYear + '\'' +
				", mMonth = '" + mMonth + '\'' +
				", mDay = '" + mDay + '\'' +
				", mRightThings = '" + mRightThings + '\'' +
				", mForbiddenThings = '" + mForbiddenThings + '\'' +
				'}';
	}
}
