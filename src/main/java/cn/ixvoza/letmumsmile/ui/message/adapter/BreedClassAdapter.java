/*
 * Binds each classroom message row with its title, unread marker, course details from the extra
 * payload, send date and time, and an icon that depends on the type. It also wires a tap that
 * marks the message read and opens a screen chosen by the message type. BaseQuickAdapter calls
 * convert for every row it binds, passing that row's reused holder and its item, so every view
 * state set here must be set again on each bind. detailType drives two separate steps: the switch
 * picks which of the four course rows show and which icon loads, and the click chain picks the
 * destination activity.
 */
package cn.ixvoza.letmumsmile.ui.message.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageSchoolBean;
import cn.ixvoza.letmumsmile.ui.me.diabetes.DiabetsActivity;
import cn.ixvoza.letmumsmile.ui.me.jixing.JixingActivity;
import cn.ixvoza.letmumsmile.ui.me.prenatal.PrenatalRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.tangshi.TangshiActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MsgReadUtil;
import cn.ixvoza.letmumsmile.ui.postpartum.UserPostPartumActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.CourseDetailActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.List;

/**
 * 育儿课堂
 */

public class BreedClassAdapter extends BaseQuickAdapter<MessageSchoolBean.DataBean, BaseViewHolder> {


    /**
     * Hands the row layout to the base adapter, which inflates it for each row; the list is passed
     * on as given.
     */
    public BreedClassAdapter(@Nullable List<MessageSchoolBean.DataBean> data) {
        super(R.layout.item_message_breed_class, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageSchoolBean.DataBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        // Status 0 shows the unread marker and any other status hides it, and both branches run on
        // every bind so a reused holder never keeps the previous item's marker.
        if (0 == item.getStatus()) {
            helper.getView(R.id.iv_have_read).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_message_title, item.getTitle());

        // Course text is filled only when extra is present; without it the four course rows keep
        // the text the holder last had, while the switch below still decides whether they show.
        if (null != item.getExtra()) {
            helper.setText(R.id.tv_class_name, "课程名称：" + item.getExtra().getName());
            StringBuffer stringBuffer = new StringBuffer();
            // Teachers are joined with a trailing comma each, e.g. ["A", "B"] builds "A,B," and
            // the substring below trims it to "A,B"; an empty list leaves an empty string, which
            // is kept as is so substring never gets a negative end index.
            for (String s : item.getExtra().getTeachers()) {
                stringBuffer.append(s + ",");
            }
            String techer = stringBuffer.toString();
            // 去掉末尾的逗号
            helper.setText(R.id.tv_teacher_name, "授课医生：" + (techer.isEmpty() ? techer : techer.substring(0, techer.length() - 1)));
            helper.setText(R.id.tv_class_time, "授课时间：" + item.getExtra().getDate());
            helper.setText(R.id.tv_class_address, "授课地点：" + item.getExtra().getLocation());
        }
        helper.setText(R.id.tv_content, item.getContent());
        // sendTime is divided by 1000 because formatData is given seconds here, matching the
        // currentTimeMillis() / 1000 call below; e.g. 1,700,000,000,500 ms becomes 1,700,000,000
        // s, dropping the milliseconds.
        long lastTimeNum = item.getSendTime() / 1000;
        String lastTimeText = TimeUtil.formatData(TimeUtil.dateFormatYMD, lastTimeNum);

        // isTitle decides whether this row shows the date header; the header text is still set
        // below even when it is hidden.
        if (!item.isTitle()) {
            helper.getView(R.id.tv_message_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
        }
        // Compares the formatted year-month-day strings rather than raw numbers, so any send time
        // on the current calendar day shows 今天 (today) whatever its hour, and other days show the
        // formatted date.
        if (lastTimeText.equals(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis() / 1000))) {
            helper.setText(R.id.tv_message_time, "今天");
        } else {
            helper.setText(R.id.tv_message_time, lastTimeText);
        }
        // The hour-minute label is set on every row, whether or not the date header shows.
        helper.setText(R.id.tv_message_time_Hm, TimeUtil.formatData(TimeUtil.dateFormatHM, lastTimeNum));

        ImageView icon = helper.getView(R.id.message_icon);

        // detailType must not be null, because a switch on a String throws NullPointerException on
        // null. Each case sets all four course rows and the icon; a type not listed leaves them as
        // the holder last had them.
        switch (item.getDetailType()) {
            // ORDERSUCCESS and BEGINCLASS both show all four course rows and differ only in the
            // icon.
            case "ORDERSUCCESS":
                helper.getView(R.id.tv_class_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_class_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_class_address).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.message_yuyuechenggong).into(icon);
                break;
            case "BEGINCLASS":
                helper.getView(R.id.tv_class_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_class_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_class_address).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.message_kaike).into(icon);
                break;
            // SIGN shows only the course name and time rows.
            case "SIGN":
                helper.getView(R.id.tv_class_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_class_address).setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.message_qiandao).into(icon);
                break;
            // TEST and every case after it are icon-only: all four course rows are hidden and only
            // the drawable changes.
            case "TEST":
                helper.getView(R.id.tv_class_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_address).setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.message_ceshi).into(icon);
                break;

            case "ANTENATAL_ARCHIVES":
                helper.getView(R.id.tv_class_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_address).setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.icon_msg_prenatal).into(icon);


                break;
            case "POST_ANTENATAL_ARCHIVES":
                helper.getView(R.id.tv_class_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_address).setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.icon_msg_postpartum).into(icon);

                break;
            case "NT":
                helper.getView(R.id.tv_class_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_address).setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.icon_msg_nt).into(icon);

                break;
            case "TS":
                helper.getView(R.id.tv_class_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_address).setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.icon_msg_ts).into(icon);

                break;
            case "GLYCURESIS":
                helper.getView(R.id.tv_class_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_teacher_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_class_address).setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.icon_msg_glycuresis).into(icon);

                break;
        }
        // The listener is set again on each bind so it captures the current item and holder; a tap
        // first marks the message read under the SCHOOL category and then hides the marker on this
        // row.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String messageID = item.get_id();
                MsgReadUtil.makeMessageRead(mContext, messageID, "SCHOOL");
                helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
                // Only the types in this chain navigate; ORDERSUCCESS, SIGN and any unlisted type
                // are just marked read. BEGINCLASS and TEST read scheduleId from extra, so those
                // messages need extra present.
                if ("BEGINCLASS".equals(item.getDetailType())) {//开课
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtra("scheduleId", item.getExtra().getScheduleId());
                    mContext.startActivity(intent);
                } else if ("TEST".equals(item.getDetailType())) {
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtra("scheduleId", item.getExtra().getScheduleId());
                    intent.putExtra("index", 1);
                    mContext.startActivity(intent);
                } else if ("ANTENATAL_ARCHIVES".equals(item.getDetailType())) {//产检档案
                    Intent intent = new Intent(mContext, PrenatalRecordActivity.class);
                    mContext.startActivity(intent);
                } else if ("POST_ANTENATAL_ARCHIVES".equals(item.getDetailType())) {//产后档案
                    Intent intent = new Intent(mContext, UserPostPartumActivity.class);
                    mContext.startActivity(intent);
                } else if ("NT".equals(item.getDetailType())) {
                    Intent intent = new Intent(mContext, JixingActivity.class);
                    mContext.startActivity(intent);
                } else if ("TS".equals(item.getDetailType())) {//唐氏
                    Intent intent = new Intent(mContext, TangshiActivity.class);
                    mContext.startActivity(intent);
                } else if ("GLYCURESIS".equals(item.getDetailType())) {//糖尿病
                    Intent intent = new Intent(mContext, DiabetsActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });

    }
}
