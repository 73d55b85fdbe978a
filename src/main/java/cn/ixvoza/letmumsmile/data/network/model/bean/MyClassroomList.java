/*
 * Wraps one page of classrooms in a page object: totalPage bounds the paging and list holds the
 * rows. The nested PageBean is separate from the generic PageBean of the same package, so
 * references must pick the intended one.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** The specialist classroom list (clazz getHospitalList): one page. */
public class MyClassroomList {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String schoolId;
            private String name;
            private String schoolAddr;
            /**
             * A text flag, not a boolean, marking whether this classroom is the user's own.
             */
            private String isMySchool;

            public String getSchoolId() {
                return schoolId;
            }

            public String getName() {
                return name;
            }

            public String getSchoolAddr() {
                return schoolAddr;
            }

            public String getIsMySchool() {
                return isMySchool;
            }
        }
    }
}
