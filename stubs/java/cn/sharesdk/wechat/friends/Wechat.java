// Stand-in for ShareSDK's WeChat friends platform (not served): its profile (showUser) carries WeChat's fields: openid and unionid (the set user id), nickname, headimgurl, province, city, country.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }

    @Override
    protected HashMap<String, Object> profile() {
        HashMap<String, Object> res = super.profile();
        res.put("openid", getDb().getUserId());
        res.put("unionid", getDb().getUserId());
        res.put("headimgurl", "");
        res.put("country", "");
        return res;
    }
}
