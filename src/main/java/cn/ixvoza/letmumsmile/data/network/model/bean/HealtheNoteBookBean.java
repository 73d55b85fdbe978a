package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One entry of the health handbook (/cms/knowledge/list). */
public class HealtheNoteBookBean {
    private String categoryName;
    private String content;

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }
}
