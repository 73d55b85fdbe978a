/*
 * Describes one ware item: an int pid and five strings for id, type, URL, name and attributes. It
 * has plain getters and setters and no checks.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/**
 * FileName: Ware
 */

public class Ware {

    /**
     * pid is a primitive int, so a missing value reads as 0. YuEr also declares an int pid field.
     */
    private int pid;
    /**
     * wareId is a string here, unlike the int pid.
     */
    private String wareId;
    private String wareType;
    private String wareUrl;
    private String wareName;
    private String wareAttr;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getWareType() {
        return wareType;
    }

    public void setWareType(String wareType) {
        this.wareType = wareType;
    }

    public String getWareUrl() {
        return wareUrl;
    }

    public void setWareUrl(String wareUrl) {
        this.wareUrl = wareUrl;
    }

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public String getWareAttr() {
        return wareAttr;
    }

    public void setWareAttr(String wareAttr) {
        this.wareAttr = wareAttr;
    }
}
