/*
 * Binds cloud-course messages, showing the title, content, unread marker and send date and time. A
 * tap marks the message read under CLOUDCOURSE and opens a course detail screen. This row has no
 * icon or type switch; detailType matters only on tap, where it picks between two destinations.
 */
package cn.ixvoza.letmumsmile.ui.message.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.message.CloudCourseMessageBean;
import cn.ixvoza.letmumsmile.ui.message.activity.MsgReadUtil;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.MaMiSchoolDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.List;

public class CloudCourseAdapter extends BaseQuickAdapter<CloudCourseMessageBean.ListBean, BaseViewHolder> {


    public CloudCourseAdapter(@Nullable List<CloudCourseMessageBean.ListBean> data) {
        super(R.layout.item_cloud_course, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CloudCourseMessageBean.ListBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        // Status 0 shows the unread marker; both branches run on every bind because holders are
        // reused.
        if (0 == item.getStatus()) {
            helper.getView(R.id.iv_have_read).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // Milliseconds become seconds for formatData, and the header reads 今天 when the formatted
        // send day equals today's; isTitle only controls whether the header shows.
        long lastTimeNum = item.getSendTime() / 1000;
        String lastTimeText = TimeUtil.formatData(TimeUtil.dateFormatYMD, lastTimeNum);

        if (!item.isTitle()) {
            helper.getView(R.id.tv_message_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
        }
        if (lastTimeText.equals(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis() / 1000))) {
            helper.setText(R.id.tv_message_time, "今天");
        } else {
            helper.setText(R.id.tv_message_time, lastTimeText);
        }
        helper.setText(R.id.tv_message_time_Hm, TimeUtil.formatData(TimeUtil.dateFormatHM, lastTimeNum));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String messageID = item.get_id();
                MsgReadUtil.makeMessageRead(mContext, messageID, "CLOUDCOURSE");
                helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
                Intent intent;

                // A detailType containing "_1" anywhere, such as "X_1" or "X_10", opens the expert
                // detail screen with no extra fields; any other type opens the school detail
                // screen, which also needs desId from extra. Both receive bizId as courseId.
                if (item.getDetailType().contains("_1")) {//名家汇
                    intent = new Intent(mContext, ExpertDetailActivity.class);
                } else {//妈咪学堂
                    intent = new Intent(mContext, MaMiSchoolDetailActivity.class);
                    intent.putExtra("courseDesId",item.getExtra().getDesId());
                }
                intent.putExtra("courseId",item.getBizId());
                mContext.startActivity(intent);


            }
        });
    }
}
