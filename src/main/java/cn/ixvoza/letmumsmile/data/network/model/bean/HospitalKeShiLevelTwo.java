/*
 * One sub-department, tied to its parent by parentId and to its hospital by hosId.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** A second-level department (/inquiry/hosDeptDoc/dept/second/{pid}) with its doctor count. */
public class HospitalKeShiLevelTwo {
    private String deptId;
    private String parentId;
    private String hosId;
    private String deptName;
    /**
     * The doctor count arrives as a String, not an int, so callers parse it before any arithmetic.
     */
    private String count;

    public String getDeptId() {
        return deptId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getHosId() {
        return hosId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getCount() {
        return count;
    }
}
