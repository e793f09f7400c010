/*
 * Parses a calendar reply into a CalendarExtraInfoBean: the code key becomes rtnCode, and the data
 * object supplies the TianGanDiZhiYear, LMonth, LDay, Zyi and Zji strings. Empty text is logged
 * and gives null, as does any exception.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;
import android.util.Log;

import com.mivotec.common.network.weather.model.CalendarExtraInfoBean;

import org.json.JSONObject;

public class CalendarExtInfoParser implements IParser<CalendarExtraInfoBean> {
    @Override
    public CalendarExtraInfoBean parse(String response) {
        CalendarExtraInfoBean result = null;
        try {

            if (response != null && !TextUtils.isEmpty(response)) {
                result = new CalendarExtraInfoBean();
                JSONObject object = new JSONObject(response);
                String resultcode = object.optString("code");

                result.rtnCode = resultcode;

                JSONObject objectItem = object.optJSONObject("data");
                // If data is missing, objectItem is null and this line throws; the catch then
                // returns null and the half-filled bean is discarded.
                result.mYear = objectItem.optString("TianGanDiZhiYear");
                result.mMonth = objectItem.optString("LMonth");
                result.mDay = objectItem.optString("LDay");
                result.mRightThings = objectItem.optString("Zyi");
                result.mForbiddenThings = objectItem.optString("Zji");
                Log.e("CalendarExtInfo","bean is "+result+" ==================> ");

            }else{
                Log.e("CalendarExtInfo","null ==================> ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

}
