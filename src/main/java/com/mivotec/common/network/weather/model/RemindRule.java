/*
 * Defines one reminder rule by id, name and type, with an int minValue to maxValue range and an
 * optional list of key and value pairs held in RemindEnum.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 智能提醒规则
 *
 */
public class RemindRule implements Serializable {
    public String ruleId;
    public String ruleName;
    public String ruleType;
    /**
     * Both bounds default to 0, so an unset range reads as 0 to 0; nothing here checks that
     * minValue does not exceed maxValue.
     */
    public int minValue;
    public int maxValue;
    public ArrayList<RemindEnum> ruleEnums;

    /**
     * Pairs an int key with a string value.
     */
    public static class RemindEnum implements Serializable {
        public String value;
        public int key;

        @Override
        public String toString() {
            return "RemindEnum{" +
                    "key=" + key +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    /**
     * Wraps the int bounds in quotes, so minValue 5 prints as minValue='5'.
     */
    @Override
    public String toString() {
        return "RemindRule{" +
                "ruleId='" + ruleId + '\'' +
                ", ruleName='" + ruleName + '\'' +
                ", ruleType='" + ruleType + '\'' +
                ", minValue='" + minValue + '\'' +
                ", maxValue='" + maxValue + '\'' +
                ", ruleEnums=" + ruleEnums +
                '}';
    }
}
