/*
 * Adds jumpType, status, two redirect URLs, restDay and serviceDescription to the fields of
 * CouponBaseBean, each with a plain getter and setter.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class MyCouponBean extends CouponBaseBean {

    /**
     * jumpType is an int that reads 0 until set; nothing in this class uses it to choose between
     * webRedirectUrl and appRedirectUrl.
     */
    private int jumpType;

    private String status;

    private String webRedirectUrl;
    private String appRedirectUrl;

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWebRedirectUrl() {
        return webRedirectUrl;
    }

    public void setWebRedirectUrl(String webRedirectUrl) {
        this.webRedirectUrl = webRedirectUrl;
    }

    public String getAppRedirectUrl() {
        return appRedirectUrl;
    }

    public void setAppRedirectUrl(String appRedirectUrl) {
        this.appRedirectUrl = appRedirectUrl;
    }

    /**
     * restDay and serviceDescription are declared beside their accessors but behave like the other
     * fields.
     */
    private int restDay;

    public int getRestDay() {
        return restDay;
    }

    public void setRestDay(int restDay) {
        this.restDay = restDay;
    }

    private String serviceDescription;

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }
}
