/*
 * Wraps the private SharedPreferences file "base_prefs" and reads and writes the user id and
 * location values under fixed keys. Every getter returns "" when its key is absent, which is what
 * lets BaseData treat an empty value as not yet loaded. Coordinates are stored as strings, so they
 * come back unparsed.
 */
package com.mivotec.common.basedata;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreferenceStorage {
	public static final String PREFRENCE_NAME = "base_prefs";
	

	public static final String KEY_USER_ID = "user_id";
	
	/** 定位城市 */
	public static final String KEY_LOCATED_CITY_ID = "locate_city_code";
	public static final String KEY_LOCATED_CITY_NAME = "locate_city_name";
	public static final String KEY_LOCATED_PROVINCE_NAME = "locate_province_name";
	public static final String KEY_LOCATED_LAT = "locate_latitude";
	public static final String KEY_LOCATED_LON = "locate_longitude";

	/**
	 * One editor is created per instance and reused. Each save calls commit, which writes to disk
	 * synchronously on the calling thread before returning.
	 */
	private SharedPreferences.Editor mEditor;
	private SharedPreferences mPres;
	private Context mContext;

	public BasePreferenceStorage(Context context) {

		this.mContext = context;
		this.mPres = context.getSharedPreferences(PREFRENCE_NAME,
				Context.MODE_PRIVATE);
		this.mEditor = mPres.edit();
	}
	
	public String getUserId() {
		return mPres.getString(KEY_USER_ID, "");
	}
	
	public void saveUserId(String userId) {
		mEditor.putString(KEY_USER_ID, userId);
		mEditor.commit();
	}
	
	public String getLocateCityCode() {
		return mPres.getString(KEY_LOCATED_CITY_ID, "");
	}

	public void saveLocateCityCode(String locateCityId) {
		mEditor.putString(KEY_LOCATED_CITY_ID, locateCityId);
		mEditor.commit();
	}

	public String getLocateCityName() {
		return mPres.getString(KEY_LOCATED_CITY_NAME, "");
	}

	public void saveLocateCityName(String locateCityName) {
		mEditor.putString(KEY_LOCATED_CITY_NAME, locateCityName);
		mEditor.commit();
	}
	public String getLocateProvinceName() {
		return mPres.getString(KEY_LOCATED_PROVINCE_NAME, "");
	}

	public void saveLocateProvinceName(String provinceName) {
		mEditor.putString(KEY_LOCATED_PROVINCE_NAME, provinceName);
		mEditor.commit();
	}

	public String getLocateLatitude() {
		return mPres.getString(KEY_LOCATED_LAT, "");
	}

	public String getLocateLongitude() {
		return mPres.getString(KEY_LOCATED_LON, "");
	}

	/**
	 * Both values go into the same commit, so latitude and longitude are saved together or not at
	 * all.
	 */
	public void saveLocateLatitude(double latitude, double longitude) {
		mEditor.putString(KEY_LOCATED_LAT, String.valueOf(latitude));
		mEditor.putString(KEY_LOCATED_LON, String.valueOf(longitude));
		mEditor.commit();
	}
	
	
}
