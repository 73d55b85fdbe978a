/*
 * Bundles everything a course detail page shows: the schedule, the lecturers, enrolment counts
 * with attendee avatars, and the courseware. Each part is a nested static class with getters only.
 * Any part or list can be null when it was never filled, so callers check before use.
 * HospitalDetailBean reuses LecturerListBean by subclassing it.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** Detail of a classroom course (clazz getCourseDetail). */
public class CourseDetailBean {
    /**
     * Core facts of the course, and the holder of its state flags status, over, isTest and
     * isFaver.
     */
    private CourseScheduleVoBean courseScheduleVo;
    private List<LecturerListBean> lecturerList;
    private UserEnterForRspBean userEnterForRsp;
    private List<WareListBean> wareList;

    public CourseScheduleVoBean getCourseScheduleVo() {
        return courseScheduleVo;
    }

    public List<LecturerListBean> getLecturerList() {
        return lecturerList;
    }

    public UserEnterForRspBean getUserEnterForRsp() {
        return userEnterForRsp;
    }

    public List<WareListBean> getWareList() {
        return wareList;
    }

    /**
     * Most schedule values are Strings, including the flags isTest and isFaver, so checks on them
     * compare text rather than booleans.
     */
    public static class CourseScheduleVoBean {
        private String courseId;
        private String courseName;
        private String courseIntro;
        private String gestationalType;
        private String serviceTime;
        private String serviceAddr;
        private String schoolPhoto;
        /**
         * A long, unlike the String serviceTime, so it can be compared numerically. Its unit is
         * not fixed here.
         */
        private long startTime;
        private String status;
        /**
         * The only boolean state flag in this class. status is kept separately as text.
         */
        private boolean over;
        private String isTest;
        private String isFaver;
        /**
         * An int counter, so an unfilled value reads as 0.
         */
        private int faverNum;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseIntro() {
            return courseIntro;
        }

        public String getGestationalType() {
            return gestationalType;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getServiceAddr() {
            return serviceAddr;
        }

        public String getSchoolPhoto() {
            return schoolPhoto;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public boolean isOver() {
            return over;
        }

        public String getIsTest() {
            return isTest;
        }

        public String getIsFaver() {
            return isFaver;
        }

        public int getFaverNum() {
            return faverNum;
        }
    }

    /**
     * One lecturer's name, level, intro and photo. HospitalDetailBean.LecturerListBean subclasses
     * it, so a field added here appears in both answers.
     */
    public static class LecturerListBean {
        private String lecturerName;
        private String lecturerLevel;
        private String lecturerIntro;
        private String photo;

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerLevel() {
            return lecturerLevel;
        }

        public String getLecturerIntro() {
            return lecturerIntro;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * Enrolment summary: two counts plus data, a list of attendee entries.
     */
    public static class UserEnterForRspBean {
        private int enterforNum;
        private int signinNum;
        private List<DataBean> data;

        public int getEnterforNum() {
            return enterforNum;
        }

        public int getSigninNum() {
            return signinNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One attendee, carrying only an avatar.
         */
        public static class DataBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }

    /**
     * One piece of courseware. type tells its kind apart, and photo and srcUrl hold its image and
     * source.
     */
    public static class WareListBean {
        private String type;
        private boolean hasFenmian;
        private String photo;
        private String srcUrl;
        /**
         * A list, so one ware can carry several URLs.
         */
        private List<String> wareUrl;

        public String getType() {
            return type;
        }

        public boolean isHasFenmian() {
            return hasFenmian;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSrcUrl() {
            return srcUrl;
        }

        public List<String> getWareUrl() {
            return wareUrl;
        }
    }
}
