/*
 * Bundles a mum course: the course itself as a CloudClassMomItem, its sections in deslist, and its
 * lecturers. Each section extends CloudCourseDto and lists wares that extend WareDto, each adding
 * a name and an attribute. index is an int position sent with the answer.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** A mum course (/school/live/course/mom/detail): the course, its sections and lecturers. */
public class MaMiCourseDetailBean {
    /**
     * An int, so an unfilled value reads as 0, which is also the first position of a list.
     */
    private int index;
    private CloudClassMainBean.CloudClassMomItem cloudCourseVo;
    private List<DeslistBean> deslist;
    /**
     * Lecturer entries are CloudCourseLectureDto, whose show flag can be toggled locally to expand
     * an intro.
     */
    private List<CloudCourseLectureDto> cloudCourseLectureDtoList;

    public int getIndex() {
        return index;
    }

    public CloudClassMainBean.CloudClassMomItem getCloudCourseVo() {
        return cloudCourseVo;
    }

    public List<DeslistBean> getDeslist() {
        return deslist;
    }

    public List<CloudCourseLectureDto> getCloudCourseLectureDtoList() {
        return cloudCourseLectureDtoList;
    }

    public static class DeslistBean extends CloudCourseDto {
        private List<WareDtoListBean> wareDtoList;

        public List<WareDtoListBean> getWareDtoList() {
            return wareDtoList;
        }

        public static class WareDtoListBean extends WareDto {
            private String wareName;
            private String wareAttr;

            public String getWareName() {
                return wareName;
            }

            public String getWareAttr() {
                return wareAttr;
            }
        }
    }
}
