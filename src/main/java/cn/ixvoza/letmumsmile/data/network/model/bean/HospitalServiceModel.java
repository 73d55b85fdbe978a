/*
 * Built locally through its constructor, with all five values given at once. setUsable changes
 * only usable, so a tile can switch between its two icons without being rebuilt.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One service tile of a hospital page: icons for usable and unusable, name, description, usable. */
public class HospitalServiceModel {
    /**
     * icon goes with usable true and unUsableIcon with usable false. Both are plain int ids.
     */
    private int icon;
    private int unUsableIcon;
    private String name;
    private String desc;
    private boolean usable;

    public HospitalServiceModel(int icon, int unUsableIcon, String name, String desc, boolean usable) {
        this.icon = icon;
        this.unUsableIcon = unUsableIcon;
        this.name = name;
        this.desc = desc;
        this.usable = usable;
    }

    public int getIcon() {
        return icon;
    }

    public int getUnUsableIcon() {
        return unUsableIcon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isUsable() {
        return usable;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }
}
