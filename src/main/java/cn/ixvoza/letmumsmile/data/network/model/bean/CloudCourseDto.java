/*
 * Carries one course record as plain mutable fields, each with its own getter and setter:
 * identifiers, display text, integer status flags, two parallel price forms and a long time value.
 * No method reads or changes any field but its own, so nothing validates, converts or links
 * values. Ints and the long start at 0 and Strings at null until a setter runs.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class CloudCourseDto {

    private int desPid;
    private String stage;
    /**
     * The int id and the String courseId sit side by side as separate values; setting one never
     * touches the other, so code that needs both must set both.
     */
    private int id;
    private String courseId;
    private String name;
    private String coursePic;
    private String intro;
    private String liveMode;
    private String nature;
    private String form;
    private String lastingTime;
    /**
     * The accessors keep this exact spelling, getLablel and setLablel, so renaming the field means
     * changing both methods with it.
     */
    private String lablel;
    /**
     * liveStatus and the three is-prefixed fields below are plain ints, not booleans; the class
     * gives no meaning to their values, and an unset one reads 0.
     */
    private int liveStatus;
    private String playUrl;
    private int isBuy;
    private int isStudy;
    private int isCollect;
    /**
     * These int prices exist alongside the String nowPrice and oldPrice further down; no code here
     * converts between the two forms or keeps them equal, so a price updated in one form stays
     * stale in the other.
     */
    private int courseNowPrice;
    private int courseOldPrice;
    private String wareType;


    private int type;

    private String summary;

    /**
     * liveLong and lastingTime are both Strings, independent of each other and of the long time
     * field.
     */
    private String liveLong;

    /**
     * time is a long, so unlike the String lastingTime and liveLong it can be compared
     * numerically; it reads 0 when never set.
     */
    private long time;
    private String nowPrice;
    private String oldPrice;

    public int getDesPid() {
        return desPid;
    }

    public void setDesPid(int desPid) {
        this.desPid = desPid;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLiveMode() {
        return liveMode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLiveMode(String liveMode) {
        this.liveMode = liveMode;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getLastingTime() {
        return lastingTime;
    }

    public void setLastingTime(String lastingTime) {
        this.lastingTime = lastingTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsStudy() {
        return isStudy;
    }

    public void setIsStudy(int isStudy) {
        this.isStudy = isStudy;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCourseNowPrice() {
        return courseNowPrice;
    }

    public void setCourseNowPrice(int courseNowPrice) {
        this.courseNowPrice = courseNowPrice;
    }

    public int getCourseOldPrice() {
        return courseOldPrice;
    }

    public void setCourseOldPrice(int courseOldPrice) {
        this.courseOldPrice = courseOldPrice;
    }

    public String getWareType() {
        return wareType;
    }

    public void setWareType(String wareType) {
        this.wareType = wareType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLablel() {
        return lablel;
    }

    public void setLablel(String lablel) {
        this.lablel = lablel;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLiveLong() {
        return liveLong;
    }

    public void setLiveLong(String liveLong) {
        this.liveLong = liveLong;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }
}
