/*
 * Holds two counts, enterforNum and signinNum, plus a list of DataBean entries, each an avatar
 * string with an int signFlag.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.ArrayList;

public class UserSingBean {

    private int enterforNum;
    private int signinNum;
    /**
     * Stays null until setData is called. getData returns the stored list itself, so changes made
     * through it alter this object.
     */
    private ArrayList<DataBean> data;

    public int getEnterforNum() {
        return enterforNum;
    }

    public void setEnterforNum(int enterforNum) {
        this.enterforNum = enterforNum;
    }

    public int getSigninNum() {
        return signinNum;
    }

    public void setSigninNum(int signinNum) {
        this.signinNum = signinNum;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so entries can be created without an outer UserSingBean.
     */
    public static class DataBean {

        private String avatar;
        private int signFlag;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(int signFlag) {
            this.signFlag = signFlag;
        }
    }
}
