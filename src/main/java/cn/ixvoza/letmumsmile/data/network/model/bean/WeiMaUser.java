/*
 * Holds a signed-in user's session and profile data in one object: status codes, hx account
 * details, several token strings, and profile fields such as nickname, avatar, mobile and real
 * name. It also holds school details and a set of boolean flags. Each field is read and written
 * only through its own getter and setter, with no validation or derived values. The boolean flags
 * default to false and the two status ints to 0 until set. toString builds a one-line dump for
 * logging.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/**
 * FileName: WeiMaUser
 */

public class WeiMaUser {
    /**
     * Kept as an int here, while UserStatusBean stores the same-named value as a string.
     * menseStatus likewise defaults to 0 when never set.
     */
    private int userStatus;
    private int menseStatus;

    /**
     * hxUid, hxUname and hxPwd share names and types with UserHuanXinDetailBean.
     */
    private String hxUid;
    private String hxUname;
    private String hxPwd;
    /**
     * vcloudIMToken, ixvozaToken and accessToken are separate values, each with its own setter.
     * Setting one leaves the others unchanged.
     */
    private String vcloudIMAccount;
    private String vcloudIMToken;
    private String ixvozaToken;
    /**
     * UpdataUserNameBean has a nickName field of the same name, but this class never reads that
     * bean.
     */
    private String nickName;
    private String avatar;
    /**
     * mobile is a string, so leading zeros and a plus sign are kept exactly as given.
     */
    private String mobile;
    private String userName;
    private String accessToken;
    private String wduserId;
    /**
     * hasSchool and schoolId are set independently, and nothing here ties a true hasSchool to a
     * non-null schoolId.
     */
    private boolean hasSchool;
    /**
     * needPerfectInfo and needPostpartumHealthQue are plain flags that this class stores but never
     * acts on.
     */
    private boolean needPerfectInfo;
    private boolean needPostpartumHealthQue;
    /**
     * schoolId is a string, not a number, so comparisons must use equals.
     */
    private String schoolId;
    private String realName;
    /**
     * needUpdate, needUpdatePass and needUpdateUserStatus start false and change only through
     * their setters.
     */
    private boolean needUpdate;
    private boolean needUpdatePass;
    private boolean needUpdateUserStatus;
    /**
     * oldUser defaults to false for a newly built object.
     */
    private boolean oldUser;

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getMenseStatus() {
        return menseStatus;
    }

    public void setMenseStatus(int menseStatus) {
        this.menseStatus = menseStatus;
    }

    public String getHxUid() {
        return hxUid;
    }

    public void setHxUid(String hxUid) {
        this.hxUid = hxUid;
    }

    public String getHxUname() {
        return hxUname;
    }

    public void setHxUname(String hxUname) {
        this.hxUname = hxUname;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public String getVcloudIMAccount() {
        return vcloudIMAccount;
    }

    public void setVcloudIMAccount(String vcloudIMAccount) {
        this.vcloudIMAccount = vcloudIMAccount;
    }

    public String getVcloudIMToken() {
        return vcloudIMToken;
    }

    public void setVcloudIMToken(String vcloudIMToken) {
        this.vcloudIMToken = vcloudIMToken;
    }

    public String getIxvozaToken() {
        return ixvozaToken;
    }

    public void setIxvozaToken(String ixvozaToken) {
        this.ixvozaToken = ixvozaToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getWduserId() {
        return wduserId;
    }

    public void setWduserId(String wduserId) {
        this.wduserId = wduserId;
    }

    /**
     * Boolean getters use the "is" prefix, which turns hasSchool into isHasSchool.
     */
    public boolean isHasSchool() {
        return hasSchool;
    }

    public void setHasSchool(boolean hasSchool) {
        this.hasSchool = hasSchool;
    }

    public boolean isNeedPerfectInfo() {
        return needPerfectInfo;
    }

    public void setNeedPerfectInfo(boolean needPerfectInfo) {
        this.needPerfectInfo = needPerfectInfo;
    }

    public boolean isNeedPostpartumHealthQue() {
        return needPostpartumHealthQue;
    }

    public void setNeedPostpartumHealthQue(boolean needPostpartumHealthQue) {
        this.needPostpartumHealthQue = needPostpartumHealthQue;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isNeedUpdatePass() {
        return needUpdatePass;
    }

    public void setNeedUpdatePass(boolean needUpdatePass) {
        this.needUpdatePass = needUpdatePass;
    }

    public boolean isNeedUpdateUserStatus() {
        return needUpdateUserStatus;
    }

    public void setNeedUpdateUserStatus(boolean needUpdateUserStatus) {
        this.needUpdateUserStatus = needUpdateUserStatus;
    }

    public boolean isOldUser() {
        return oldUser;
    }

    public void setOldUser(boolean oldUser) {
        this.oldUser = oldUser;
    }

    /**
     * Lists every field except userStatus and menseStatus. Strings are single-quoted and booleans
     * printed bare, for example hasSchool=true.
     */
    @Override
    public String toString() {
        return "WeiMaUser{" +
                "hxUid='" + hxUid + '\'' +
                ", hxUname='" + hxUname + '\'' +
                ", hxPwd='" + hxPwd + '\'' +
                ", vcloudIMAccount='" + vcloudIMAccount + '\'' +
                ", vcloudIMToken='" + vcloudIMToken + '\'' +
                ", ixvozaToken='" + ixvozaToken + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userName='" + userName + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", wduserId='" + wduserId + '\'' +
                ", hasSchool=" + hasSchool +
                ", needPerfectInfo=" + needPerfectInfo +
                ", needPostpartumHealthQue=" + needPostpartumHealthQue +
                ", schoolId='" + schoolId + '\'' +
                ", realName='" + realName + '\'' +
                ", needUpdate=" + needUpdate +
                ", needUpdatePass=" + needUpdatePass +
                ", needUpdateUserStatus=" + needUpdateUserStatus +
                ", oldUser=" + oldUser +
                '}';
    }
}
