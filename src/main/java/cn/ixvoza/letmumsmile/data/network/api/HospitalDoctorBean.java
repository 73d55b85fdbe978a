/*
 * Holds one page of doctors. The paging fields come from the generic PageBean base, typed here to
 * ListBean, and each ListBean carries one doctor's display fields. Nothing is computed, and every
 * getter returns its field unchanged.
 */
package cn.ixvoza.letmumsmile.data.network.api;

import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

/** One page of a hospital department's doctors (/inquiry/hosDeptDoc/doc). */
public class HospitalDoctorBean extends PageBean<HospitalDoctorBean.ListBean> {
    /**
     * One doctor row. diagnosisNum and star are ints, so an unfilled value reads as 0 rather than
     * null.
     */
    public static class ListBean {
        private String doctorName;
        private String levelName;
        private String photo;
        private String hosName;
        private String deptName;
        private int diagnosisNum;
        private int star;

        public String getDoctorName() {
            return doctorName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getHosName() {
            return hosName;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getDiagnosisNum() {
            return diagnosisNum;
        }

        public int getStar() {
            return star;
        }
    }
}
