/*
 * Turns one picture object into an index plus five PicUrl objects, one for each named size key. An
 * absent key gives an empty PicUrl rather than null.
 */
package com.mivotec.common.network.weather.scene;

import java.io.Serializable;

import weibo4j.org.json.JSONObject;

/**
 * A posted picture: its index and its sizes (thumbnail, bmiddle, original, small, hd), each a url
 * with its size.
 */
@SuppressWarnings("serial")
public class CyPic implements Serializable {
	private String index = "";
	private PicUrl thumbnail;
	private PicUrl bmiddle;
	private PicUrl original;
	private PicUrl small;
	private PicUrl hd;

	public CyPic(JSONObject json) {
		index = json.optString("index");
		// optJSONObject yields null for a missing size, and PicUrl's constructor accepts that, so
		// all five fields are always non-null.
		thumbnail = new PicUrl(json.optJSONObject("thumbnail"));
		bmiddle = new PicUrl(json.optJSONObject("bmiddle"));
		original = new PicUrl(json.optJSONObject("original"));
		small = new PicUrl(json.optJSONObject("small"));
		hd = new PicUrl(json.optJSONObject("hd"));
	}

	public String getIndex() {
		return index;
	}

	public PicUrl getThumbnail() {
		return thumbnail;
	}

	public PicUrl getBmiddle() {
		return bmiddle;
	}

	public PicUrl getOriginal() {
		return original;
	}

	public PicUrl getSmall() {
		return small;
	}

	public PicUrl getHd() {
		return hd;
	}

	public static class PicUrl implements Serializable {
		private String url = "";
		private String size = "";

		/**
		 * A null json leaves url and size at their empty defaults, so a picture with no hd key
		 * gives an empty string from getHd().getUrl().
		 */
		public PicUrl(JSONObject json) {
			if (json != null) {
				url = json.optString("url");
				size = json.optString("size");
			}
		}

		public String getUrl() {
			return url;
		}

		public String getSize() {
			return size;
		}
	}
}
