/*
 * One page of the user's courses: totalPage bounds the paging and each row is a scheduled course.
 * A row mixes the text flag isTest with the boolean over, so the two are checked differently. This
 * ListBean resembles CourseListModel.ListBean but is a separate class, so a change to one does not
 * carry to the other.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** The user's classroom courses (api/v1/school/center.do). */
public class MyCourseListBean {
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
        private String gestationalType;
        private String lecturerName;
        private String serviceTime;
        private String isTest;
        /**
         * A boolean, so an unfilled value reads as false.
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

        public String getIsTest() {
            return isTest;
        }

        public boolean isOver() {
            return over;
        }
    }
}
