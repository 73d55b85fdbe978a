/*
 * Builds the area to post: callers set names and codes for province, city and county, and only the
 * three names can be read back through getters.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** The area posted to /User/Location/Save. */
public class UpdataLocationRequest {
    private String province;
    /**
     * Each code field has a setter but no getter, so after an area is filled in only its names are
     * readable from this class; a code never set stays null.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String county;
    private String countyCode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }
}
