/*
 * Holds menseStatus and userStatus as strings. WeiMaUser keeps fields of the same names as ints,
 * so moving values between the two needs a conversion.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class UserStatusBean {

    private String menseStatus;
    private String userStatus;

    public String getMenseStatus() {
        return menseStatus;
    }

    public void setMenseStatus(String menseStatus) {
        this.menseStatus = menseStatus;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
