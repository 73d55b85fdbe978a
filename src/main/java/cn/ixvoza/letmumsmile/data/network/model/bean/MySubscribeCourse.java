/*
 * Holds one booked course as read-only data: each field has only a getter, and no code in the
 * class assigns it.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** A course the user booked (clazz getMySubsribeCourse). */
public class MySubscribeCourse {
    private String scheduleId;
    private String courseName;
    private String gestationalType;
    private String lecturerName;
    private String serviceTime;
    /**
     * Unset, startTime reads 0; as a long it can hold values beyond the int range.
     */
    private long startTime;
    /**
     * over defaults to false when it is not set, and its getter uses the is-prefix naming for
     * booleans.
     */
    private boolean over;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getGestationalType() {
        return gestationalType;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isOver() {
        return over;
    }
}
