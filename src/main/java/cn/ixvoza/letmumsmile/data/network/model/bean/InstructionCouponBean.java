package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One question of the coupon instructions (coupon/instruction); select is the local expanded state. */
public class InstructionCouponBean {
    private String topic;
    private String content;
    private boolean select;

    public String getTopic() {
        return topic;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
