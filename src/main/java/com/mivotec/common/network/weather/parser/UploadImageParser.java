package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.UploadImage;

import org.json.JSONObject;

public class UploadImageParser implements IParser<UploadImage> {
    @Override
    public UploadImage parse(String data) {
        try {
            if ( TextUtils.isEmpty(data) ) return null;
            UploadImage uploadImage = new UploadImage();
            JSONObject jsonObject = new JSONObject(data);
            String rtnMsg = jsonObject.optString("msg");
            // optInt gives 0 when "code" is absent.
            int rtnCode = jsonObject.optInt("code");
            uploadImage.rtnCode = rtnCode;
            uploadImage.rtnMsg = rtnMsg;
            // Without a "data" object only code and message are set, and the image fields keep
            // their defaults.
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            if ( jsonObject1 != null ) {
                uploadImage.imageCode = jsonObject1.optString("imgCode");
                uploadImage.imageUrl = jsonObject1.optString("imgUrl");
                uploadImage.imageMd5 = jsonObject1.optString("imgMd5");
                uploadImage.status = jsonObject1.optInt("status");
                uploadImage.fileName = jsonObject1.optString("fileName");
            }
            return uploadImage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
