/*
 * Holds one course entry as getter-only values and is the base type for the study course page
 * entry, which adds nothing to it.
 */
package cn.ixvoza.letmumsmile.data.network.model.me;

/** One course of the user's study or collection list. */
public class AddlearnBean {
    private String courseId;
    private int courseType;
    private String name;
    private long createTime;

    public String getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }
}
