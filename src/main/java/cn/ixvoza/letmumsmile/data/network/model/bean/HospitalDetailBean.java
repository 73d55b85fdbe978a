/*
 * Describes a hospital's classroom: its name, level, intro, a gallery of image URLs and its
 * lecturers.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** A hospital's classroom detail (clazz getHospitalDetail). */
public class HospitalDetailBean {
    private String schoolName;
    private String schoolLevel;
    private String schoolIntro;
    private List<String> imgList;
    private List<LecturerListBean> lecturerList;

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolLevel() {
        return schoolLevel;
    }

    public String getSchoolIntro() {
        return schoolIntro;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<LecturerListBean> getLecturerList() {
        return lecturerList;
    }

    /**
     * Adds nothing. It reuses all the lecturer fields of CourseDetailBean.LecturerListBean under a
     * type that belongs to this answer.
     */
    public static class LecturerListBean extends CourseDetailBean.LecturerListBean {
    }
}
