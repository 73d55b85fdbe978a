/*
 * Carries one article's text and counters read-only. No field has a setter, so a screen that
 * toggles the like must keep the new state elsewhere.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One article's detail (/cms/acticle/detail); like is 1 when the user liked it. */
public class ArticleDetailBean {
    private String title;
    private String subTitle;
    private String content;
    private int readNum;
    private int likeNum;
    /**
     * An int flag rather than a boolean, so an unfilled value reads as 0.
     */
    private int like;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getLike() {
        return like;
    }
}
