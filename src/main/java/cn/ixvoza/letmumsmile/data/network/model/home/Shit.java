/*
 * Fixed display row: every instance reports time 13:00, the label 正常 and a drawable resource id,
 * and it has no setters to change them.
 */
package cn.ixvoza.letmumsmile.data.network.model.home;

import cn.ixvoza.letmumsmile.R;

public class Shit {

    /**
     * time : 13:00
     * normal : 正常
     * color : R.drawable.shit_yello_small
     */

    private String time = "13:00";
    private String normal = "正常";
    private int color = R.drawable.shit_yello_small;

    public String getTime() {
        return time;
    }

    public String getNormal() {
        return normal;
    }

    public int getColor() {
        return color;
    }
}
