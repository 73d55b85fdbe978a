/*
 * Holds a hospital's profile, address parts, phone, coordinates and service list, read-only. The
 * address is split into province, city, county and addr, so a caller that needs one full line
 * joins them itself. schoolId links the hospital to its classroom, and hosServiceVos names the
 * services it offers.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** A hospital's detail (/inquiry/home/hosDetail) with the services it offers. */
public class HospitalDetailModel {
    private String hosName;
    private String level;
    private String photo;
    private String intro;
    /**
     * An int counter, so an unfilled value reads as 0.
     */
    private int birthNum;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String addr;
    private String tel;
    /**
     * The coordinates are doubles, so an unfilled pair reads as 0.0, 0.0 rather than null.
     */
    private double longitude;
    private double latitude;
    private String schoolId;
    private List<HosServiceVosBean> hosServiceVos;

    public String getHosName() {
        return hosName;
    }

    public String getLevel() {
        return level;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIntro() {
        return intro;
    }

    public int getBirthNum() {
        return birthNum;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddr() {
        return addr;
    }

    public String getTel() {
        return tel;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public List<HosServiceVosBean> getHosServiceVos() {
        return hosServiceVos;
    }

    /**
     * One service, carrying only its name.
     */
    public static class HosServiceVosBean {
        private String serviceName;

        public String getServiceName() {
            return serviceName;
        }
    }
}
