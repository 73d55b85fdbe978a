/*
 * Holds one course airing today as getter-only data; nothing in the class assigns a field, so
 * unset values stay null or 0.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** A course on air today (/school/live/course/recentCourse). */
public class TodaySpeakBean {
    private String courseId;
    private int courseType;
    private String photo;
    private String doctorName;
    private String courseName;
    private String titleName;
    private String hosName;
    /**
     * status is a bare int code; an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int status;
    /**
     * startTime is a number while lastingTime below is text, so working out an end time needs
     * lastingTime parsed first.
     */
    private long startTime;
    private String lastingTime;

    public String getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getHosName() {
        return hosName;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLastingTime() {
        return lastingTime;
    }
}
