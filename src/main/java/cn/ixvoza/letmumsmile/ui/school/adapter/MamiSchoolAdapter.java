/*
 * Binds each mom-class item to a row: a cover picture decoded at a fixed size, the name and label,
 * and for live courses one of four state badges chosen from getLiveStatus(). Upcoming live courses
 * within two hours show an hour and minute countdown built from getTime() in milliseconds; within
 * one minute they show a fixed starting-soon prompt instead. When the starting-soon branch
 * overwrites the prompt view, its original text is kept in a keyed tag, and the countdown branch
 * restores it from there.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MamiSchoolAdapter extends BaseQuickAdapter<CloudClassMainBean.CloudClassMomItem,BaseViewHolder> {

    /**
     * Live status codes compared with item.getLiveStatus(); codes 2, 6 and 7 show the live badge
     * and codes 3, 4 and 5 show the ended badge.
     */
    private static final int STATE_LIVEPRE =1;//预播
    private static final int STATE_LINGING =2;//正在
    private static final int STATE_LIVEEND =3;//结束
    private static final int STATE_LIVECANCEL =4;//取消
    private static final int STATE_LIVEMAKING =5;//制作中
    private static final int STATE_LIVESTOP =6;//暂停
    private static final int STATE_LIVECONTINUE =7;//继续
    /**
     * Course type codes are read from item.getType() and are separate from the status codes, even
     * though they share values.
     */
    private static final int NOREMAL_COURSE =1;//正常课程
    private static final int LIVE_COURSE =2;//直播课程

    public MamiSchoolAdapter(@LayoutRes int layoutResId, @Nullable List<CloudClassMainBean.CloudClassMomItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudClassMainBean.CloudClassMomItem item) {
        // override(708, 336) makes Glide decode the picture at that pixel size rather than at the
        // view's measured size.
        RequestOptions myOptions = new RequestOptions()
                .override(708, 336);
        Glide.with(mContext).load(item.getPicUrl()).apply(myOptions).into((ImageView)helper.getView(R.id.mamicourse_pic));

        helper.setText(R.id.mamicourse_name,item.getName())
                .setText(R.id.mamicourse_server,item.getLablel());

        // Normal courses show no live badge at all.
        if (item.getType() == NOREMAL_COURSE){
            helper.setVisible(R.id.livestate_liveing,false)
                    .setVisible(R.id.livestate_pre,false)
                    .setVisible(R.id.livestate_liveed,false)
                    .setVisible(R.id.livestate_longpre,false);

        }else if (item.getType() == LIVE_COURSE){

            // Pre-broadcast courses split by time left: over 7,200,000 ms (two hours) shows the
            // long-wait badge with getLastingTime(), over 60,000 ms shows the countdown, and
            // anything else shows the starting-soon prompt.
            if (item.getLiveStatus() == STATE_LIVEPRE){
                //预播
                if (item.getTime()>(60*2*60*1000)){
                    //大于两小时时长设置 yyyy-mm-dd
                    helper.setVisible(R.id.livestate_longpre,true)
                            .setVisible(R.id.livestate_pre,false)
                            .setVisible(R.id.livestate_liveing,false)
                            .setVisible(R.id.livestate_liveed,false);
                    helper.setText(R.id.live_long_time,item.getLastingTime());

                }else {
//                    xx小时 xx分钟 倒计时
                    if (item.getTime()>(1000 * 60)){
                        helper.setVisible(R.id.livestate_longpre,false)
                                .setVisible(R.id.livestate_pre,true)
                                .setVisible(R.id.livestate_liveed,false)
                                .setVisible(R.id.livestate_liveing,false);

                        helper.setVisible(R.id.tv_pretext,true)
                                .setVisible(R.id.live_pre_time,true);
                        TextView preText = (TextView) helper.getView(R.id.tv_pretext);
                        // Only the starting-soon branch sets this keyed tag, so null here means
                        // the prompt of this view was never overwritten and the layout text is
                        // still in place.
                        Object defaultPreText = preText.getTag(R.id.tv_pretext);
                        if (defaultPreText != null) {
                            preText.setText((CharSequence) defaultPreText);
                        }


                        // Example: 3,720,000 ms is 3720 seconds, which is 1 hour with 120 seconds
                        // left, so 2 minutes; under one hour the hour part is empty.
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
                        if (hours <  1){
                            h2= "";
                        }else {
                            h2 = hours + "小时";
                        }

                        helper.setText(R.id.live_pre_time,h2+m2);



                    }else {
                        helper.setVisible(R.id.livestate_longpre,false)
                                .setVisible(R.id.livestate_pre,true)
                                .setVisible(R.id.livestate_liveed,false)
                                .setVisible(R.id.livestate_liveing,false);

                        helper.setVisible(R.id.live_pre_time,false);
                        // Saves the original prompt text once, before the first overwrite, so the
                        // countdown branch can restore it when this recycled view is bound to a
                        // later course.
                        TextView preText = (TextView) helper.getView(R.id.tv_pretext);
                        if (preText.getTag(R.id.tv_pretext) == null) {
                            preText.setTag(R.id.tv_pretext, preText.getText());
                        }
                        helper.setText(R.id.tv_pretext,"马上开播");

                    }
                }

            }else if (item.getLiveStatus() == STATE_LINGING||item.getLiveStatus() == STATE_LIVECONTINUE||item.getLiveStatus() == STATE_LIVESTOP) {
                //正在直播 直播暂停 继续直播
                helper.setVisible(R.id.livestate_longpre,false)
                        .setVisible(R.id.livestate_pre,false)
                        .setVisible(R.id.livestate_liveed,false)
                        .setVisible(R.id.livestate_liveing,true);
            }else if (item.getLiveStatus() == STATE_LIVEEND||item.getLiveStatus() == STATE_LIVEMAKING||item.getLiveStatus() == STATE_LIVECANCEL) {
                //直播结束 制作中 取消
                helper.setVisible(R.id.livestate_longpre,false)
                        .setVisible(R.id.livestate_pre,false)
                        .setVisible(R.id.livestate_liveed,true)
                        .setVisible(R.id.livestate_liveing,false);
            }
        }
    }
}
