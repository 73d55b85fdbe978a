/*
 * Holds one expert course's detail as a single object: the course record, its ware list, its
 * lecture list, a live channel and a long named now. ExpertDetailModel.getExpertCourseDetail
 * yields it inside an HttpResult, and the presenter passes it whole to the view.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail;

import cn.ixvoza.letmumsmile.data.network.model.bean.CloudCourseDto;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudCourseLectureDto;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveChannel;
import cn.ixvoza.letmumsmile.data.network.model.bean.WareDto;

import java.util.List;

public class ExpertCourseDetaiBean {
    private CloudCourseDto cloudCourseDto;
    private List<WareDto> wareDtoList;
    private List<CloudCourseLectureDto> cloudCourseLectureDtoList;
    private LiveChannel liveChannel;
    /**
     * This is a primitive long, so it reads 0 until set, while the four reference fields read
     * null.
     */
    private long now;

    public CloudCourseDto getCloudCourseDto() {
        return cloudCourseDto;
    }

    public void setCloudCourseDto(CloudCourseDto cloudCourseDto) {
        this.cloudCourseDto = cloudCourseDto;
    }

    /**
     * The getters return the stored list itself with no copy, so changes made by one caller are
     * seen by every other holder of this bean.
     */
    public List<WareDto> getWareDtoList() {
        return wareDtoList;
    }

    public void setWareDtoList(List<WareDto> wareDtoList) {
        this.wareDtoList = wareDtoList;
    }

    public List<CloudCourseLectureDto> getCloudCourseLectureDtoList() {
        return cloudCourseLectureDtoList;
    }

    public void setCloudCourseLectureDtoList(List<CloudCourseLectureDto> cloudCourseLectureDtoList) {
        this.cloudCourseLectureDtoList = cloudCourseLectureDtoList;
    }

    public LiveChannel getLiveChannel() {
        return liveChannel;
    }

    public void setLiveChannel(LiveChannel liveChannel) {
        this.liveChannel = liveChannel;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }
}
