/*
 * Holds a single int, hasRealName, which reads 0 until setHasRealName stores a value.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class HasNameBean {

    private int hasRealName;

    public int getHasRealName() {
        return hasRealName;
    }

    public void setHasRealName(int hasRealName) {
        this.hasRealName = hasRealName;
    }
}
