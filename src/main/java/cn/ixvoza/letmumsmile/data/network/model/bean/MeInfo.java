/*
 * Holds one name–value pair plus six boolean flags that callers set to mark how the entry is
 * treated. It is Serializable, so instances can be written out with standard Java serialization.
 * No method links the flags to each other or to the pair.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.io.Serializable;

public class MeInfo implements Serializable {

    private String name;
    private String value;

    private boolean isneed = false;

    private boolean isTopGary = false;
    private boolean isBottom = false;

    /**
     * isEdit is the only flag that starts true; all the others start false.
     */
    private boolean isEdit = true;

    private boolean isNormalHistoryList = false;

    private boolean isGestationHistoryList = false;

    public MeInfo() {
    }

    public MeInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean isNormalHistoryList() {
        return isNormalHistoryList;
    }

    public void setNormalHistoryList(boolean normalHistoryList) {
        isNormalHistoryList = normalHistoryList;
    }

    public boolean isGestationHistoryList() {
        return isGestationHistoryList;
    }

    public void setGestationHistoryList(boolean gestationHistoryList) {
        isGestationHistoryList = gestationHistoryList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isTopGary() {
        return isTopGary;
    }

    public void setTopGary(boolean topGary) {
        isTopGary = topGary;
    }

    /**
     * The getter is isneed() while the setter is setIsneed, so the pair does not follow the usual
     * isX and setX naming.
     */
    public boolean isneed() {
        return isneed;
    }

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setIsneed(boolean isneed) {
        this.isneed = isneed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Only name and value appear in the output and the flags are left out, so two entries with
        // different flags can print identically.
        return "MeInfo{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
