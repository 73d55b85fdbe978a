/*
 * Holds one list entry of an article, read-only. It is Serializable and all its fields are
 * Strings, so the whole entry can travel as a serializable extra between screens.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.io.Serializable;

/** One article of the deep-reading list (/cms/acticle/list). */
public class ArticleListBean implements Serializable {
    private String articleId;
    private String title;
    private String subTitle;
    private String img;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImg() {
        return img;
    }
}
