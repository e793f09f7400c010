/*
 * Copies an upload response's "data" object into an UploadResult. A missing "data" object or a
 * missing "imgUrl" throws, is logged, and gives null.
 */
package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.UploadResult;

import org.json.JSONObject;

public class ReportUploadParser implements IParser<UploadResult> {
    @Override
    public UploadResult parse(String json) {
        // Created before the try, but discarded when parsing fails.
        UploadResult result = new UploadResult();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            result.fileName = data.optString("fileName");
            result.id = data.optString("id");
            result.imgMd5 = data.optString("imgMd5");
            result.imgCode = data.optString("imgCode");
            result.status = data.optInt("status");
            // getString, unlike the opt calls above, throws when "imgUrl" is absent or null, so
            // such a response yields null instead of an empty URL.
            result.imgUrl = data.getString("imgUrl");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
