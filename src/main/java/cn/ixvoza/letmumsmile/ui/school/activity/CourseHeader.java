/*
 * Provides the pull-to-refresh header for the course detail screen. It inflates course_header into
 * the container it is given and logs the pre-drag, start and finish events. The drop-animation and
 * limit callbacks do nothing.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.BaseHeader;
import cn.ixvoza.letmumsmile.ui.view.SpringView;

import com.orhanobut.logger.Logger;

/**
 * 描述：下拉刷新头
 */
class CourseHeader extends BaseHeader {
    private Context context;
    private int maxx;
    SpringView spview;

    /**
     * Accepts only the course detail activity and keeps it as a plain Context.
     */
    public CourseHeader(CourseDetailActivity context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {

        // With attachToRoot set to true, the layout is added to viewGroup and inflate returns
        // viewGroup itself rather than the header's own root view.
        View header_view = inflater.inflate(R.layout.course_header, viewGroup, true);
        return header_view;
    }

    @Override
    public void onPreDrag(View rootView) {
        Logger.e("====onPreDrag");
    }

    @Override
    public void onDropAnim(View rootView, int dy) {

    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {

    }

    @Override
    public void onStartAnim() {
        Logger.e("===onStartAnim");
    }

    @Override
    public void onFinishAnim() {
        Logger.e("===onFinishAnim");
    }
}
