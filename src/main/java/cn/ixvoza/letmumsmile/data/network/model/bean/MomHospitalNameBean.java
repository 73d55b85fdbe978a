/*
 * Holds a single String, archivesHospitalName, which the getter returns as last set, or null.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class MomHospitalNameBean {

    private String archivesHospitalName;

    public String getArchivesHospitalName() {
        return archivesHospitalName;
    }

    public void setArchivesHospitalName(String archivesHospitalName) {
        this.archivesHospitalName = archivesHospitalName;
    }
}
