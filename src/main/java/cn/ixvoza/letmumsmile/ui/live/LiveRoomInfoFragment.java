/*
 * Shows a live room's header for an audience: doctor details, flower count, online head count, an
 * elapsed-time clock and an optional collapsible banner of courseware images. Values go into the
 * argument bundle in getInstance, are read back in onCreateView and are pushed into views by
 * initView once onViewCreated runs. A Timer thread advances liveTime every second and posts the
 * formatted clock to the UI thread; onDestroy and setPageEnd stop it. The host calls setFlowerNum,
 * addFlower, updateMember, refreshRoomInfo and onReceivedNotification, which share onlineCount and
 * the views, so they belong after initView.
 */
package cn.ixvoza.letmumsmile.ui.live;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveRoomInfoFragment extends BaseFragment {
    private static final String FLOWERNUM = "flower_num";
    private static final String DOCTORLEVEL = "doctor_level";
    private static final String DOCTORNAME = "doctor_name";
    private static final String DOCTORPHOTO = "doctor_photo";
    private static final String FLAGTIME= "flag_time";
    private static final String FILE_LIST= "file_list";
    private Bundle arguments;
    private TextView tvLiveState;
    private TextView tvLiveTime;
    CircleImageView ivDoctorPhoto;
    TextView tvFlowerNum;
    TextView tvDoctorLevel;
    TextView tvDoctorName;
    TextView tvOnlineCount;

    private Banner banner;
    private LinearLayout ll_attachment;
    private TextView tv_attachment;
    private ImageView iv_arrow;
    private ArrayList<String> files;

    /**
     * Packs the header values into the fragment's arguments so the framework can rebuild the
     * fragment from them; flowerNum is unboxed by putLong, so it must not be null.
     */
    public static LiveRoomInfoFragment getInstance(Long flowerNum, String doctorLevel, String doctorName,String doctorPhoto,long flagTime,ArrayList<String> fileList) {
        LiveRoomInfoFragment liveRoomInfoFragment = new LiveRoomInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(FLOWERNUM, flowerNum);
        arguments.putString(DOCTORLEVEL, doctorLevel);
        arguments.putString(DOCTORNAME, doctorName);
        arguments.putString(DOCTORPHOTO, doctorPhoto);
        arguments.putLong(FLAGTIME,flagTime);
        arguments.putStringArrayList(FILE_LIST,fileList);
        liveRoomInfoFragment.setArguments(arguments);
        return liveRoomInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Copies the arguments into fields before inflating, since the views don't exist yet and
        // the values are applied later in initView; missing numbers default to 0 and files stays
        // null when no list was passed.
        arguments = getArguments();
        flowerNum = arguments.getLong(FLOWERNUM,0);
        doctorLevel = arguments.getString(DOCTORLEVEL);
        doctorName = arguments.getString(DOCTORNAME);
        doctorPhoto = arguments.getString(DOCTORPHOTO);
        flagTime = arguments.getLong(FLAGTIME,0);
        files=arguments.getStringArrayList(FILE_LIST);
        return inflater.inflate(R.layout.layout_live_audience_room_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the views and starts the clock once the layout exists.
        initView();
    }

    /**
     * Created by initCountUpTime and cleared by onDestroy or setPageEnd; null when no clock is
     * running.
     */
    Timer timer;

    @Override
    public void onDestroy() {
        // Stops the background ticks so they don't keep posting clock updates after the fragment
        // is destroyed.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        super.onDestroy();
    }

    private long flowerNum;
    private String doctorLevel;
    private String doctorName;
    private String doctorPhoto;
    private long flagTime;

    /**
     * 初始化视图
     */
    private void initView() {
        tvOnlineCount=(TextView) findView(R.id.online_count_text);
        tvDoctorLevel=(TextView) findView(R.id.tv_doctor_level);
        tvFlowerNum=(TextView) findViewById(R.id.flower_num);
        tvDoctorName=(TextView) findView(R.id.master_name);
        tvLiveState=(TextView) findViewById(R.id.live_state);
        tvLiveTime=(TextView) findViewById(R.id.live_time);
        ivDoctorPhoto=(CircleImageView) findView(R.id.master_head);

        // Concatenation turns the long into text; addFlower later parses this same text back.
        tvFlowerNum.setText(""+flowerNum);
        tvDoctorLevel.setText(doctorLevel);
        tvDoctorName.setText(doctorName);
        Glide.with(getActivity()).load(doctorPhoto).into(ivDoctorPhoto);
        // The clock counts on from flagTime, treated as elapsed milliseconds, rather than from
        // zero.
        liveTime = flagTime;
        initCountUpTime();
        initAttachmentLayout();
    }

    private void initCountUpTime(){
        tvLiveState.setText("当前已直播 ");
        // Cancels any earlier timer so repeated calls never leave two threads advancing liveTime.
        if (timer!=null){
            timer.cancel();
        }
        timer= new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; the first tick fires one second after scheduling and
                // adds a second before formatting, so the first display is flagTime plus one
                // second.
                liveTime += 1*1000;
                // Integer division splits milliseconds into fields: liveTime 3,725,000 gives 3725
                // s, h = 1, m = 62 - 60 = 2 and s = 5, shown as 01:02:05; hours are not capped at
                // 24.
                final long h=liveTime /1000/ 60/60;
                final long m=liveTime /1000/ 60-h*60;
                final long s=liveTime /1000% 60;
                final Activity activity = getActivity();
                // A detached fragment has no activity, so this tick's display is dropped even
                // though liveTime has already advanced.
                if (activity == null) {
                    return;
                }
                // Views may only be changed on the main thread, so the text update is posted
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String sh, sm, ss;
                        // Pads single digits to two places; hours of 100 or more keep all their
                        // digits.
                        sh=h<10?"0"+h:""+h;
                        sm=m<10?"0"+m:""+m;
                        ss=s<10?"0"+s:""+s;
                        tvLiveTime.setText(sh+":"+sm+":"+ss);
                    }
                });
            }
        },1*1000,1*1000);
    }

    /**
     * 设置鲜花数
     * @param flowerNum
     */
    public void setFlowerNum(long flowerNum){
        tvFlowerNum.setText(String.valueOf(flowerNum));
    }

    /**
     * Adds one to the number currently shown, not to a stored count, so the text must be a plain
     * integer as set by initView or setFlowerNum; synchronized keeps two callers from reading the
     * same value, so two calls on "12" end at "14".
     */
    public synchronized void addFlower(){
        tvFlowerNum.setText(String.valueOf(Long.parseLong(tvFlowerNum.getText().toString())+1));
    }

    int onlineCount;
    /**
     * 更新房间成员信息
     * @param members
     */
    public void updateMember(List<ChatRoomMember> members){
        // The label reflects only the size of the list the caller passes in.
        onlineCount=members.size();
        tvOnlineCount.setText(onlineCount+"人");
    }

    public void refreshRoomInfo(ChatRoomInfo roomInfo){
        // Narrows to int and makes the server-reported count the new base for later join and leave
        // adjustments.
        onlineCount=(int) roomInfo.getOnlineUserCount();
        tvOnlineCount.setText(onlineCount+"人");
    }

    public void onReceivedNotification(ChatRoomNotificationAttachment attachment){
        // Only the first entry is read, so getTargets and getTargetNicks must each hold at least
        // one element.
        ChatRoomMember member= new ChatRoomMember();
        member.setAccount(attachment.getTargets().get(0));
        member.setNick(attachment.getTargetNicks().get(0));
        // A join adds one, an exit or kick subtracts one from the last known count, and any other
        // notification type leaves it unchanged.
        switch (attachment.getType()){
            case ChatRoomMemberIn:{
                onlineCount++;
                tvOnlineCount.setText(onlineCount+"人");
            }
            break;
            case ChatRoomMemberExit:
            case ChatRoomMemberKicked:{
                onlineCount--;
                tvOnlineCount.setText(onlineCount+"人");
            }
            break;
        }
    }

    /**
     * 关闭的时候停止倒计时
     */
    public void setPageEnd(){
        // Collapses the banner first if it is expanded, so the label and arrow match the hidden
        // banner if the section is shown again.
        if (ll_attachment.getVisibility()==View.VISIBLE&&"收起课件".equals(tv_attachment.getText().toString().trim())) {
            tv_attachment.setText("展开课件");
            iv_arrow.setImageResource(R.drawable.arrow_down);
            banner.setVisibility(View.GONE);
        }
        ll_attachment.setVisibility(View.GONE);
        // Requires a running timer, which holds once initView has run; nulling it makes onDestroy
        // skip a second cancel.
        timer.cancel();
        timer=null;
    }

    /**
     * Elapsed live time in milliseconds, seeded from flagTime and advanced by the Timer thread.
     */
    long liveTime;

    private void initAttachmentLayout() {
        ll_attachment = (LinearLayout) findViewById(R.id.ll_attachment);
        tv_attachment = (TextView) findViewById(R.id.tv_attachment);
        iv_arrow= (ImageView) findViewById(R.id.iv_arrow);
        // Only with at least one file is the section shown and the banner looked up; otherwise
        // banner stays null.
        if (files!=null&&files.size()>0) {
            banner = (Banner) findViewById(R.id.banner);
            banner.isAutoPlay(false);
            banner.setBannerStyle(2);
            ll_attachment.setVisibility(View.VISIBLE);
            ll_attachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text doubles as the state: the expand label means collapsed. Each
                    // expansion sets the images and loader again and restarts the banner.
                    if ("展开课件".equals(tv_attachment.getText().toString().trim())) {
                        tv_attachment.setText("收起课件");
                        iv_arrow.setImageResource(R.drawable.arrow_up);
                        banner.setVisibility(View.VISIBLE);
                        banner.setImages(files)
                                .setImageLoader(new ImageLoader() {
                                    @Override
                                    public void displayImage(Context context, Object path, ImageView imageView) {
                                        // Loading through the application context ties these image
                                        // requests to the application's lifetime rather than the
                                        // activity's.
                                        Glide.with(context.getApplicationContext()).load(path).into(imageView);
                                    }
                                }).start();
                    } else {
                        tv_attachment.setText("展开课件");
                        iv_arrow.setImageResource(R.drawable.arrow_down);
                        banner.setVisibility(View.GONE);
                    }

                }
            });

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Opens the full-size viewer only when hosted by LiveRoomActivity; the modulo
                    // keeps the index inside files, so position 5 with 3 files opens index 2.
                    if (getActivity() instanceof LiveRoomActivity) {
                        ((LiveRoomActivity)getActivity()).showBigImagePage(files,position%files.size());
                    }
                }
            });
        }
    }

    /**
     * 暂停时关闭课件
     * @param isStop
     */
    public void pauceWatching(Boolean isStop){
        // Collapses the slides the same way setPageEnd does, but leaves the section visible and
        // the clock running.
        if (ll_attachment.getVisibility()==View.VISIBLE&&"收起课件".equals(tv_attachment.getText().toString().trim())) {
            tv_attachment.setText("展开课件");
            iv_arrow.setImageResource(R.drawable.arrow_down);
            banner.setVisibility(View.GONE);
        }
    }
}
