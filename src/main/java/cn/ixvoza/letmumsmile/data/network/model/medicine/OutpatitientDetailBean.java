/*
 * Holds one outpatient service's name, logo, count, keyword and introduction as getter-only data.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** An outpatient service (/inquiry/outpatient/query). */
public class OutpatitientDetailBean {
    private String name;
    private String logo;
    private int allNum;
    private String keyword;
    private String introduction;
    /**
     * flag is a boolean read through isFlag; it defaults to false when it is not set.
     */
    private boolean flag;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getAllNum() {
        return allNum;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getIntroduction() {
        return introduction;
    }

    public boolean isFlag() {
        return flag;
    }
}
