/*
 * Splits the cloud classroom home into two lists, one per course kind. Both item classes extend
 * CloudCourseDto, so the shared course fields live there and each subclass adds only what its card
 * shows. Either getter returns null if that list was never filled.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** Cloud classroom home (/school/live/course/list): expert and mum courses. */
public class CloudClassMainBean {
    private List<CloudClassExpertItem> expertList;
    private List<CloudClassMomItem> momList;

    public List<CloudClassExpertItem> getExpertList() {
        return expertList;
    }

    public List<CloudClassMomItem> getMomList() {
        return momList;
    }

    /**
     * Adds lecturer and hospital fields on top of the shared course fields.
     */
    public static class CloudClassExpertItem extends CloudCourseDto {
        private String lecturerName;
        private String lecturerTitle;
        private String lecturerPhoto;
        private String hosName;

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerTitle() {
            return lecturerTitle;
        }

        public String getLecturerPhoto() {
            return lecturerPhoto;
        }

        public String getHosName() {
            return hosName;
        }
    }

    /**
     * Adds only a picture URL. MaMiCourseDetailBean reuses this class for the course it describes.
     */
    public static class CloudClassMomItem extends CloudCourseDto {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
