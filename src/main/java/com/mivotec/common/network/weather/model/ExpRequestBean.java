/*
 * Pairs a city with its server update time and its index items. toJsonString turns a list of these
 * into the JSON array text sent in a request.
 */
package com.mivotec.common.network.weather.model;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpRequestBean implements Serializable{
	
	public static final long serialVersionUID = 1L;
	public String city;
	public String serUpdateTime;
	public ArrayList<ExpItem> data;
	
	/**
	 * Builds one object per bean, in list order, with the keys city and serupdate, plus data when
	 * there are items. The list itself must not be null, or the loop throws. A JSONException
	 * outside the item loop is printed, and the method then returns an empty string.
	 */
	public static String toJsonString(ArrayList<ExpRequestBean> list){
		try {
			JSONArray result = new JSONArray();
			for(ExpRequestBean bean : list){
				JSONObject weatherObject = new JSONObject();
				weatherObject.put("city", bean.city);
				// TextUtils.isEmpty covers both null and empty, so a bean with no update time
				// sends "0".
				if(!TextUtils.isEmpty(bean.serUpdateTime)){
					weatherObject.put("serupdate", bean.serUpdateTime);
				}else{
					weatherObject.put("serupdate", "0");
				}
				ArrayList<ExpItem> items = bean.data;
				// Beans with a null or empty item list get no data key at all, not an empty array.
				if(items != null && items.size() > 0){
					JSONArray itemArray = null;
					try {
						itemArray = new JSONArray();
						HashSet<String> hashSet = new HashSet<String>();
						// skip duplicate ids
						for (ExpItem item : items) {
							// The first item with a given exp_id wins. For ids a, b, a, the array
							// gets two objects, a and then b.
							if(!hashSet.contains(item.exp_id)){
								JSONObject object = new JSONObject();
								object.put("id", item.exp_id);
								object.put("type",item.exp_extra_info);
								itemArray.put(object);
								hashSet.add(item.exp_id);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// This line is reached even after the inner loop caught an exception, so data
					// may hold only the items written before the failure.
					weatherObject.put("data", itemArray);
				}
				result.put(weatherObject);
			}
			Log.i("HttpRequest", result.toString());
			return result.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

}
