/*
 * Turns a login response into a User when "rtnCode" is 0 and a "data" object is present, and
 * returns null in every other case, including malformed JSON. Profile fields are copied as strings
 * from data, several under different key names, and the comma-separated "tags" string is split
 * into a list. A missing string field becomes an empty string, while tags stays null when that
 * string is empty or absent.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.user.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 登录解析 */
public class LoginParser implements IParser<User> {

    @Override
    public User parse(String json)
        {

            try
                {
                    JSONObject rootObj = new JSONObject(json);
                    // optInt gives 0 when "rtnCode" is missing or not numeric, so such a response
                    // is treated as a success and parsing continues to "data".
                    int rrtnCode = rootObj.optInt("rtnCode");
                    if (rrtnCode != 0)
                        {
                            return null;
                        }
                    JSONObject dataObj = rootObj.optJSONObject("data");
                    if (dataObj != null)
                        {
                            String userId = dataObj.optString("userId");
                            // Several keys differ from the fields they fill: "sex" goes to gender,
                            // "job" to profession, and "prizeName", "prizePhone", "prizeAddress"
                            // to name, phone and address.
                            String nickName = dataObj.optString("nickname");
                            String headUrl = dataObj.optString("headUrl");
                            String gender = dataObj.optString("sex");
                            String city = dataObj.optString("city");
                            String birthday = dataObj.optString("birthday");
                            String profession = dataObj.optString("job");
                            String name = dataObj.optString("prizeName");
                            String phone = dataObj.optString("prizePhone");
                            String address = dataObj.optString("prizeAddress");
                            String sign = dataObj.optString("sign");
                            String source = dataObj.optString("source");

                            List<String> tags = null;

                            try
                                {
                                    String tagsString = dataObj.optString("tags");

                                    if (!TextUtils.isEmpty(tagsString))
                                        {
                                            // split drops trailing empty strings but keeps inner
                                            // ones, e.g. "a,,b," yields a, an empty string and b;
                                            // a lone "," gives an empty array, which leaves tags
                                            // null.
                                            String[] tagsStrings = tagsString.split(",");
                                            if (tagsStrings != null && tagsStrings.length > 0)
                                                {
                                                    tags = new ArrayList<String>();

                                                    for (String str : tagsStrings)
                                                        {
                                                            // Tags are kept exactly as split, without trimming,
                                                            // so "a, b" yields "a" and " b".
                                                            tags.add(str);
                                                        }
                                                }
                                        }
                                }
                            catch (Exception e)
                                {
                                    e.printStackTrace();

                                }

                            // The User is built only after every field is read, so failures caught
                            // by the outer handler return null instead of a partly filled user.
                            User mUser = new User();
                            mUser.userId = userId;
                            mUser.nickName = nickName;
                            mUser.headUrl = headUrl;
                            mUser.gender = gender;
                            mUser.city = city;
                            mUser.birthday = birthday;
                            mUser.profession = profession;
                            mUser.name = name;
                            mUser.phone = phone;
                            mUser.address = address;
                            mUser.tags = tags;
                            mUser.sign = sign;
                            mUser.source = source;

                            return mUser;
                        }

                }
            catch (Exception e)
                {
                    e.printStackTrace();
                }
            return null;
        }
}
