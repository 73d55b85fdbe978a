/*
 * Holds one service of a list as six getter-only strings, each null until filled.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** An outpatient service of a list (/inquiry/outpatientInfo/getOutpatientInfos). */
public class OutpatitientListBean {
    /**
     * code and categoryCode are separate ids kept side by side; nothing here links one to the
     * other.
     */
    private String code;
    private String categoryCode;
    private String name;
    private String subtitle;
    private String keyword;
    private String logo;

    public String getCode() {
        return code;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLogo() {
        return logo;
    }
}
