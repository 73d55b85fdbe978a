/*
 * Holds an IM account and token as two mutable strings with getters and setters; nothing checks
 * them, so either stays null until it is set.
 */
package cn.ixvoza.letmumsmile.ui.live.bean;

public class LiveAccountBean {
    private String vcloudIMAccount;
    private String vcloudIMToken;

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
}
