/*
 * Wraps a single birth string. The only declared constructor takes that value, so there is no
 * no-argument constructor.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class UpdataUserBirthdayBean {
    String birth;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public UpdataUserBirthdayBean(String birth) {
        this.birth = birth;
    }
}
