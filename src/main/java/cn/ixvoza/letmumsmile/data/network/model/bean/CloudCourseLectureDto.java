package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One lecturer of a cloud course; show is the local expanded state of the intro. */
public class CloudCourseLectureDto {
    private String doctorName;
    private String doctorTitle;
    private String doctorIntro;
    private String doctorPhoto;
    private boolean show;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDoctorIntro() {
        return doctorIntro;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
