/*
 * Parses an image-upload response into UploadImage: the top-level code and message, then the image
 * code, URL, MD5, status and file name from the nested "data" object. Empty input or a parse
 * failure returns null.
 */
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
            // optInt gives 0 when "code" is missing or not numeric, so a response without a code
            // reads as code 0.
            int rtnCode = jsonObject.optInt("code");
            uploadImage.rtnCode = rtnCode;
            uploadImage.rtnMsg = rtnMsg;
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // Without a "data" object the image fields keep their defaults while the code and
            // message are still returned.
            if ( dataObject != null ) {
                uploadImage.imageCode = dataObject.optString("imgCode");
                uploadImage.imageUrl = dataObject.optString("imgUrl");
                uploadImage.imageMd5 = dataObject.optString("imgMd5");
                uploadImage.status = dataObject.optInt("status");
                uploadImage.fileName = dataObject.optString("fileName");
            }
            return uploadImage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
