/*
 * Renders each AddlearnBean row with a type icon, the course name, a formatted time, a delete
 * button and a tappable content area that opens a detail screen. The flag given at construction
 * decides which confirm dialog the delete button opens. On confirmation, the row's adapter
 * position is posted on the hosting MyClassesActivity's mRxManager, and a listener elsewhere does
 * the removal. mContext is cast to MyClassesActivity at that point, so the adapter only works
 * inside that activity.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;
import cn.ixvoza.letmumsmile.ui.me.classes.MyClassesActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.MaMiSchoolDetailActivity;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class AddLearnAdapter extends BaseQuickAdapter<AddlearnBean, BaseViewHolder> {

    /**
     * 0 means the end-course dialog and ITEM_DELETE; 1 means the cancel-collection dialog and
     * ITEM_CANCELCOLLECTION. With any other value the delete button does nothing.
     */
    private int flag = 0;
    private Context mContext;

    public AddLearnAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AddlearnBean> data, int flag) {
        super(layoutResId, data);
        this.mContext = context;
        this.flag = flag;

    }

    @Override
    protected void convert(BaseViewHolder helper, AddlearnBean item) {
        // Course type 1 gets the course_school drawable; every other value gets expert_course.
        if (1 == item.getCourseType()) {
            helper.setImageResource(R.id.iv_course_type, R.drawable.course_school);
        } else {
            helper.setImageResource(R.id.iv_course_type, R.drawable.expert_course);
        }

        long addLearntime = item.getCreateTime();
        // A createTime with fewer than 13 decimal digits is read as seconds and scaled to
        // milliseconds. For example, a 10-digit value times 1000 gives a 13-digit millisecond
        // value; longer values are kept as they are.
        if (("" + addLearntime).length() < 13) {
            addLearntime = addLearntime * 1000;
        }
        // Date takes milliseconds, which is why the scaling above must happen first.
        String strTime = Utils.friendlyDate(new Date(addLearntime));

        helper.setText(R.id.course_name, item.getName())
                .setText(R.id.course_time, strTime);
        // Set on every bind, so the listener always closes over the current item and holder.
        helper.getView(R.id.item_deltel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (flag) {
                    case 0:
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // The end-course dialog has a title and a message; the collection case
                        // below has only a message.
                        builder.setTitle("删除课程")
                                .setMessage("您将结束该课程的学习，是否确认?")
                                .setCancelable(true)
                                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                                    // getAdapterPosition is read when the user confirms, not when
                                    // the row was bound, so it gives the row's place at that
                                    // moment.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((MyClassesActivity) mContext).mRxManager.post(Constants.ITEM_DELETE, helper.getAdapterPosition());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        break;
                    // Same flow as case 0, but it posts ITEM_CANCELCOLLECTION so a different
                    // listener handles it.
                    case 1:
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                        builder1.setMessage("取消收藏")
                                .setCancelable(true)
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((MyClassesActivity) mContext).mRxManager.post(Constants.ITEM_CANCELCOLLECTION, helper.getAdapterPosition());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alertDialog1 = builder1.create();
                        alertDialog1.show();
                        break;
                }
            }
        });
        // A tap on the content opens the detail screen chosen by course type: 1 opens
        // ExpertDetailActivity and 2 opens MaMiSchoolDetailActivity, each given the courseId
        // extra. Other types do nothing.
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == item.getCourseType()) {
                    Intent intent = new Intent(mContext, ExpertDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    mContext.startActivity(intent);
                } else if (2 == item.getCourseType()) {
                    Intent intent = new Intent(mContext, MaMiSchoolDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
