/*
 * Read-only holder of a single nappy record, with type and colour already given as display text
 * and no setters.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

/** One nappy record (tools/shit/getShitRecord); beginTime is a millisecond time. */
public class ShitDettailBean {
    private long beginTime;
    private String shitTypeStr;
    private String shitColorStr;
    private String remark;
    private String img;

    public long getBeginTime() {
        return beginTime;
    }

    public String getShitTypeStr() {
        return shitTypeStr;
    }

    public String getShitColorStr() {
        return shitColorStr;
    }

    public String getRemark() {
        return remark;
    }

    public String getImg() {
        return img;
    }
}
