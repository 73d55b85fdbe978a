/*
 * Gathers the fields of a phone-binding request through setters alone; with no getters or checks,
 * a caller must set every field it needs before the object is used, because unset ones stay null.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** Phone binding that completes a WeChat/QQ login (/User/Wechat/Complete, /User/Qq/Complete). */
public class WeChatComplete {
    private String mobile;
    private String smsCode;
    private String appId;
    private String openId;
    private String unionid;
    /**
     * loginType is plain text with no check here, which lets the same class carry either the
     * WeChat or the QQ completion.
     */
    private String loginType;
    private String key;
    private String regChannal;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRegChannal(String regChannal) {
        this.regChannal = regChannal;
    }
}
