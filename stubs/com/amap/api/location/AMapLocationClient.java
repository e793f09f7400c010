// Stand-in for AMap's location client (the served jar's client needs AMap's location service and a
// device's radios, which do not run here; this class takes its place, the jar's AMapLocation and
// option classes stay). startLocation reports one fix on the main thread: the place the run sets in
// the system property "amap.location" as "latitude,longitude,province,city,district,poi" (names may
// be left out), or, with none set, a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Each start gives one fix, whatever the option's mode and interval. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                started = false;
                listener.onLocationChanged(fix(System.getProperty("amap.location", "")));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation fix(String place) {
        AMapLocation location = new AMapLocation("lbs");
        String[] parts = place.split(",", -1);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location");
            return location;
        }
        location.setProvince(parts.length > 2 ? parts[2] : "");
        location.setCity(parts.length > 3 ? parts[3] : "");
        location.setDistrict(parts.length > 4 ? parts[4] : "");
        location.setPoiName(parts.length > 5 ? parts[5] : "");
        return location;
    }
}
