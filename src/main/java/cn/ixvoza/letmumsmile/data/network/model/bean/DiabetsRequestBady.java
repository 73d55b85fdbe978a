/*
 * Bundles the same eight reading fields as DiabetesInforBean, fasting through threeHour each with
 * its Other partner, but without pid, userId or timestamps, so it carries only the values
 * themselves. Each setter stores its String as given and each getter returns it, with null for any
 * field never set.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/**
 * 糖耐量实验
 *
 */
public class DiabetsRequestBady {

    private String fasting;
    private String fastingOther;
    private String oneHour;
    private String oneHourOther;
    private String threeHour;


    /**
     * The two-hour pair and threeHourOther are declared after threeHour and their accessors come
     * first, but field and method order has no effect; all eight fields behave the same way.
     */
    private String twoHour;
    private String twoHourOther;

    private String threeHourOther;

    public String getTwoHour() {
        return twoHour;
    }

    public void setTwoHour(String twoHour) {
        this.twoHour = twoHour;
    }

    public String getTwoHourOther() {
        return twoHourOther;
    }

    public void setTwoHourOther(String twoHourOther) {
        this.twoHourOther = twoHourOther;
    }

    public String getThreeHourOther() {
        return threeHourOther;
    }

    public void setThreeHourOther(String threeHourOther) {
        this.threeHourOther = threeHourOther;
    }

    public String getFasting() {
        return fasting;
    }

    public void setFasting(String fasting) {
        this.fasting = fasting;
    }

    public String getFastingOther() {
        return fastingOther;
    }

    public void setFastingOther(String fastingOther) {
        this.fastingOther = fastingOther;
    }

    public String getOneHour() {
        return oneHour;
    }

    public void setOneHour(String oneHour) {
        this.oneHour = oneHour;
    }

    public String getOneHourOther() {
        return oneHourOther;
    }

    public void setOneHourOther(String oneHourOther) {
        this.oneHourOther = oneHourOther;
    }

    public String getThreeHour() {
        return threeHour;
    }

    public void setThreeHour(String threeHour) {
        this.threeHour = threeHour;
    }
}
