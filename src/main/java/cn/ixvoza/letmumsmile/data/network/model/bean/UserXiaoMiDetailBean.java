/*
 * Holds a single miAccount string, read and written through its getter and setter.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class UserXiaoMiDetailBean {

    private String miAccount;

    public String getMiAccount() {
        return miAccount;
    }

    public void setMiAccount(String miAccount) {
        this.miAccount = miAccount;
    }
}
