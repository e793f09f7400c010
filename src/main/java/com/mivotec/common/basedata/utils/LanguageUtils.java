/*
 * Maps the app's resource configuration to one of three language codes. When the
 * is_multi_languages boolean resource is false or missing, every method behaves as if the locale
 * were Locale.CHINA; otherwise the configured locale decides. getLanguage gives the enum,
 * getLanguage2String gives a label, and isOtherLanguage tests the locale text for "zh".
 */
package com.mivotec.common.basedata.utils;

import android.content.Context;

import com.mivotec.common.basedata.R;

import java.util.Locale;

/**
 * 字段语言描述
 */
public class LanguageUtils {

    // 中文
    private final static String LOCALE_LANGUAGE_ZH = "zh";

    /**
     * Any language ending in zh maps to TW when the country is HK or TW and to CN otherwise; for
     * example, zh_HK gives TW, zh_SG gives CN and en_US gives EN.
     */
    public static SystemLanguage getLanguage(Context context) {
        SystemLanguage systemLanguage = SystemLanguage.CN;
        if(!isMultiLanguages(context)){
            return systemLanguage;
        }
        Locale locale = getLocale(context);
        if(locale == null){
            return systemLanguage;
        }
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        try {
            if(lang.endsWith(LOCALE_LANGUAGE_ZH) || lang.endsWith("ZH")){
                if("HK".equals(country) || "TW".equals(country)){
                    systemLanguage = SystemLanguage.TW;
                }else {
                    systemLanguage = SystemLanguage.CN;
                }
            }else {
                systemLanguage = SystemLanguage.EN;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return systemLanguage;
    }

    /**
     * CN is labelled "CH" here, unlike SystemLanguage.getValue, which returns "CN".
     */
    public static String getLanguage2String(Context context){
        SystemLanguage lan = getLanguage(context);
        String langString = "EN";
        if(lan == SystemLanguage.EN){
            langString = "EN";
        }else if(lan == SystemLanguage.CN){
            langString = "CH";
        }else if(lan == SystemLanguage.TW){
            langString = "TW";
        }
        return langString;
    }

    /**
     * 获取当前语言环境
     */
    public static Locale getLocale(Context context){
        if(isMultiLanguages(context)){
            // Uses the resource configuration's primary locale, which can differ from
            // Locale.getDefault.
            return context.getResources().getConfiguration().locale;
        }else {
            return Locale.CHINA;
        }
    }

    /**
     * 是否是多语言版本
     */
    public static boolean isMultiLanguages(Context context){
        boolean isMul = false;
        try{
            // A missing resource throws, and the catch treats that as a single-language build.
            isMul = context.getResources().getBoolean(R.bool.is_multi_languages);
        }catch (Exception e){
            isMul = false;
        }
        return isMul;
    }

    public static String getLocale2String(Context context){
        Locale locale = getLocale(context);
        if(locale == null){
            return Locale.CHINA.toString();
        }else {
            return locale.toString();
        }
    }

    /**
     * toString returns the code, so string concatenation yields CN, EN or TW.
     */
    public enum SystemLanguage {
        CN("CN"),
        EN("EN"),
        TW("TW");

        private final String value;

        SystemLanguage(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

    }

    /**
     * True when StringUtils.stringIsNull accepts the locale text or the text lacks "zh"; for
     * example, zh_TW gives false and en_US gives true. In a single-language build the text is
     * zh_CN, so the result is false.
     */
    public static boolean isOtherLanguage(Context context){
        String str = getLocale2String(context);
        if(StringUtils.stringIsNull(str) || !str.contains("zh")){
            return true;
        }else {
            return false;
        }
    }
}
