package com.mivotec.common.network.weather.parser;

import com.mivotec.common.network.weather.model.UrlEntity;

import org.json.JSONObject;

public class URLParser implements IParser<UrlEntity> {

    public URLParser() {

    }

    @Override
    public UrlEntity parse(String data) {
        UrlEntity urlEntity = new UrlEntity();
        try {
            JSONObject jsonObject = new JSONObject(data);

            urlEntity.serverTime = jsonObject.optString("servertime");

            JSONObject jObject2 = jsonObject.optJSONObject("data") != null ? jsonObject.optJSONObject("data") : new JSONObject();

            // Each section is set only when its key exists. A key whose value is not an object
            // makes the following reads throw, so the whole parse returns null.
            if (jObject2.has("user_agreement")) {
                JSONObject jsonObject3 = jObject2
                        .optJSONObject("user_agreement");
                UserAgreement userAgreement = new UserAgreement();
                userAgreement.updateTime = jsonObject3.optString("updateTime");
                userAgreement.url = jsonObject3.optString("url");
                userAgreement.desc = jsonObject3.optString("desc");
                urlEntity.userAgreement = userAgreement;
            }

            if (jObject2.has("privacy_policy")) {
                JSONObject jsonObject4 = jObject2
                        .optJSONObject("privacy_policy");
                PrivacyPolicy privacyPolicy = new PrivacyPolicy();
                privacyPolicy.updateTime = jsonObject4.optString("updateTime");
                privacyPolicy.url = jsonObject4.optString("url");
                privacyPolicy.desc = jsonObject4.optString("desc");
                urlEntity.privacyPolicy = privacyPolicy;
            }

            return urlEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
