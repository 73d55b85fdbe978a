/*
 * Binds each expert course item to a row: the lecturer photo loaded with Glide, four text fields,
 * then a branch on the course type that picks which markers and badges show. Normal courses (type
 * 1) show a video or document marker chosen by ware type. Live courses (type 2) show the live icon
 * and one of four live-state badges chosen from getLiveStatus(). Upcoming live courses within two
 * hours show a countdown built from getTime(), read as milliseconds.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CloudClassExpertAdapter extends BaseQuickAdapter<CloudClassMainBean.CloudClassExpertItem,BaseViewHolder> {

    /**
     * Live status codes compared with item.getLiveStatus(); codes 2, 6 and 7 share the live badge,
     * and 3, 4 and 5 share the ended badge.
     */
    private static final int STATE_LIVEPRE =1;//预播
    private static final int STATE_LINGING =2;//正在
    private static final int STATE_LIVEEND =3;//结束
    private static final int STATE_LIVCANCEL =4;//取消
    private static final int STATE_LIVEMAKING =5;//制作中
    private static final int STATE_LIVESTOP =6;//暂停
    private static final int STATE_LIVECONTINUE =7;//继续
    /**
     * Course type codes are read from item.getType(); they share the values 1 and 2 with the
     * status codes but are compared against a different getter.
     */
    private static final int NOREMAL_COURSE =1;//正常课程
    private static final int LIVE_COURSE =2;//直播课程
    public CloudClassExpertAdapter(@LayoutRes int layoutResId, @Nullable List<CloudClassMainBean.CloudClassExpertItem> data) {
        super(layoutResId, data);
    }
    /**
     * Runs on every bind of a possibly recycled row, so the branches set visibility and text
     * explicitly instead of relying on the layout's initial state.
     */
    @Override
    protected void convert(BaseViewHolder helper, CloudClassMainBean.CloudClassExpertItem item) {

        ImageView roundedImageView =helper.getView(R.id.header_image);
        Glide.with(mContext).load(item.getLecturerPhoto()).into(roundedImageView);



        helper.setText(R.id.expert_name,item.getLecturerName())
                .setText(R.id.content_title,item.getName())
                .setText(R.id.expert_titlename,item.getLecturerTitle())
                .setText(R.id.doctor_hospital,item.getHosName());


        // Normal courses hide all four live-state badges and the live icon, and show either the
        // video marker or the document marker.
        if (item.getType() == NOREMAL_COURSE){
            //普通课程
            ((ImageView) helper.getView(R.id.content_type)).setImageDrawable(null);
            // Together with clearing the content-type image above, this removes every live marker
            // a recycled live row could have left.
            helper.setVisible(R.id.livestate_liveing,false)
                    .setVisible(R.id.livestate_pre,false)
                    .setVisible(R.id.livestate_longpre,false)
                    .setVisible(R.id.livestate_liveed,false);
            // The comparison is exact and case-sensitive, so only the ware type "MP4" shows the
            // video marker and every other value shows the document marker.
            if (item.getWareType().equals("MP4")){
                helper.setVisible(R.id.normal_class_video,true)
                        .setVisible(R.id.normal_class_pdf,false);
            }else{
                helper.setVisible(R.id.normal_class_video,false)
                        .setVisible(R.id.normal_class_pdf,true);
            }

        }else if (item.getType()== LIVE_COURSE) {
            //直播课程
            TextView preText = helper.getView(R.id.tv_pretext);
            // The tag keeps the layout's original prompt text, saved on the first bind of this
            // view before any branch overwrites it.
            if (preText.getTag() == null) {
                preText.setTag(preText.getText());
            }
            // Restores the original prompt on every live bind, so a row last used for a course
            // starting within a minute does not keep the starting-soon text.
            helper.setText(R.id.tv_pretext, (CharSequence) preText.getTag());
            helper.setVisible(R.id.tv_pretext,true)
                    .setVisible(R.id.live_pre_time,true);

            // Pre-broadcast courses split by time left: over two hours shows the long-wait badge
            // with getLastingTime(), over one minute shows a countdown, and anything else shows
            // the starting-soon prompt.
            if (item.getLiveStatus() == STATE_LIVEPRE) {

                // 60*2*60*1000 is 7,200,000, which is two hours in milliseconds; exactly two hours
                // falls to the countdown branch.
                if (item.getTime()>(60*2*60*1000)){
                    //大于两小时时长设置 yyyy-mm-dd
                    helper.setVisible(R.id.livestate_longpre,true)
                            .setVisible(R.id.livestate_pre,false)
                            .setVisible(R.id.livestate_liveing,false)
                            .setVisible(R.id.normal_class_video,false)
                            .setVisible(R.id.normal_class_pdf,false)
                            .setVisible(R.id.livestate_liveed,false);
                    helper.setText(R.id.live_long_time,item.getLastingTime());

                }else {
//                    xx小时 xx分钟 倒计时
                    if (item.getTime()>(1000 * 60)){
                        helper.setVisible(R.id.livestate_longpre,false)
                                .setVisible(R.id.livestate_pre,true)
                                .setVisible(R.id.livestate_liveing,false)
                                .setVisible(R.id.normal_class_video,false)
                                .setVisible(R.id.normal_class_pdf,false)
                                .setVisible(R.id.livestate_liveed,false);


                        // Example: 5,400,000 gives 5400 seconds, which is 1 hour with 1800 seconds
                        // left, so 30 minutes; leftover seconds are dropped.
                        long time = item.getTime()/1000;
                        long hours = time / 3600;

                        time = time - 3600 * hours;
                        long m = time / 60;

                        String m2 ;

                        if (m< 10){
                            if (m < 0) {m = 0;}
                            m2 = m + "分钟";
                        } else {
                            m2 = m + "分钟";
                        }

                        String h2 ;
                        // Under one hour the hour part is empty, so 90,000 ms shows only 1 with
                        // the minute suffix.
                        if (hours <  1){
                            h2= "";
                        }else {
                            h2 = hours + "小时";
                        }

                        helper.setText(R.id.live_pre_time,h2+m2);

                    }else {
                        helper.setVisible(R.id.livestate_longpre,false)
                                .setVisible(R.id.livestate_pre,true)
                                .setVisible(R.id.livestate_liveing,false)
                                .setVisible(R.id.normal_class_video,false)
                                .setVisible(R.id.normal_class_pdf,false)
                                .setVisible(R.id.livestate_liveed,false);
                        // At one minute or less, the fixed prompt replaces the countdown and the
                        // time view is hidden; the saved tag lets the next bind restore the
                        // original prompt.
                        helper.setText(R.id.tv_pretext,"马上开播")
                                .setVisible(R.id.live_pre_time,false);

                    }
                }
            }else if (item.getLiveStatus() == STATE_LINGING||item.getLiveStatus() == STATE_LIVECONTINUE||item.getLiveStatus() == STATE_LIVESTOP) {
                //正在直播 直播暂停 继续直播
                helper.setVisible(R.id.livestate_longpre,false)
                        .setVisible(R.id.livestate_pre,false)
                        .setVisible(R.id.livestate_liveing,true)
                        .setVisible(R.id.normal_class_video,false)
                        .setVisible(R.id.normal_class_pdf,false)
                        .setVisible(R.id.livestate_liveed,false);

            }
            else if (item.getLiveStatus() == STATE_LIVEEND||item.getLiveStatus() == STATE_LIVEMAKING||item.getLiveStatus() == STATE_LIVCANCEL) {
            //直播结束 制作中 取消
                helper.setVisible(R.id.livestate_longpre,false)
                        .setVisible(R.id.livestate_pre,false)
                        .setVisible(R.id.livestate_liveing,false)
                        .setVisible(R.id.normal_class_video,false)
                        .setVisible(R.id.normal_class_pdf,false)
                        .setVisible(R.id.livestate_liveed,true);
            }

            // Every live course gets the live icon, whatever its status, and the normal-course
            // branch clears it.
            helper.setImageResource(R.id.content_type,R.drawable.icon_course_live);
        }
    }
}
