package com.mivotec.common.network.weather.user;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile as the login and profile requests carry it.
 */
@SuppressWarnings("serial")
public class User implements Serializable {
    public String userId;
    public String nickName;
    public String headUrl;
    public String gender;
    public String birthday;
    public String city;
    public String profession;
    public String name;
    public String phone;
    public String address;
    public List<String> tags;
    public String sign;
    public String source;
}
