/*
 * Serializable response holder pairing the common result fields (return code, message, server
 * time) with two URLs and a list of ExpImage entries, each a small and large image pair with an
 * id; both classes print their fields through toString.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AppData implements Serializable {

	public String rtnCode;// 返回码
	public String rtnMsg;// 返回码描述

	public long serverDate;//服务器时间

	public String mPrivacyUrl;  //隐私协议Url
	public String mAgreementUrl;  //用户协议url
	/**
	 * Left null until assigned; toString then prints null, otherwise the list's own toString with
	 * each ExpImage.
	 */
	public ArrayList<ExpImage> mExpImageList; //表情图片列表

	@Override
	public String toString() {
		return "AppData{" +
				"rtnCode='" + rtnCode + '\'' +
				", rtnMsg='" + rtnMsg + '\'' +
				", serverDate=" + serverDate +
				", mPrivacyUrl='" + mPrivacyUrl + '\'' +
				", mAgreementUrl='" + mAgreementUrl + '\'' +
				", mExpImageList=" + mExpImageList +
				'}';
	}

	public static class ExpImage implements Serializable {
		public String mExpImageSmall; //小图
		public String mExpImageLarge; //大图
		public String mExpId; //表情id

		@Override
		public String toString() {
			return "ExpImage{" +
					"mExpImageSmall='" + mExpImageSmall + '\'' +
					", mExpImageLarge='" + mExpImageLarge + '\'' +
					", mExpId='" + mExpId + '\'' +
					'}';
		}
	}
}
