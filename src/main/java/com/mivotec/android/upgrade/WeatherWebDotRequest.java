/*
 * Reports click events in the background. Each dotWebClick overload queues a Runnable on
 * TaskScheduler that builds a parameter map and sends it through WeatherRequest.getCommonResponse
 * under bean code 2060. Null or empty server time and click area are replaced by empty strings,
 * seruptime is always sent as "0", and UserId is added only when BaseData has one. The
 * eight-argument overload also sends classId, which is empty when absent, returns early on a null
 * context and logs the reply; the seven-argument overload discards the reply.
 */
package com.mivotec.android.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mivotec.weather.modulesharedsource.task.TaskScheduler;
import com.mivotec.common.basedata.BaseData;

import java.util.HashMap;

public class WeatherWebDotRequest {

    public WeatherWebDotRequest() {
    }

    /**
     * Unlike the eight-argument overload, this one does not check context for null before queuing;
     * context is first used inside the task, on the scheduler's thread.
     */
    public void dotWebClick(final Context context, final String mId, final String mType, final String mStatus,
                            final String slotId, final String serTime, final String clickArea) {
        TaskScheduler.Companion.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> maps = new HashMap<String, String>();
                String seruptime = null;
                try {
                    // seruptime starts as null, so this branch always sets it to "0".
                    if (TextUtils.isEmpty(seruptime)) {
                        seruptime = 0 + "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String serverDate = serTime;
                String clickAreaFinal = clickArea;
                // serverDate and clickArea are normalized to "" so they never enter the map as
                // null. mId, mType, mStatus and slotId are put exactly as given.
                if (UpgardeUtils.stringIsNull(serverDate)) {
                    serverDate = "";
                }
                if (UpgardeUtils.stringIsNull(clickAreaFinal)) {
                    clickAreaFinal = "";
                }
                maps.clear();
                maps.put("seruptime", seruptime);
                maps.put("Id", mId);
                maps.put("eventType", mType);
                maps.put("Status", mStatus);
                maps.put("adSpaceId", slotId);
                maps.put("serverDate", serverDate);
                // clickArea
                maps.put("clickArea", clickAreaFinal);

                // When no user id is known, the UserId key is left out entirely rather than sent
                // empty.
                String uid = BaseData.getIns(context).getUserId();
                if (!TextUtils.isEmpty(uid)) {
                    maps.put("UserId", uid);
                }
                // The result is ignored, so a refused or failed request leaves no trace here
                // beyond WeatherRequest's own logging.
                WeatherRequest.getCommonResponse(context.getApplicationContext(), "2060", maps, null);
            }
        });
    }

    public void dotWebClick(final Context context, final String mId, final String mType, final String mStatus,
                            final String slotId, final String serTime, final String clickArea, final String classid) {
        // Returns before queuing anything, so a null context never reaches the task.
        if (context == null) {
            return;
        }

        TaskScheduler.Companion.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> maps = new HashMap<String, String>();
                String seruptime = null;
                try {
                    if (TextUtils.isEmpty(seruptime)) {
                        seruptime = 0 + "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String serverDate = serTime;

                if (UpgardeUtils.stringIsNull(serverDate)) {
                    serverDate = "";
                }
                String clickAreaFinal = clickArea;
                if (UpgardeUtils.stringIsNull(clickAreaFinal)) {
                    clickAreaFinal = "";
                }
                maps.clear();
                maps.put("seruptime", seruptime);
                maps.put("Id", mId);
                maps.put("eventType", mType);
                maps.put("Status", mStatus);
                maps.put("adSpaceId", slotId);
                maps.put("serverDate", serverDate);

                // clickArea
                maps.put("clickArea", clickAreaFinal);
                // classId is always present in the map: the given value when it is non-empty,
                // otherwise an empty string.
                if (classid != null && !TextUtils.isEmpty(classid)) {
                    maps.put("classId", classid);
                } else {
                    maps.put("classId", "");
                }

                String uid = BaseData.getIns(context).getUserId();
                if (!TextUtils.isEmpty(uid)) {
                    maps.put("UserId", uid);
                }
                String response = WeatherRequest.getCommonResponse(context.getApplicationContext(), "2060", maps, null);
                // String.valueOf turns a null result into the text "null" in the log.
                Log.d("AdvertReport", String.valueOf(response));
            }
        });
    }

    /**
     * Compile-time constant that isSDKDotEnabled returns, so that check always yields true.
     */
    public static final boolean dotSdkEnabled = true;

    public static boolean isSDKDotEnabled() {
        return dotSdkEnabled;
    }

}
