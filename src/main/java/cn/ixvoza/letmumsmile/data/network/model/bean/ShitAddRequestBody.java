/*
 * The request body for adding one stool entry for a baby: int codes for type and colour, an image
 * address, a remark and a start time.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class ShitAddRequestBody {
    /**
     * The fields are package-private, so code in this package can set them without the setters.
     * The int and long fields default to 0 when left unset.
     */
    int babyId;//宝宝id
    int shitType;//大便类型
    int shitColor;//大便颜色
    String img;//图片地址
    String remark;//备注
    long beginTime;//开始时间

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public int getShitType() {
        return shitType;
    }

    public void setShitType(int shitType) {
        this.shitType = shitType;
    }

    public int getShitColor() {
        return shitColor;
    }

    public void setShitColor(int shitColor) {
        this.shitColor = shitColor;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }
}
