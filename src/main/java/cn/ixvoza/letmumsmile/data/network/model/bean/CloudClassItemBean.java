package cn.ixvoza.letmumsmile.data.network.model.bean;

/** Expert course entries of the cloud classroom. */
public class CloudClassItemBean {
    public static class ExpertCourseBean {
    }
}
