/*
 * Describes a reminder card by id, name, URL, week and time strings, plus its attached rule values
 * as RemindValue entries.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 智能提醒卡片
 *
 */
public class RemindCard implements Serializable {
    public String cardId;
    public String cardName;
    public String cardUrl;
    public String week;
    public String time;
    /**
     * Declared as ArrayList rather than List, and null until set.
     */
    public ArrayList<RemindValue> cardRules;

    /**
     * Pairs a ruleId string with two value strings; nothing here checks them against RemindRule
     * entries.
     */
    public static class RemindValue implements Serializable {
        public String ruleId;
        public String lxValue;
        public String jsValue;

        @Override
        public String toString() {
            return "RemindValue{" +
                    "ruleId='" + ruleId + '\'' +
                    ", lxValue='" + lxValue + '\'' +
                    ", jxValue='" + jsValue + '\'' +
                    '}';
        }
    }

    /**
     * Leaves out week and time, and prints cardRules through each RemindValue's toString, or null
     * when unset.
     */
    @Override
    public String toString() {
        return "RemindCard{" +
                "cardId='" + cardId + '\'' +
                ", cardName='" + cardName + '\'' +
                ", cardUrl='" + cardUrl + '\'' +
                ", cardRules=" + cardRules +
                '}';
    }
}
