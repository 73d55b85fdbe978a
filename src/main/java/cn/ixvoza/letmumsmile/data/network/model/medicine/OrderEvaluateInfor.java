package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** The evaluation of an inquiry order (inquiry/comment/getEvaluate); flag 1 means evaluated. */
public class OrderEvaluateInfor {
    private int flag;
    private String star;
    private String content;

    public int getFlag() {
        return flag;
    }

    public String getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }
}
