/*
 * Binds each today-live item to a row: a doctor photo loaded with Glide, the doctor and course
 * text, and one of four state panels picked from the item's status. A pending live (status 1) is
 * split by its start time, read as milliseconds until the start. Over two hours shows the
 * long-wait panel with the lasting time, one minute to two hours shows a countdown in hours and
 * minutes, and under a minute hides the countdown. Statuses 2, 6 and 7 show the live panel, and 3,
 * 4 and 5 show the ended panel.
 */
package cn.ixvoza.letmumsmile.ui.school.vpviews;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.TodaySpeakBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 今日直播
 */

public class TodaySpeakAdapter extends BaseQuickAdapter<TodaySpeakBean, BaseViewHolder>{


    /**
     * Status codes compared against item.getStatus(); a status outside 1 to 7 leaves the four
     * panels as they were last set on this row.
     */
    private static final int STATE_LIVEPRE = 1;
    private static final int STATE_LINGING = 2;
    private static final int STATE_LIVEEND = 3;
    private static final int STATE_LIVCANCEL = 4;
    private static final int STATE_LIVEMAKING = 5;
    private static final int STATE_LIVESTOP = 6;
    private static final int STATE_LIVECONTINUE = 7;

    private static final int NOREMAL_COURSE=1;
    private static final int LIVE_COURSE=2;
    public TodaySpeakAdapter(int layoutResId, @Nullable List<TodaySpeakBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TodaySpeakBean item) {
        //医生头像
       final ImageView roundedImageView = helper.getView(R.id.header_image);

        Glide.with(mContext).load(item.getPhoto()).into(roundedImageView);

        //课程名称
        helper.setText(R.id.expert_name,item.getDoctorName())
                .setText(R.id.content_title,item.getCourseName())
                //讲师职称
                .setText(R.id.expert_titlename,item.getTitleName())
                .setText(R.id.doctor_hospital,item.getHosName());

        //时间处理
        helper.setVisible(R.id.tv_pretext,true)
                .setVisible(R.id.live_pre_time,true);
         if(item.getStatus()==STATE_LIVEPRE){
             // Two hours is 2 * 60 * 60 * 1000 = 7,200,000 ms, and the next branch's one minute is
             // 60,000 ms.
             if(item.getStartTime() > 2 * 60 * 60 * 1000){
                //距离开播时间超出两个小时
                 helper
                         .setVisible(R.id.livestate_longpre,true)
                         .setVisible(R.id.livestate_pre,false)
                         .setVisible(R.id.livestate_liveed,false)
                         .setVisible(R.id.livestate_liveing,false);
                 helper.setText(R.id.live_long_time,item.getLastingTime());
             }else if(item.getStartTime() > 60 * 1000){
                 //一分钟到两小时状态
                 helper
                         .setVisible(R.id.livestate_longpre,false)
                         .setVisible(R.id.livestate_pre,true)
                         .setVisible(R.id.livestate_liveed,false)
                         .setVisible(R.id.livestate_liveing,false);
                 //计算具体时间 小时 分钟
                 long seconds = item.getStartTime() / 1000;
                 // Worked example: 5,400,000 ms gives 5400 s, so hs = 1, 1800 s remain, ms = 30,
                 // and the text is "1小时30分钟". With 600,000 ms, hs is 0, the hour part is empty,
                 // and the text is "10分钟".
                 long hs = seconds / (60 * 60);
                 seconds -= hs * 60 * 60;
                 String hss = "";
                 if(hs<1){
                     //小时为0
                      hss="";
                 }else{
                     hss = hs+"小时";
                 }
                 long ms = seconds / (60);
                 String mss = "";
                 if (ms < 10) {
                     if(ms < 0) ms = 0;
                     mss = ms + "分钟";
                 } else {
                     mss = ms + "分钟";
                 }
                 helper.setText(R.id.live_pre_time,hss+mss);
             }else{
                 //开播前一分钟内
                 helper
                         .setVisible(R.id.livestate_longpre,false)
                         .setVisible(R.id.livestate_pre,true)
                         .setVisible(R.id.livestate_liveed,false)
                         .setVisible(R.id.livestate_liveing,false);
                 // Within a minute of the start, the prefix and the countdown are both hidden,
                 // leaving only the pending panel.
                 helper.setVisible(R.id.tv_pretext, false)
                         .setVisible(R.id.live_pre_time,false);
             }

        }else if(item.getStatus()==STATE_LINGING||item.getStatus()==STATE_LIVESTOP||item.getStatus()==STATE_LIVECONTINUE){
             //直播中  暂停中  继续中
             helper
                     .setVisible(R.id.livestate_longpre,false)
                     .setVisible(R.id.livestate_pre,false)
                     .setVisible(R.id.livestate_liveed,false)
                     .setVisible(R.id.livestate_liveing,true);
         } else if(item.getStatus() == STATE_LIVEEND || item.getStatus()==STATE_LIVEMAKING||item.getStatus()==STATE_LIVCANCEL){
             //已经结束
             helper
                     .setVisible(R.id.livestate_longpre,false)
                     .setVisible(R.id.livestate_pre,false)
                     .setVisible(R.id.livestate_liveed,true)
                     .setVisible(R.id.livestate_liveing,false);
         }
        //直播课标志
        helper.setImageResource(R.id.content_type,R.drawable.icon_course_live);


    }

}
