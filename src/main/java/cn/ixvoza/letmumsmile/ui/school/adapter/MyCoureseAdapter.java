/*
 * Binds each course entry to a row. Four text fields come straight from the item, and
 * course_button and the time_type icon get one of three looks chosen from isOver and getIsTest.
 * The button's click handler reads its own label and routes to the owning MyCourseActivity with
 * the item's schedule id.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCourseListBean;
import cn.ixvoza.letmumsmile.ui.school.activity.MyCourseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCoureseAdapter extends BaseQuickAdapter<MyCourseListBean.ListBean, BaseViewHolder> {
    private MyCourseActivity activity;
    public MyCoureseAdapter(MyCourseActivity activity, @LayoutRes int layoutResId, @Nullable List<MyCourseListBean.ListBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }
    @Override
    protected void convert( BaseViewHolder helper , final MyCourseListBean.ListBean item) {

        helper.setText(R.id.coursename, item.getCourseName())
                .setText(R.id.course_state, item.getGestationalType())
                .setText(R.id.course_teach_name, item.getLecturerName())
                .setText(R.id.course_time, item.getServiceTime());
        // An ended course takes precedence over the test flag, so an item that is over and has
        // isTest "Y" still shows the ended label.
        if (item.isOver()) {
            helper.setImageResource(R.id.time_type, R.drawable.time_icon_gary)
                    .setBackgroundRes(R.id.course_button,R.drawable.shape_brold_gray)
                    .setTextColor(R.id.course_button, Color.parseColor("#b2b2b2"))
                    .setText(R.id.course_button, "已结束")
                    .setVisible(R.id.course_button, true);
        } else {
            // Comparing against the literal first means a null isTest falls to the else branch
            // instead of throwing.
            if ("Y".equals(item.getIsTest())) {
                helper.setImageResource(R.id.time_type, R.drawable.time_icon)
                        .setBackgroundRes(R.id.course_button,R.drawable.shape_brold_red)
                        .setTextColor(R.id.course_button, Color.parseColor("#ff7070"))
                        .setText(R.id.course_button, "随堂测试")
                        .setVisible(R.id.course_button, true);
            } else {
                // Ordinary unfinished courses keep the active styling but hide the button.
                helper.setImageResource(R.id.time_type, R.drawable.time_icon)
                        .setBackgroundRes(R.id.course_button,R.drawable.shape_brold_red)
                        .setTextColor(R.id.course_button, Color.parseColor("#ff7070"))
                        .setVisible(R.id.course_button,false);
            }
        }
        // The listener is reattached on every bind, so it captures the current item rather than
        // one from an earlier use of this recycled row.
        final TextView tv = helper.getView(R.id.course_button);
       tv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Routing depends on the displayed label. Only the test label opens the test, and
               // any other text, including the ended label, opens the course detail. Changing the
               // label string above without changing this comparison would send test courses to
               // the detail page.
               if ("随堂测试".equals(tv.getText().toString())){
                   activity.startToCesi(item.getScheduleId());
               }else{
                   activity.startToDetail(item.getScheduleId());
               }
           }
       });
    }
}
