/*
 * Posts one local file as a raw octet-stream body to a fixed upload host, making up to three
 * attempts. upload first checks the network and the file. It then refreshes the screen size, user
 * agent and session id, and picks the share path for pictures or the attachment path otherwise.
 * HDPIC must be set before upload is called to reach the request headers. On HTTP 200 it stores
 * the raw body in the UploadField returned by getField and copies ids, URLs and checksums from it
 * when the body parses as a JSON array. That field is filled in place and never cleared between
 * calls.
 */
package com.mivotec.common.network.weather.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mivotec.common.basedata.utils.Base64Utils;
import com.mivotec.common.basedata.utils.DeviceIdUtils;
import com.mivotec.common.basedata.utils.DeviceInfo;
import com.mivotec.common.basedata.utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

class UpdateSource {
	public static final String ADDRESS = "https://upload-host.example:8002";
	public static final String UPLOAD_FILE_SHARE_PATH = "/upload_share";
	public static final String UPLOAD_VIDEO_PATH = "/upload_share_attachment";

	/**
	 * Results of upload; ShareFileUploader treats only RET_CODE_SUCCESS as a finished upload.
	 */
	public static final int RET_CODE_SUCCESS = 0;
	public static final int RET_CODE_NET_ERROR = 1;
	public static final int RET_CODE_FILE_ERROR = 2;
	public static final int RET_CODE_URL_ERROR = 3;
	public static final int RET_CODE_CONNECTION_ERROR = 4;
	public static final int RET_CODE_PROTOCOL_ERROR = 5;
	public static final int RET_CODE_POSTDATA_ERROR = 6;

	private Context mContext = null;
	private UploadField uploadFild = null;

	/**
	 * Sent as the HDPIC header; stays 0 unless setHDPIC is called, as ShareFileUploader does with
	 * 1 for HD pictures.
	 */
	private int HDPIC = 0;

	private float mScreenW = 0, mScreenH = 0;
	private String mUA = "";
	private String mSesionId = "";
	static String boundary = "*****";
	static String end = "\r\n";
	static String twoHyphens = "--";

	/**
	 * Attempt n, counting from 0, first waits n times this interval. The three attempts therefore
	 * wait 0, 5000 and 10000 ms, on top of the connect and read timeouts.
	 */
	private static final int INTERVAL_TIME_MILLIS = 5 * 1000;
	private static final int CONNECT_TIMEOUT_MILLIS = 15 * 1000;
	private static final int READ_TIMEOUT_MILLIS = 20 * 1000;
	private static final int TRY_TIME = 3;
	private static final String TAG = "UpdateSource";

	/**
	 * mJson holds the raw reply. The other string fields come from the first element of a JSON
	 * array reply, and thumbMuri and thumbSuri come from a four-entry second element.
	 */
	public class UploadField {
		public String filedid = "";
		public String fileUri = "";
		public String md5 = "";
		public String thumbid = "";
		public String thumburi = "";
		public String thumbmd5 = "";
		public String thumbMuri = "";
		public String thumbSuri = "";
		public long totalsize = 0;
		public long hasUpload = 0;
		public int iXsize = 0;
		public int iYsize = 0;
		public String mJson = "";
	}

	public UpdateSource(Context ctx) {
		this.mContext = ctx.getApplicationContext();
		uploadFild = new UploadField();
	}

	public interface UploadCallback {
		void uploadCallback(int status, UploadField field);
	}

	/**
	 * Returns the same object on every call; its contents reflect the last successful upload only.
	 */
	public UploadField getField() {
		return this.uploadFild;
	}

	public float getmScreenW() {
		return mScreenW;
	}

	public void setmScreenW(float mScreenW) {
		this.mScreenW = mScreenW;
	}

	public float getmScreenH() {
		return mScreenH;
	}

	public void setmScreenH(float mScreenH) {
		this.mScreenH = mScreenH;
	}

	public String getmUA() {
		return mUA;
	}

	public void setmUA(String mUA) {
		this.mUA = mUA;
	}

	public String getmSesionId() {
		return mSesionId;
	}

	public void setmSesionId(String mSesionId) {
		this.mSesionId = mSesionId;
	}

	public void setHDPIC(int hdpic) {
		this.HDPIC = hdpic;
	}

	// type 0: picture, any other value: attachment
	int upload(String filename, int type) {
		// The network check comes before the file checks, so a missing file with no network
		// reports RET_CODE_NET_ERROR.
		if (NetworkUtils.isNetworkActive(mContext) == false) {
			return RET_CODE_NET_ERROR;
		}
		if (TextUtils.isEmpty(filename)) {
			return RET_CODE_FILE_ERROR;
		}
		// These values are overwritten on every call, so earlier setter calls have no effect. The
		// session id embeds the current time, so it differs between calls but stays the same
		// across the attempts of one call.
		setmScreenH(DeviceInfo.getScreenHeight(mContext));
		setmScreenW(DeviceInfo.getScreenWidth(mContext));
		setmUA(getUA(mContext));
		setmSesionId(getSessionId(mContext));
		File file = new File(filename);
		if (!file.isFile()) {
			return RET_CODE_FILE_ERROR;
		}
		String urlstr = ADDRESS
				+ ((type == ShareFileUploader.TYPE_PICTURE) ? UPLOAD_FILE_SHARE_PATH
						: UPLOAD_VIDEO_PATH);
		// Only the base name, not the full path, is Base64-encoded into the Content-Disposition
		// header.
		String fileName = new File(filename).getName();
		try {
			fileName = Base64Utils.encode(new String(fileName.getBytes(),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		int tryTimes = 0;
		while (tryTimes < TRY_TIME) {
			// An interrupted wait counts as a used attempt and skips its request.
			if (tryTimes != 0) {
				try {
					TimeUnit.MILLISECONDS.sleep(getRetryDelay(tryTimes));
				} catch (Exception e) {
					e.printStackTrace();
					tryTimes++;
					continue;
				}
			}
			DataOutputStream dos = null;
			FileInputStream fis = null;
			HttpURLConnection httpConn = null;
			try {
				URL url = new URL(urlstr);
				Log.d(TAG, "download url is " + url);
				httpConn = (HttpURLConnection) url.openConnection();
				httpConn.setRequestMethod("POST");
				httpConn.setDoOutput(true);
				// getUA already starts with "share/", so this header reads
				// "share/share/<versionCode>(<deviceId>)".
				httpConn.setRequestProperty("User-Agent", "share/" + getmUA());
				httpConn.addRequestProperty("Charset", "UTF-8");
				httpConn.addRequestProperty("Content-Type",
						"application/octet-stream");
				httpConn.addRequestProperty("Content-Disposition",
						"attachment; filename=\"" + fileName.trim() + "\"");
				httpConn.addRequestProperty("Session-ID", getmSesionId());
				httpConn.addRequestProperty("internal", "1");
				httpConn.addRequestProperty("HDPIC", String.valueOf(HDPIC));

				// Screen sizes are floats, so rate looks like "1080.0,1920.0". Non-picture uploads
				// send only flag 0.
				if (type == ShareFileUploader.TYPE_PICTURE) {
					httpConn.addRequestProperty("flag", "1");
					httpConn.addRequestProperty("type", "0");
					httpConn.addRequestProperty("rate", getmScreenW() + ","
							+ getmScreenH());
				} else {
					httpConn.addRequestProperty("flag", "0");
				}

				httpConn.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);

				httpConn.setReadTimeout(READ_TIMEOUT_MILLIS);

				// The body is the bare file bytes copied in 1024-byte chunks, with no multipart
				// framing.
				dos = new DataOutputStream(httpConn.getOutputStream());
				fis = new FileInputStream(filename);
				byte[] data = new byte[1024];

				int len = -1;

				while ((len = fis.read(data)) != -1) {
					dos.write(data, 0, len);
				}

				fis.close();
				dos.flush();
				Log.d("ActionDotManager", "ActionDotManager -- HTTP Request is finish ");

				// If reading the status throws, rspcode stays -1 and the reply is handled as a
				// non-200 response.
				int rspcode = -1;
				try {
					rspcode = httpConn.getResponseCode();
					Log.d(TAG, "responseCode " + rspcode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Any status other than 200 returns RET_CODE_POSTDATA_ERROR at once without
				// another attempt. Exceptions thrown elsewhere in the attempt go on to the next
				// try.
				if (rspcode == HttpURLConnection.HTTP_OK) {
					String contentCode = httpConn.getContentEncoding();
					InputStream in = null;
					try {
						Log.d(TAG, "contentCode : " + contentCode);
						in = httpConn.getInputStream();
						StringBuilder Result = new StringBuilder();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(in, "utf-8"));
						String response = "";
						// readLine drops line breaks, so a multi-line body is joined into one line
						// before parsing.
						while ((response = reader.readLine()) != null) {
							Result.append(response).append("");
						}
						reader.close();
						if (!TextUtils.isEmpty(Result.toString())) {
							uploadFild.mJson = Result.toString();
						} else {
							uploadFild.mJson = "";
						}
						try {
							// Parse errors or missing keys are only logged. Fields copied before
							// the failure keep their values, and success is still returned with
							// mJson set.
							JSONArray json = new JSONArray(Result.toString());
							if (json.length() > 0) {
								JSONObject sub = json.getJSONObject(0);
								uploadFild.filedid = sub.getString("id");
								uploadFild.fileUri = sub.getString("url");
								uploadFild.md5 = sub.getString("md5");
								uploadFild.thumbid = sub.getString("thumbId");
								uploadFild.thumburi = sub.getString("thumbUrl");
								uploadFild.thumbmd5 = sub.getString("thumbMd5");
								if (json.length() > 1) {
									JSONArray mil = json.getJSONArray(1);
									if (mil != null && mil.length() == 4) {
										uploadFild.thumbMuri = mil.getString(2);
										uploadFild.thumbSuri = mil.getString(3);
									}
								}
							}
						} catch (Exception e2) {
							e2.printStackTrace();
						}
						// Both finally blocks run before this value returns, so the stream and
						// connection are released in each case.
						return RET_CODE_SUCCESS;
					} finally {
						if (in != null) {
							in.close();
						}
						httpConn.disconnect();
						if (fis != null) {
							try {
								fis.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

						if (dos != null) {
							try {
								dos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					return RET_CODE_POSTDATA_ERROR;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (httpConn != null) {
					httpConn.disconnect();
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (dos != null) {
					try {
						dos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			tryTimes++;
		}
		// Reached only when every attempt ended in an exception or an interrupted wait.
		return RET_CODE_POSTDATA_ERROR;
	}

	private int getRetryDelay(int tryTimes) {
		return INTERVAL_TIME_MILLIS * tryTimes;
	}

	public static String getUA(Context ctx) {
		// Returns "share/<versionCode>(<deviceId>)", or an empty string if either lookup throws.
		String tmp = "";
		try {
			tmp = "share/" + DeviceInfo.getAppVersionCode(ctx) + "("
					+ DeviceIdUtils.getDeviceId(ctx) + ")";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmp;
	}

	public static String getSessionId(Context ctx) {
		// The device id, an underscore, then the current epoch milliseconds; empty if the device
		// id lookup throws.
		String tmp = "";
		try {
			tmp = DeviceIdUtils.getDeviceId(ctx) + "_"
					+ new Date().getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmp;
	}
}
