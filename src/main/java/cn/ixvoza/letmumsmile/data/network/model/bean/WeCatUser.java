/*
 * Collects a WeChat user's ids and profile to send; it has setters only, so a caller fills it
 * field by field, and any field left unset stays null.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** The WeChat user sent to the WeChat login (/User/Wechat/Login/App/{appId}). */
public class WeCatUser {
    /**
     * Spelled openid in lower case here, unlike openId in the QQ user class, so code moving values
     * between the two must map the name.
     */
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String city;
    private String province;
    private String country;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
