/*
 * Holds pregnancy details: userEdc as a long, a pregnancy count as an int, and pregnancyWeight and
 * archivesHos as strings. It has plain getters and setters and no checks.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class YunYu {


    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    private long userEdc;
    private int pregnantNum;
    private String pregnancyWeight;
    private String archivesHos;

    public long getUserEdc() {
        return userEdc;
    }

    public void setUserEdc(long userEdc) {
        this.userEdc = userEdc;
    }

    public int getPregnantNum() {
        return pregnantNum;
    }

    public void setPregnantNum(int pregnantNum) {
        this.pregnantNum = pregnantNum;
    }

    public String getPregnancyWeight() {
        return pregnancyWeight;
    }

    public void setPregnancyWeight(String pregnancyWeight) {
        this.pregnancyWeight = pregnancyWeight;
    }

    public String getArchivesHos() {
        return archivesHos;
    }

    public void setArchivesHos(String archivesHos) {
        this.archivesHos = archivesHos;
    }
}
