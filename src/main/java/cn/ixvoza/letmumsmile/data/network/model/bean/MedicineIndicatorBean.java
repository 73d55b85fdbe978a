/*
 * One category tab: a code, a name and a picture, plus two booleans. name is the only field with a
 * setter, so a screen can relabel a tab. getFlag uses get rather than is.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One inquiry category tab (/inquiry/category/getCategory). */
public class MedicineIndicatorBean {
    private String code;
    private String name;
    private String pic;
    /**
     * Both booleans read false when unfilled.
     */
    private boolean flag;
    private boolean visible;

    public boolean getFlag() {
        return flag;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public boolean isVisible() {
        return visible;
    }
}
