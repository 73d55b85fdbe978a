/*
 * One top-level department. Its pid is the value the second-level department path takes, and
 * deptName labels it.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** A hospital's first-level department (/inquiry/hosDeptDoc/dept/{hosid}). */
public class HospitalKeShiLevelOne {
    private String pid;
    private String deptName;

    public String getPid() {
        return pid;
    }

    public String getDeptName() {
        return deptName;
    }
}
