/*
 * Fills each course schedule row with its month, day, weekday, course name, service time, lecturer
 * name and gestational type; it keeps no state and has no branching.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.CourseListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourserRecyclerAdapter extends BaseQuickAdapter<CourseListModel.ListBean,BaseViewHolder>{

    public CourserRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<CourseListModel.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListModel.ListBean item) {
        // The month gets a month suffix, and the day is joined to an empty string so that setText
        // receives text whatever type getDay returns.
        helper.setText(R.id.course_time_yue,item.getMonth()+"月")
                .setText(R.id.course_day,""+item.getDay())
                .setText(R.id.course_time_week,item.getWeek())
                .setText(R.id.course_content_title,item.getCourseName())
                .setText(R.id.courst_stat_time_text,item.getServiceTime())
                .setText(R.id.course_teacthname,item.getLecturerName())
                .setText(R.id.gestationType,item.getGestationalType());

    }
}
