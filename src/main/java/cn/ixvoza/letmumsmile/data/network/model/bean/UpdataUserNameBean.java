/*
 * Wraps a single nickname string. The only declared constructor requires it, and setNickName can
 * replace it afterwards.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class UpdataUserNameBean {
    String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public UpdataUserNameBean(String nickName) {
        this.nickName = nickName;
    }
}
