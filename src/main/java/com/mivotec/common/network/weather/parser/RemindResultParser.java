/*
 * Parses reminder configuration: a status header, then three separate sections for default cards,
 * user cards and rule definitions. Each section has its own try, so a failure in one keeps
 * whatever the others produced. Cards carry per-rule values, and rules carry a type, a min/max
 * range and a list of enumerated key/value pairs. Empty input returns null, and text that is not a
 * JSON object also gives null through the outer catch.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.RemindCard;
import com.mivotec.common.network.weather.model.RemindResult;
import com.mivotec.common.network.weather.model.RemindRule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemindResultParser implements IParser<RemindResult> {
    @Override
    public RemindResult parse(String json) {
        try {

            // Catches both null and "", so the JSON constructor below never sees either.
            if (TextUtils.isEmpty(json))
                return null;

            RemindResult result = new RemindResult();
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("resultcode");
            String msg = jsonObject.optString("resultifo");
            // The keys "resultcode", "resultifo" and "servertime" are mapped onto rtnCode, rtnMsg
            // and serverDate.
            result.rtnCode = code;
            result.rtnMsg = msg;
            result.serverDate = jsonObject.optLong("servertime");

            try {
                if (jsonObject.has("defaultCardsList")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("defaultCardsList");
                    // remindCards is assigned only for a present, non-empty array; otherwise it
                    // keeps the RemindResult default.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The list is attached before the loop, so cards added before an exception
                        // in a later card remain in the result.
                        result.remindCards = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // An element that is not an object throws here and ends this section
                            // only.
                            JSONObject dataObj = (JSONObject) jsonArray.opt(i);
                            RemindCard card = new RemindCard();
                            card.cardId = dataObj.optString("cardId");
                            card.cardName = dataObj.optString("cardName");
                            card.cardUrl = dataObj.optString("cardUrl");
                            card.week = dataObj.optString("week");
                            card.time = dataObj.optString("time");
                            // The per-card rule values come from the "defaultRule" array; a card
                            // without it keeps its cardRules as RemindCard provides it.
                            JSONArray dataArray = dataObj.optJSONArray("defaultRule");
                            if (dataArray != null && dataArray.length() > 0) {
                                // A new list is created only when RemindCard does not already
                                // supply one.
                                if (card.cardRules == null)
                                    card.cardRules = new ArrayList<>();
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject valueObj = (JSONObject) dataArray.opt(j);
                                    RemindCard.RemindValue value = new RemindCard.RemindValue();
                                    value.ruleId = valueObj.optString("ruleId");
                                    value.lxValue = valueObj.optString("lxValue");
                                    value.jsValue = valueObj.optString("jsValue");
                                    card.cardRules.add(value);
                                }
                            }
                            // A card is added only after all of its rule values have parsed, so an
                            // exception inside the rule loop drops this card and every later one
                            // in this section.
                            result.remindCards.add(card);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // This has the same shape as the default-card section, and user cards also read
                // their rule values from the "defaultRule" key.
                if (jsonObject.has("userCardsList")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("userCardsList");
                    // userCards is assigned only for a present, non-empty array.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        result.userCards = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataObj = (JSONObject) jsonArray.opt(i);
                            RemindCard card = new RemindCard();
                            card.cardId = dataObj.optString("cardId");
                            card.cardName = dataObj.optString("cardName");
                            card.cardUrl = dataObj.optString("cardUrl");
                            card.week = dataObj.optString("week");
                            card.time = dataObj.optString("time");
                            JSONArray dataArray = dataObj.optJSONArray("defaultRule");
                            if (dataArray != null && dataArray.length() > 0) {
                                if (card.cardRules == null)
                                    card.cardRules = new ArrayList<>();
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject valueObj = (JSONObject) dataArray.opt(j);
                                    RemindCard.RemindValue value = new RemindCard.RemindValue();
                                    value.ruleId = valueObj.optString("ruleId");
                                    value.lxValue = valueObj.optString("lxValue");
                                    value.jsValue = valueObj.optString("jsValue");
                                    card.cardRules.add(value);
                                }
                            }
                            // Added after its rules, as with default cards.
                            result.userCards.add(card);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Unlike the card sections, there is no null or empty check: the list is created
                // whenever the key exists, so an empty array gives an empty list. A value that is
                // not an array leaves an empty list, and length() then throws into this section's
                // catch.
                if (jsonObject.has("rulesList")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("rulesList");
                    result.remindRules = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObj = (JSONObject) jsonArray.opt(i);
                        RemindRule rule = new RemindRule();

                        rule.ruleId = dataObj.optString("ruleId");
                        rule.ruleName = dataObj.optString("ruleName");
                        rule.ruleType = dataObj.optString("ruleType");
                        // The JSON keys are "minVal" and "maxVal"; a missing key gives 0.
                        rule.minValue = dataObj.optInt("minVal");
                        rule.maxValue = dataObj.optInt("maxVal");
                        // Every parsed rule gets a non-null ruleEnums, which is empty when
                        // "valueArr" is absent or empty.
                        rule.ruleEnums = new ArrayList<>();
                        JSONArray dataArray = dataObj.optJSONArray("valueArr");
                        if (dataArray != null && dataArray.length() > 0) {
                            for (int j = 0; j < dataArray.length(); j++) {
                                JSONObject valueObj = (JSONObject) dataArray.opt(j);
                                RemindRule.RemindEnum remindEnum = new RemindRule.RemindEnum();
                                // The enum key is read as an int and its text comes from "val".
                                remindEnum.key = valueObj.optInt("key");
                                remindEnum.value = valueObj.optString("val");

                                rule.ruleEnums.add(remindEnum);
                            }
                        }
                        result.remindRules.add(rule);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            // Sections that failed or were absent are left as they are; only a top-level failure
            // yields null.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
