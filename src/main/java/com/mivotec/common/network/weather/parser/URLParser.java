/*
 * Reads the server time and the optional "user_agreement" and "privacy_policy" objects from a JSON
 * response into a UrlEntity. Each section is filled in only when its key is present under "data",
 * so absent sections leave the matching field unset. Any exception during parsing yields null.
 */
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

            // A missing or non-object "data" is replaced by an empty object, so both has() checks
            // fail and only serverTime is set.
            JSONObject dataObject = jsonObject.optJSONObject("data") != null ? jsonObject.optJSONObject("data") : new JSONObject();

            // If the key exists but its value is not an object, optJSONObject returns null, the
            // next read throws, and the whole parse returns null.
            if (dataObject.has("user_agreement")) {
                JSONObject agreementObject = dataObject
                        .optJSONObject("user_agreement");
                UserAgreement userAgreement = new UserAgreement();
                userAgreement.updateTime = agreementObject.optString("updateTime");
                userAgreement.url = agreementObject.optString("url");
                userAgreement.desc = agreementObject.optString("desc");
                urlEntity.userAgreement = userAgreement;
            }

            if (dataObject.has("privacy_policy")) {
                JSONObject policyObject = dataObject
                        .optJSONObject("privacy_policy");
                PrivacyPolicy privacyPolicy = new PrivacyPolicy();
                privacyPolicy.updateTime = policyObject.optString("updateTime");
                privacyPolicy.url = policyObject.optString("url");
                privacyPolicy.desc = policyObject.optString("desc");
                urlEntity.privacyPolicy = privacyPolicy;
            }

            return urlEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
