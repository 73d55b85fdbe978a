/*
 * One page of a classroom's courses. totalPage tells callers whether another page can be
 * requested, and list holds the rows. Each row's date arrives already split into month, day and
 * week Strings, so a row can be shown without parsing serviceTime.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** Page of a classroom's courses (clazz getCourseList). */
public class CourseListModel {
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String scheduleId;
        private String courseName;
        private String lecturerName;
        private String gestationalType;
        private String serviceTime;
        /**
         * These three arrive as ready-made text, and nothing here derives them from serviceTime.
         */
        private String month;
        private String day;
        private String week;

        public String getScheduleId() {
            return scheduleId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getGestationalType() {
            return gestationalType;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getWeek() {
            return week;
        }
    }
}
