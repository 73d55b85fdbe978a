package cn.ixvoza.letmumsmile.ui.school.adapter;

/**
 * Held as a field by CourseDetailActivity, which never creates or calls it (location comes from
 * WeiMaBaseActivity).
 */
public class MyLocationListener {
}
