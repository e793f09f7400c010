// Stand-in for the MobTech SecVerify authorization page settings (not served by any registry): the
// builder keeps each setting by name for the page, which the stand-in never opens.
package com.mob.secverify.datatype;

import java.util.HashMap;
import java.util.Map;

public class UiSettings {
    private final Map<String, Object> values;

    private UiSettings(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setAgreementUncheckHintType(int value) {
            values.put("agreementUncheckHintType", value);
            return this;
        }

        public Builder setFullScreen(boolean value) {
            values.put("fullScreen", value);
            return this;
        }

        public Builder setNavTransparent(boolean value) {
            values.put("navTransparent", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("navHidden", value);
            return this;
        }

        public Builder setBackgroundImgId(int value) {
            values.put("backgroundImgId", value);
            return this;
        }

        public Builder setNavCloseImgId(int value) {
            values.put("navCloseImgId", value);
            return this;
        }

        public Builder setNavCloseImgHidden(boolean value) {
            values.put("navCloseImgHidden", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("logoHidden", value);
            return this;
        }

        public Builder setNumberColorId(int value) {
            values.put("numberColorId", value);
            return this;
        }

        public Builder setNumberSizeId(int value) {
            values.put("numberSizeId", value);
            return this;
        }

        public Builder setNumberBold(boolean value) {
            values.put("numberBold", value);
            return this;
        }

        public Builder setNumberOffsetY(int value) {
            values.put("numberOffsetY", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            values.put("switchAccText", value);
            return this;
        }

        public Builder setSwitchAccColorId(int value) {
            values.put("switchAccColorId", value);
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            values.put("switchAccTextSize", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("switchAccHidden", value);
            return this;
        }

        public Builder setSwitchAccOffsetBottomY(int value) {
            values.put("switchAccOffsetBottomY", value);
            return this;
        }

        public Builder setLoginBtnImgId(int value) {
            values.put("loginBtnImgId", value);
            return this;
        }

        public Builder setLoginBtnTextId(int value) {
            values.put("loginBtnTextId", value);
            return this;
        }

        public Builder setLoginBtnTextColorId(int value) {
            values.put("loginBtnTextColorId", value);
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            values.put("loginBtnTextSize", value);
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            values.put("loginBtnWidth", value);
            return this;
        }

        public Builder setLoginBtnHeight(int value) {
            values.put("loginBtnHeight", value);
            return this;
        }

        public Builder setLoginBtnOffsetY(int value) {
            values.put("loginBtnOffsetY", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            values.put("checkboxHidden", value);
            return this;
        }

        public Builder setCheckboxImgId(int value) {
            values.put("checkboxImgId", value);
            return this;
        }

        public Builder setCheckboxDefaultState(boolean value) {
            values.put("checkboxDefaultState", value);
            return this;
        }

        public Builder setAgreementBaseTextColorId(int value) {
            values.put("agreementBaseTextColorId", value);
            return this;
        }

        public Builder setAgreementTextStart(String value) {
            values.put("agreementTextStart", value);
            return this;
        }

        public Builder setAgreementTextEnd(String value) {
            values.put("agreementTextEnd", value);
            return this;
        }

        public Builder setCusAgreementNameId1(int value) {
            values.put("cusAgreementNameId1", value);
            return this;
        }

        public Builder setCusAgreementUrl1(String value) {
            values.put("cusAgreementUrl1", value);
            return this;
        }

        public Builder setCusAgreementColor1(int value) {
            values.put("cusAgreementColor1", value);
            return this;
        }

        public Builder setCusAgreementNameId2(int value) {
            values.put("cusAgreementNameId2", value);
            return this;
        }

        public Builder setCusAgreementUrl2(String value) {
            values.put("cusAgreementUrl2", value);
            return this;
        }

        public Builder setCusAgreementColor2(int value) {
            values.put("cusAgreementColor2", value);
            return this;
        }

        public Builder setAgreementUncheckHintText(String value) {
            values.put("agreementUncheckHintText", value);
            return this;
        }

        public Builder setAgreementCmccText(String value) {
            values.put("agreementCmccText", value);
            return this;
        }

        public Builder setAgreementCuccText(String value) {
            values.put("agreementCuccText", value);
            return this;
        }

        public Builder setAgreementCtccText(String value) {
            values.put("agreementCtccText", value);
            return this;
        }

        public Builder setAgreementColorId(int value) {
            values.put("agreementColorId", value);
            return this;
        }

        public Builder setAgreementTextAnd1(String value) {
            values.put("agreementTextAnd1", value);
            return this;
        }

        public Builder setAgreementTextAnd2(String value) {
            values.put("agreementTextAnd2", value);
            return this;
        }

        public Builder setAgreementGravityLeft(boolean value) {
            values.put("agreementGravityLeft", value);
            return this;
        }

        public Builder setAgreementOffsetX(int value) {
            values.put("agreementOffsetX", value);
            return this;
        }

        public Builder setAgreementOffsetRightX(int value) {
            values.put("agreementOffsetRightX", value);
            return this;
        }

        public Builder setAgreementOffsetY(int value) {
            values.put("agreementOffsetY", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("sloganTextSize", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("sloganOffsetY", value);
            return this;
        }

        public Builder setImmersiveTheme(boolean value) {
            values.put("immersiveTheme", value);
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean value) {
            values.put("immersiveStatusTextColorBlack", value);
            return this;
        }

        public Builder setTranslateAnim(boolean value) {
            values.put("translateAnim", value);
            return this;
        }

        /**
         * The copy keeps a built UiSettings from changing when the same Builder is used again
         * afterwards.
         */
        public UiSettings build() {
            return new UiSettings(new HashMap<>(values));
        }
    }
}
