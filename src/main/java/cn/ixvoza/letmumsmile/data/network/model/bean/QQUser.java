/*
 * Collects a QQ user's ids and profile to send: it offers setters only and no getters, so a caller
 * fills it field by field, and any setter not called leaves its field null.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** The QQ user sent to the QQ login (/User/qq/Login/App/{appId}). */
public class QQUser {
    /**
     * The id field is spelled openId here, while the WeChat user class uses openid, so code
     * copying between the two must map the names by hand.
     */
    private String openId;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String city;
    private String province;
    private String country;

    public void setOpenId(String openId) {
        this.openId = openId;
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
