/*
 * Holds three hx account strings: an id, a password and a user name. WeiMaUser declares fields
 * with the same three names and types.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class UserHuanXinDetailBean {

    private String hxUid;
    private String hxPwd;
    private String hxUname;

    public String getHxUid() {
        return hxUid;
    }

    public void setHxUid(String hxUid) {
        this.hxUid = hxUid;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public String getHxUname() {
        return hxUname;
    }

    public void setHxUname(String hxUname) {
        this.hxUname = hxUname;
    }
}
