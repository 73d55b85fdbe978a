/*
 * Holds one knowledge entry's category name and content as getter-only strings, each null until
 * filled.
 */
package cn.ixvoza.letmumsmile.data.network.model.home;

/** One pregnancy knowledge entry (cms/knowledge/local_list). */
public class Knowledge {
    private String categoryName;
    private String content;

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }
}
