/*
 * Process-wide singleton that keeps the user id and the located city, province and coordinates in
 * memory and mirrors them to BasePreferenceStorage. Each getter returns its cached field, and
 * while that field is null or empty it rereads the value from storage. Each setter updates the
 * field and writes it through to storage. Storage is created lazily from the context captured by
 * getIns, so until getIns has been called, getters return only in-memory values and setters do not
 * persist anything.
 */
package com.mivotec.common.basedata;

import android.content.Context;
import android.text.TextUtils;

public class BaseData {

	private static final BaseData ins = new BaseData();
	/**
	 * Replaced on every getIns call with the application context, which lives as long as the
	 * process rather than as long as one screen.
	 */
	private static Context mContext;
	private BasePreferenceStorage storage = null;
	
	private String latitude;// 纬度
	private String longitude;// 经度
	private String userId;
	private String locateCityId; //定位城市ID
	private String locateCityName;//定位城市名称
	private String locateProvinceName;//定位省份
	/**
	 * Fallback id that is held only in memory and is never written to storage.
	 */
	private String preId;

	public static BaseData getIns(Context context) {
		mContext = context.getApplicationContext();
		return ins;
	}

	private BaseData() {
	}

	/**
	 * Storage returns "" when no id is saved, so with no saved id and no preId the result is ""
	 * rather than null. A non-empty preId is returned in that case but is not cached into userId,
	 * so an id saved later still takes priority.
	 */
	public String getUserId() {
		if(TextUtils.isEmpty(userId)) {
			if(mContext!=null) {
				if(storage==null) {
					storage = new BasePreferenceStorage(mContext);
				}
				userId = storage.getUserId();
			}
		}
		if((TextUtils.isEmpty(userId)) && (!TextUtils.isEmpty(preId))){
			return preId;
		}
		return userId;
	}

	public void setPreId(String preId) {
		this.preId = preId;
	}

	/**
	 * Unlike getUserId, this ignores preId, so getUserId can return a preId while isLogin is
	 * false.
	 */
	public boolean isLogin() {
		if(TextUtils.isEmpty(userId)) {
			if(mContext!=null) {
				if(storage==null) {
					storage = new BasePreferenceStorage(mContext);
				}
				userId = storage.getUserId();
			}
		}
		return !TextUtils.isEmpty(userId);
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
		if(storage==null&&mContext!=null) {
			storage = new BasePreferenceStorage(mContext);
		}
		if(storage!=null) {
			storage.saveUserId(userId);
		}
	}
	public String getLocateCityId() {
		if(TextUtils.isEmpty(locateCityId)) {
			if(mContext!=null) {
				if(storage==null) {
					storage = new BasePreferenceStorage(mContext);
				}
				locateCityId = storage.getLocateCityCode();
			}
		} 
		return locateCityId;
	}
	
	public void setLocateCityId(String cityId) {
		this.locateCityId = cityId;
		if(storage==null&&mContext!=null) {
			storage = new BasePreferenceStorage(mContext);
		}
		if(storage!=null) {
			storage.saveLocateCityCode(cityId);
		}
	}
	
	public String getLocateCityName() {
		if(TextUtils.isEmpty(locateCityName)) {
			if(mContext!=null) {
				if(storage==null) {
					storage = new BasePreferenceStorage(mContext);
				}
				locateCityName = storage.getLocateCityName();
			}
		} 
		return locateCityName;
	}
	public void setLocateCityName(String locateCityName) {
		this.locateCityName = locateCityName;
		if(storage==null&&mContext!=null) {
			storage = new BasePreferenceStorage(mContext);
		}
		if(storage!=null) {
			storage.saveLocateCityName(locateCityName);
		}
	}

	public String getLocateProvinceName() {
		if(TextUtils.isEmpty(locateProvinceName)) {
			if(mContext!=null) {
				if(storage==null) {
					storage = new BasePreferenceStorage(mContext);
				}
				locateProvinceName = storage.getLocateProvinceName();
			}
		}
		return locateProvinceName;
	}

	public void setLocateProvinceName(String locateProvinceName) {
		this.locateProvinceName = locateProvinceName;
		if(storage==null&&mContext!=null) {
			storage = new BasePreferenceStorage(mContext);
		}
		if(storage!=null) {
			storage.saveLocateProvinceName(this.locateProvinceName);
		}
	}

	public String getLatitude() {
		if(TextUtils.isEmpty(latitude)) {
			if(mContext!=null) {
				if(storage==null) {
					storage = new BasePreferenceStorage(mContext);
				}
				latitude = storage.getLocateLatitude();
			}
		}
		return latitude;
	}
	
	public String getLongitude() {
		if(TextUtils.isEmpty(longitude)) {
			if(mContext!=null) {
				if(storage==null) {
					storage = new BasePreferenceStorage(mContext);
				}
				longitude = storage.getLocateLongitude();
			}
		}
		return longitude;
	}
	
	/**
	 * Both coordinates are cached as String.valueOf text, so 31.23 becomes "31.23", the same form
	 * the storage getters return.
	 */
	public void setLatitude(double latitude,double longitude) {
		this.latitude = String.valueOf(latitude);
		this.longitude = String.valueOf(longitude);
		if(storage==null&&mContext!=null) {
			storage = new BasePreferenceStorage(mContext);
		}
		if(storage!=null) {
			storage.saveLocateLatitude(latitude,longitude);
		}
	}
}
