/*
 * Holds a drawable resource id paired with a display name for one list entry.
 */
package cn.ixvoza.letmumsmile.ui.home;

public class IconAndName {
    public int icon;
    public String name;

    public IconAndName() {

    }

    public IconAndName(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
