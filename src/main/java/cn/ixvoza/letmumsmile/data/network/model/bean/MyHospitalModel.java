/*
 * Summarises the user's hospital: id, name, level, birth count, a ready-made distance text, an
 * image and the services it offers. distanceStr arrives formatted, so nothing here computes a
 * distance. Each service carries only its name.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** The user's hospital of record (/inquiry/home/getMyCardHos). */
public class MyHospitalModel {
    private String hosId;
    private String hosName;
    private String level;
    private int birthNum;
    /**
     * Text, not a number, so sorting by distance needs parsing first.
     */
    private String distanceStr;
    private String img;
    private List<HosServicesBean> hosServices;

    public String getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getLevel() {
        return level;
    }

    public int getBirthNum() {
        return birthNum;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getImg() {
        return img;
    }

    public List<HosServicesBean> getHosServices() {
        return hosServices;
    }

    public static class HosServicesBean {
        private String serviceNameCh;

        public String getServiceNameCh() {
            return serviceNameCh;
        }
    }
}
