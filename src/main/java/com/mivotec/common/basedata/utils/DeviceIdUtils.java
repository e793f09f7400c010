/*
 * Resolves one identifier per device and keeps the identifiers reported by the mdid SDK callback,
 * all in the static DeviceId holder. getDeviceId looks in memory first, then in SharedPreferences,
 * then in a JSON file on external storage, and only then generates a value, which it writes back
 * to both stores. Generation uses a usable OAID if there is one; otherwise it hashes IMEI, Android
 * ID and serial into a name-based UUID, and as a last resort takes a random UUID. When init's
 * callback later reports support, resetDeviceId replaces whatever id was already handed out. The
 * createOrExists helpers at the end prepare the JSON file's path.
 */
package com.mivotec.common.basedata.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdUtils {

    private static final String TAG = "DeviceIdUtils";
    private static final String DEVICE_ID_PREF_NAME = "device_id_prefs";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * getIMEI treats a device ID equal to this string of zeros as absent.
     */
    private static final String ALL_ZERO = "000000000000000";

    /**
     * Joined with a leading dot and UUID_FILE_NAME to form <external
     * storage>/.ZMSystemConfig/.uuid, the path used for both writing and reading.
     */
    private static final String CONFIG_FILE_PATH  = "ZMSystemConfig";
    private static final String UUID_FILE_NAME  = ".uuid";
    /**
     * Per-process cache: udid is filled by getDeviceId or resetDeviceId, and the other three
     * fields only by the init callback when the SDK reports support.
     */
    private static class DeviceId{
        String udid;
        String oaid;
        String vaid;
        String aaid;
    }

    /**
     * The single instance shared by all static methods; the init callback sets oaid, aaid and vaid
     * before it calls resetDeviceId, so generation can see the new OAID.
     */
    private static final DeviceId DEVICE_ID = new DeviceId();

    /**
     * Gets a map with keys aaid, oaid and vaid on success, null when the SDK reports no support or
     * gives no supplier, and an empty map when init gets an unexpected return code or throws.
     */
    public interface IdentifierListener{
        void onResult(Map<String, String> map);
    }

    /**
     * Results come through OnSupport rather than through the return value. A null context makes it
     * return without calling the listener.
     */
    public static void init(final Context context, final IdentifierListener listener){
        if(context == null) return;
        try
        {
            JLibrary.InitEntry(context);
            int ret = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupported, IdSupplier _supplier) {
                    Log.d(TAG, "isSupport:" + isSupported);
                    // A missing supplier is reported as null, the same as an unsupported device.
                    if (_supplier == null) {
                        if(listener != null){
                            listener.onResult(null);
                        }
                        return;
                    }
                    if (isSupported ) {
                        DEVICE_ID.aaid =  _supplier.getAAID();
                        DEVICE_ID.oaid = _supplier.getOAID();
                        DEVICE_ID.vaid =  _supplier.getVAID();
                        // This replaces the stored udid. generateDeviceId returns the OAID when it
                        // is non-empty and not all zeros, so the udid becomes the OAID.
                        resetDeviceId(context);
                        if(listener != null){
                            Map<String, String> map = new HashMap<>();
                            map.put("aaid", DEVICE_ID.aaid);
                            map.put("oaid", DEVICE_ID.oaid);
                            map.put("vaid", DEVICE_ID.vaid);
                            Log.d(TAG, map.toString());
                            listener.onResult(map);
                        }
                    } else {
                        if(listener != null){
                            listener.onResult(null);
                        }
                    }
                }
            });
            Log.d("DeviceIdUtils", "MdidSdkHelper init result:"+ ret);
            // Codes 0 and 1008614 leave the result to the callback; any other code reports an
            // empty map at once, which callers can tell apart from the null of an unsupported
            // device.
            if(ret !=0 && ret != 1008614){
                if(listener != null){
                    listener.onResult(new HashMap<String, String>());
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(listener != null){
                listener.onResult(new HashMap<String, String>());
            }
        }

    }

    /**
     * True only when SharedPreferences hold a non-empty id that is not one fixed value; that value
     * counts as no id. The external file copy is not checked.
     */
    public static boolean hasLocalDeviceId(Context context){
        String dId =  getDeviceIdFromPref(context);
        if(!TextUtils.isEmpty(dId) && !"52C7CDEA9B8802A97B42E965EE09CCB2".equals(dId)){
            return true;
        }
        return false;
    }

    /**
     * A hit in the file is copied into preferences so that the next cold start finds it there.
     * Example: on a first run with no stores, no OAID and no IMEI permission, generation hashes
     * "|" plus the Android ID (plus "|" and the serial if readable) into 32 uppercase hex
     * characters, which are then cached and saved.
     */
    public synchronized static String getDeviceId(Context context) {

        if(!TextUtils.isEmpty(DEVICE_ID.udid)) return DEVICE_ID.udid;
        String id = getDeviceIdFromPref(context);
        if(!TextUtils.isEmpty(id)){
            DEVICE_ID.udid = id;
            return id;
        }
        id = getDeviceIdFromFile(context);
        if(!TextUtils.isEmpty(id)) {
            DEVICE_ID.udid = id;
            saveDeviceIdToPref(context, id);
            return id;
        }
        id = generateDeviceId(context);
        // Keeps udid non-null so that the isEmpty check at the top stays meaningful.
        if (id == null) {
            id = "";
        }
        DEVICE_ID.udid = id;
        // 生成并保存到本地和文件
        saveDeviceId(context, id);
        return id;
    }

    /**
     * Overwrites the cached and stored id whatever it was; with no usable OAID and no hardware ids
     * the result is a new random UUID, so the previous id is gone.
     */
    public synchronized static void resetDeviceId(Context context){
        DEVICE_ID.udid  = generateDeviceId(context);
        saveDeviceId(context, DEVICE_ID.udid);
    }

    /**
     * Holds only what the init callback stored; it is empty before the callback runs or when the
     * SDK reports no support.
     */
    public synchronized static String getOAID(Context context) {
        if(!TextUtils.isEmpty(DEVICE_ID.oaid)) return DEVICE_ID.oaid;
        return "";
    }

    public synchronized static String getAAID(Context context) {
        if(!TextUtils.isEmpty(DEVICE_ID.aaid)) return DEVICE_ID.aaid;
        return "";
    }

    /**
     * Empty ids are skipped, so a blank value never overwrites either store.
     */
    private static void saveDeviceId(Context context, String id){
        if(!TextUtils.isEmpty(id)){
            // 存入本地
            saveDeviceIdToPref(context, id);
            // 存入json文件
            saveDeviceIdToFile(context, id);
        }
    }

    private static String generateDeviceId(Context context) {
        // An OAID counts as usable when something remains after every '0' and '-' is removed; for
        // example, 00000000-0000-0000-0000-000000000000 is rejected. A usable OAID is returned as
        // it is, unhashed and in its original case.
        if(!TextUtils.isEmpty(DEVICE_ID.oaid) && !TextUtils.isEmpty(DEVICE_ID.oaid.replace("0", "").replace("-", ""))) return DEVICE_ID.oaid;
        StringBuilder sb = new StringBuilder();
        // Parts that are missing are left out, so the joined string can begin with "|".
        String did = getIMEI(context);
        // deviceId
        if (!TextUtils.isEmpty(did)) {
            sb.append(did);
        }

        // Android ID
        String androidId = DeviceIdUtils.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            sb.append("|").append(androidId);
        }

        // Serial
        String serial = DeviceIdUtils.getSerial(context);
        if (!TextUtils.isEmpty(serial)) {
            sb.append("|").append(serial);
        }

        if (sb.length() > 0) {
            // 使用 UUID 获取基于当前配置的唯一标识
            try {
                // nameUUIDFromBytes builds an MD5-based version 3 UUID, so the same inputs always
                // give the same id; removing the dashes and uppercasing leaves 32 hex characters.
                UUID uuid = UUID.nameUUIDFromBytes(sb.toString().getBytes());
                did = uuid.toString().replace("-", "").toUpperCase();
                if (did.length() > 0) {
                    return did;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 如果以上全部空，使用 UUID 生成一个新的设备 ID
        did = UUID.randomUUID().toString();
        did = did.replace("-", "");
        return did;
    }

    /**
     * Returns empty instead of null when the context is null, when READ_PHONE_STATE is not
     * granted, when there is no TelephonyManager, when the value is null or all zeros, or when the
     * call throws, which getDeviceId can do on newer Android versions.
     */
    public static String getIMEI(Context context) {
        if(context == null){
            return "";
        }
        try {
            int hasReadPhoneStatePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (hasReadPhoneStatePermission == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                if(tm!=null){
                    String imei = tm.getDeviceId();
                    if(ALL_ZERO.equals(imei)){
                        return "";
                    }else {
                        if(imei == null){
                            return "";
                        }else {
                            return imei;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null and one fixed value both map to empty, so generateDeviceId leaves the Android ID out.
     */
    public static String getAndroidId(Context context) {
        if(context == null){
            return "";
        }
        try{
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if("9774d56d682e549c".equals(androidId)){
                return "";
            }else {
                if(androidId == null){
                    return "";
                }else {
                    return androidId;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Below Android O it reads Build.SERIAL with no permission check; from O on it calls
     * Build.getSerial only when READ_PHONE_STATE is granted, and otherwise returns empty.
     */
    public static String getSerial(Context context) {
        try{
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return Build.SERIAL;
            }
            else {// 8.0+
                int hasReadPhoneStatePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                if (hasReadPhoneStatePermission == PackageManager.PERMISSION_GRANTED) {
                    return Build.getSerial();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns empty when nothing is stored. A null context throws here, whereas the file methods
     * return early.
     */
    public static String getDeviceIdFromPref(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(DEVICE_ID_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPref.getString(KEY_DEVICE_ID, "");
    }

    public static void saveDeviceIdToPref(Context context, String deviceId) {
        SharedPreferences sharedPref = context.getSharedPreferences(DEVICE_ID_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_DEVICE_ID, deviceId);
        // apply makes the value visible in memory at once but writes it to disk asynchronously.
        editor.apply();
    }


    /**
     * Writes {"device_id":...,"version":1} only when WRITE_EXTERNAL_STORAGE is granted; without it
     * nothing is written and the caller is not told.
     */
    public static void saveDeviceIdToFile(Context context, String deviceId) {
        if(context == null)return;
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_DEVICE_ID, deviceId);
            json.put("version",1);
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }
        int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
            File file =new File(Environment.getExternalStorageDirectory(), "." + CONFIG_FILE_PATH + "/" + UUID_FILE_NAME);
            // Creates the parent directory if needed; the save replaces the whole file.
            if(createOrExistsFile(file)){
                saveSystemConfig(file, json.toString());
            }
        }
    }

    /**
     * Returns empty when permission is missing, when the file is absent, empty or not valid JSON,
     * or when it has no device_id, for which optString yields empty.
     */
    public synchronized static String getDeviceIdFromFile(Context context) {
        String id= "";
        File file = getDeviceIdFile(context);
        if(file!= null && file.exists()){
            JSONObject jsonObject = loadSystemConfig(file);
            if(jsonObject != null){
                return jsonObject.optString(KEY_DEVICE_ID);
            }
        }
        return id;
    }

    /**
     * Returns null without WRITE_EXTERNAL_STORAGE even though this path is also used only for
     * reading, so reading and writing share one permission condition.
     */
    public static File getDeviceIdFile(Context context) {
        if(context == null) return null;
        File file = null;
        int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
            file =new File(Environment.getExternalStorageDirectory(), "." + CONFIG_FILE_PATH + "/" + UUID_FILE_NAME);
        }
        return file;
    }

    /**
     * Reads the file in 512-byte chunks in the default charset, joins them and parses the result
     * as JSON; it returns null for empty content or for any read or parse error.
     */
    public static JSONObject loadSystemConfig(File file) {
        String sContent = "";
        FileInputStream inputStream = null;
        JSONObject jsonObject = null;
        try {
            inputStream =new FileInputStream(file);
            byte[] bytes = new byte[512];
            int len;
            while ((len = inputStream.read(bytes)) > 0){
                sContent = sContent + new String(bytes, 0, len);
            }
            if (sContent.isEmpty()) {
                return null;
            }
            jsonObject = new JSONObject(sContent);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    /**
     * Truncates the file and writes the content in the default charset; errors are printed and not
     * passed to the caller.
     */
    public static void saveSystemConfig(File file, String content) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(content.getBytes());
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True when the path is an existing directory or when mkdirs succeeds; a plain file already at
     * the path gives false.
     */
    public static boolean createOrExistsDir(final File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * True for an existing regular file and false for a directory; otherwise it creates the
     * parents first and then the file.
     */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
