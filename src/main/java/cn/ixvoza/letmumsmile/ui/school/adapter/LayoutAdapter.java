package cn.ixvoza.letmumsmile.ui.school.adapter;

/**
 * Held as a field by CourseDetailActivity, which never creates or calls it (its pages use the
 * activity's own pager adapter).
 */
public class LayoutAdapter {
}
