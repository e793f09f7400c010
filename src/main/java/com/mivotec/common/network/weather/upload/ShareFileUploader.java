/*
 * Uploads a local picture or video and reshapes the server reply into this class's own
 * UploadField. uploadPic and uploadVideo each create a fresh UpdateSource and, for HD pictures,
 * set its HDPIC flag before delegating to uploadFile. uploadFile runs the blocking upload and, on
 * success, parses the raw reply for status values. It takes fileUrl from the URL the uploader
 * parsed or, failing that, from the first image URL of a "detail" array. Any failed upload yields
 * a default UploadField whose retcd is -1.
 */
package com.mivotec.common.network.weather.upload;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class ShareFileUploader {
	/**
	 * UpdateSource compares only against TYPE_PICTURE; every other value is sent to the attachment
	 * path with attachment headers.
	 */
	public static final int TYPE_PICTURE = 0;
	public static final int TYPE_VEDIO = 1;
	public static final int TYPE_AUDIO = 2;
	public static final int TYPE_BINARY = 3;
	public static final int TYPE_OTHER = 5;
	public static final int TYPE_TEXT = 4;

	private Context context = null;

	public ShareFileUploader(Context ctx) {
		// Keeps the application context, which outlives any activity passed in, and hands it to
		// each UpdateSource created.
		this.context = ctx.getApplicationContext();
	}

	public class UploadField {
		public String fileUrl = "";
		public String picSize = "";
		public String thumbMuri = "";
		public String thumbMSize = "";
		public String thumbSuri = "";
		public String thumbSSize = "";
		public String skeletonUrl = "";
		public String skeletonSize = "";
		public String jsonString = "";
		public String retmsg = "";
		public int tpcnt = -1;
		public String sver = "";
		public int retcd = -1;
		ArrayList<PicInfo> urlarr = new ArrayList<PicInfo>();

		public UploadField() {
			super();
		}

		/**
		 * Keys are read in order tpcnt, retmsg, retcd, sver. A missing key is only logged, so
		 * fields read before it keep their values and the rest stay at their defaults. fileUrl is
		 * never set here.
		 */
		public UploadField(JSONObject json) {
			try {
				this.tpcnt = json.getInt("tpcnt");
				this.retmsg = json.getString("retmsg");
				this.retcd = json.getInt("retcd");
				this.sver = json.getString("sver");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public class PicInfo {
		public int imgtpm = -1;
		public String reso = "";
		public int imgtp = -1;
		public String imgurl = "";

		public PicInfo(JSONObject json) {
			try {
				this.imgtpm = json.getInt("imgtpm");
				this.reso = json.getString("reso");
				this.imgtp = json.getInt("imgtp");
				this.imgurl = json.getString("imgurl");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public ShareFileUploader.UploadField uploadPic(String picName,
			boolean HDPic) {
		// A new uploader per call, because UpdateSource keeps the parsed reply in its own field
		// and does not clear it.
		UpdateSource uploader = new UpdateSource(context);
		if (HDPic == true) {
			uploader.setHDPIC(1);
		}
		return uploadFile(uploader, picName, TYPE_PICTURE);
	}
	
	public ShareFileUploader.UploadField uploadVideo(String picName) {
		UpdateSource uploader = new UpdateSource(context);
		return uploadFile(uploader, picName, TYPE_VEDIO);
	}

	public ShareFileUploader.UploadField uploadFile(UpdateSource uploader,
			String filePath, int fileType) {
		// Blocks for the whole upload, including up to two retry waits, so callers must run this
		// off the main thread.
		int ret = uploader.upload(filePath, fileType);
		UploadField retField = new UploadField();
		if (ret == UpdateSource.RET_CODE_SUCCESS) {
			UpdateSource.UploadField field = uploader.getField();
			String jsonString = field.mJson;
			try {
				// If the reply is not a JSON object, the catch keeps the URL UpdateSource parsed
				// and marks retcd 200.
				retField = new UploadField(new JSONObject(jsonString));
			} catch (JSONException e) {
				retField.fileUrl = field.fileUri;
				retField.retcd = 200;
			}

			try {
				// The fallback runs only while fileUrl is still empty. Any missing level, such as
				// no urlarr or an empty array, throws and is caught, leaving fileUrl empty.
				if (retField.fileUrl != null
						&& TextUtils.isEmpty(retField.fileUrl) == false) {
				} else {
					// fall back to the first image url of the first detail entry
					JSONObject json = new JSONObject(jsonString);
					if (json.has("detail")) {
						JSONArray subs = json.optJSONArray("detail");
						JSONObject sub = (JSONObject) subs.opt(0);
						JSONObject urlJson = (JSONObject) sub.optJSONArray("urlarr")
								.opt(0);
						retField.fileUrl = urlJson.optString("imgurl");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The raw reply is attached for every successful upload, whichever branch filled the
			// other fields.
			retField.jsonString = jsonString;
		}
		return retField;
	}
}
