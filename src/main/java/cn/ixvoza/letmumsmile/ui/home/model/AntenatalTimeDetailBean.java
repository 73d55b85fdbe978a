/*
 * Read-only holder of one antenatal check: there are no setters, so the values come only from
 * whatever fills the private fields directly.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

/** One antenatal check (tools/inspection/detail); item, target and tips are HTML. */
public class AntenatalTimeDetailBean {
    private int gestational;
    private String focus;
    private String target;
    private String item;
    private String tips;

    public int getGestational() {
        return gestational;
    }

    public String getFocus() {
        return focus;
    }

    public String getTarget() {
        return target;
    }

    public String getItem() {
        return item;
    }

    public String getTips() {
        return tips;
    }
}
