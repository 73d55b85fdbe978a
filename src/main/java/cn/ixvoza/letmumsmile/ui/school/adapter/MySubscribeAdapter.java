/*
 * Binds each booked course to a row and turns its course_button into an action chosen by time.
 * Ended courses show an ended label, courses already started offer scan-to-sign-in, and courses
 * not yet started offer cancellation. Clicks go back to the MySubscribeActivity according to the
 * label text, and cancelling asks for confirmation first.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MySubscribeCourse;
import cn.ixvoza.letmumsmile.ui.school.activity.MySubscribeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的预约课程展示adapter
 */

public class MySubscribeAdapter extends BaseQuickAdapter<MySubscribeCourse, BaseViewHolder> {
    private MySubscribeActivity activity;
    public MySubscribeAdapter(MySubscribeActivity context , @LayoutRes int layoutResId, @Nullable List<MySubscribeCourse> data) {
        super(layoutResId, data);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySubscribeCourse item) {

        helper.setText(R.id.coursename, item.getCourseName())
                .setText(R.id.course_state, item.getGestationalType())
                .setText(R.id.course_teach_name, item.getLecturerName())
                .setText(R.id.course_time, item.getServiceTime());
        // The ended state wins over the time check below, so an ended course never shows the
        // sign-in or cancel label.
        if (item.isOver()) {
            helper.setImageResource(R.id.time_type, R.drawable.time_icon_gary)
                    .setBackgroundRes(R.id.course_button,R.drawable.shape_brold_gray)
                    .setTextColor(R.id.course_button, Color.parseColor("#b2b2b2"))
                    .setText(R.id.course_button, "已结束");
        } else {
                helper.setImageResource(R.id.time_type, R.drawable.time_icon)
                        .setBackgroundRes(R.id.course_button,R.drawable.shape_brold_red)
                        .setTextColor(R.id.course_button, Color.parseColor("#ff7070"));
            // getStartTime is compared with System.currentTimeMillis, so it must be epoch
            // milliseconds. For example, a start one minute in the past gives the sign-in label,
            // and one a minute ahead gives the cancel label. The label is fixed at bind time and
            // stays the same after the start passes until the row is bound again.
            if(System.currentTimeMillis()>item.getStartTime()){
                helper.setText(R.id.course_button, "扫码签到");
            }else{
                helper.setText(R.id.course_button,"取消预约");
            }

        }
        final TextView tv = helper.getView(R.id.course_button);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing reads the button text, so the labels set above and these literals must
                // stay identical. The ended label matches neither branch, so clicking it does
                // nothing.
                if ("扫码签到".equals(tv.getText().toString())){
                    activity.startSaoyiSao(item.getScheduleId());
                }else if("取消预约".equals(tv.getText().toString())){
                    new AlertDialog.Builder(mContext).setMessage("是否取消预约?")
                            .setPositiveButton("取消预约", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancellation is requested only after the user confirms with the
                            // positive button; the negative button just closes the dialog.
                            activity.quxiaoYuyue(item.getScheduleId());
                            dialog.dismiss();
                        }
                    }) .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                    }).show();
                }
            }
        });
    }
}
