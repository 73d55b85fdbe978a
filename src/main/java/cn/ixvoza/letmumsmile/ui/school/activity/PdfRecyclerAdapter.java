package cn.ixvoza.letmumsmile.ui.school.activity;

/**
 * Held as a field by CourseDetailActivity, which never creates or calls it (its wares are shown by
 * other adapters).
 */
public class PdfRecyclerAdapter {
}
