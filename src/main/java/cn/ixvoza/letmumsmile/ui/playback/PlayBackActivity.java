/*
 * Shows the replay of a finished live lecture. startPlayBackActivity packs the media URL, doctor
 * details, totals, courseware image list and room and lecture ids into intent extras, and initView
 * reads them back before it builds the screen. The player is PalyBackFragment in the main content
 * frame. A label toggles a courseware Banner, a banner tap opens a full-size image pager, and
 * showAllComent opens a comment list in another frame. The two overlay fragments are tracked in
 * fields that are nulled when hidden, and onBackPressed uses them to close overlays before
 * leaving.
 */
package cn.ixvoza.letmumsmile.ui.playback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.chairlive.BigImagePagerFragment;
import cn.ixvoza.letmumsmile.ui.live.BarrageFragment;
import cn.ixvoza.letmumsmile.ui.playback.fragment.PalyBackFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.StatusBarUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class PlayBackActivity extends BaseActivity {
    /**
     * Extra keys shared by startPlayBackActivity and getIntentValue; a key that does not match on
     * both sides leaves the value at its default when read back.
     */
    private static final String ROOMID = "roomId";
    private static final String PEOPLE_NUM = "peopleNum";
    private static final String TIME = "time";
    private static final String FLOWER_NUM = "flowerNum";

    private static final String DOCTOR_NAME = "doctorName";
    private static final String DOCTOR_AVATOR = "doctorAvator";
    private static final String DOCTOR_LEVEL = "doctorLevel";
    private static final String IS_VIDEO = "isVideo";
    private static final String LECTUREID = "lecture_id";

    FrameLayout layoutMainContent;
    CircleImageView userinfoAvatar;
    TextView userinfoName;
    TextView flowerCount;
    TextView chatroomOnlinenum;


    /**
     * Filled by getIntentValue, which must run before initLayoutParms and the text setters in
     * initView read these fields.
     */
    boolean isVideo;
    String audioOrVideoUrl;
    long peopleNum;
    long flowerNum;
    String doctorName;
    String doctorLevel;
    String time;
    String doctorAvator;


    View share;
    TextView tvLiveStatus;
    TextView tvLiveTime;

    TextView livKejian;

    Banner banner;
    private static final String AUDIO_OR_VIDEO_URL = "audioOrVideoUrl";

    private static final String COURSEWAR_LIST = "coursewareList";
    public ArrayList<String> coursewareList;
    /**
     * Begun in initView and committed once in initLayoutParms; a FragmentTransaction cannot be
     * committed twice, so later fragment changes begin their own.
     */
    FragmentTransaction transaction;
    private PalyBackFragment palyBackFragment;

    private FrameLayout flAllBarrage;
    private FrameLayout flBigimage;


    /**
     * Each is non-null while its overlay counts as open; onBackPressed, doBack and
     * dimissImageFragment set them back to null when they hide the frame.
     */
    private BarrageFragment barrageFragment;
    private BigImagePagerFragment imageFragment;
    private String roomId;
    private String lectureId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_back;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException,
            NoSuchFieldException {
        // Must come first, because every step of the set-up below reads the fields it fills.
        getIntentValue();
        flAllBarrage = (FrameLayout) findViewById(R.id.fragment_allcomment);
        layoutMainContent = (FrameLayout) findViewById(R.id.layout_main_content);
        userinfoAvatar = (CircleImageView) findViewById(R.id.userinfo_avatar);
        flBigimage = (FrameLayout) findViewById(R.id.fragment_bigimage);
        userinfoName = (TextView) findViewById(R.id.userinfo_name);
        flowerCount = (TextView) findViewById(R.id.flower_count);
        chatroomOnlinenum = (TextView) findViewById(R.id.chatroom_onlinenum);

        share = findViewById(R.id.iv_share);
        tvLiveStatus = (TextView) findViewById(R.id.live_state);
        tvLiveTime = (TextView) findViewById(R.id.live_time);
        livKejian = (TextView) findViewById(R.id.live_kejian);
        banner = (Banner) findViewById(R.id.banner);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Keeps the display awake while this window is in front, so the screen timeout does not
        // interrupt playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        transaction = getSupportFragmentManager().beginTransaction();
        initLayoutParms();
        banner.setBannerStyle(2);
        Glide.with(this).load(doctorAvator).into(userinfoAvatar);
        userinfoName.setText(doctorName);
        // Fixed label shown before the lecture's time text.
        tvLiveStatus.setText("本次直播共：");
        tvLiveTime.setText(time);
        flowerCount.setText(String.valueOf(flowerNum));
        chatroomOnlinenum.setText(String.valueOf(peopleNum));


        livKejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the banner's open or closed state; showAllComent
                // checks the same string, so both places must use the same two labels.
                if ("展开课件".equals(PlayBackActivity.this.livKejian.getText().toString())) {
                    PlayBackActivity.this.livKejian.setText("收起课件");
                    PlayBackActivity.this.livKejian.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_attachment, 0,
                            R.drawable.arrow_up, 0);
                    banner.setVisibility(View.VISIBLE);
                    // Images and loader are set and the banner is restarted on each expand, so the
                    // banner shows whatever coursewareList holds at that moment; the placeholder
                    // is drawn while an image loads or if it fails.
                    banner.setImages(coursewareList).setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(context.getApplicationContext()).load
                                    (path).apply(new RequestOptions().placeholder(R.drawable.nim_default_img_failed)).into(imageView);
                        }
                    }).start();
                } else {
                    PlayBackActivity.this.livKejian.setText("展开课件");
                    PlayBackActivity.this.livKejian.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_attachment, 0, R.drawable.arrow_down, 0);
                    banner.setVisibility(View.GONE);
                }

            }
        });
        // The tapped position is passed on, but showBigImage uses it only when it creates a new
        // pager.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                showBigImage(position);
            }
        });
    }

    /**
     * 显示图片
     */
    private void showBigImage(int position) {
        flBigimage.setVisibility(View.VISIBLE);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transactionComment = supportFragmentManager.beginTransaction();
        // A pager is built only when none is tracked, so the position takes effect only on the
        // first tap after the pager was closed. Closing only hides the frame and nulls the field,
        // and this replace then swaps in the new instance.
        if (imageFragment == null) {
            imageFragment = BigImagePagerFragment.getInstance(coursewareList, position);
        }
        transactionComment.replace(R.id.fragment_bigimage, imageFragment);
        transactionComment.commit();
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        // isVideo defaults to true when absent, the two counts default to 0, and the strings and
        // the list are null when absent.
        isVideo = intent.getBooleanExtra(IS_VIDEO, true);
        audioOrVideoUrl = intent.getStringExtra(AUDIO_OR_VIDEO_URL);
        doctorName = intent.getStringExtra(DOCTOR_NAME);
        doctorLevel = intent.getStringExtra(DOCTOR_LEVEL);
        flowerNum = intent.getLongExtra(FLOWER_NUM, 0);
        doctorAvator = intent.getStringExtra(DOCTOR_AVATOR);
        peopleNum = intent.getLongExtra(PEOPLE_NUM, 0);
        time = intent.getStringExtra(TIME);
        this.coursewareList = intent.getStringArrayListExtra(COURSEWAR_LIST);
        roomId = intent.getStringExtra(ROOMID);
        // Same key string as LECTUREID.
        this.lectureId = intent.getStringExtra("lecture_id");
    }

    private void initLayoutParms() {
        palyBackFragment = PalyBackFragment.getInstance(isVideo, audioOrVideoUrl, roomId);
        transaction.replace(R.id.layout_main_content, palyBackFragment);
        transaction.commit();
    }

    /**
     * The caller passes every value in this parameter order; the context should be an Activity,
     * since no new-task flag is added to the intent.
     */
    public static void startPlayBackActivity(Context context, boolean isVideo, String audioOrVideoUrl, String doctorName, String doctorLevel,
                                             long flowerNum, String doctorAvator, long peopleNum, String time,
                                             ArrayList<String> coursewareList, String roomId, String
                                                     lectureId) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra(IS_VIDEO, isVideo);
        intent.putExtra(AUDIO_OR_VIDEO_URL, audioOrVideoUrl);
        intent.putExtra(DOCTOR_NAME, doctorName);
        intent.putExtra(DOCTOR_LEVEL, doctorLevel);
        intent.putExtra(FLOWER_NUM, flowerNum);
        intent.putExtra(DOCTOR_AVATOR, doctorAvator);
        intent.putExtra(PEOPLE_NUM, peopleNum);
        intent.putExtra(TIME, time);
        intent.putStringArrayListExtra(COURSEWAR_LIST, coursewareList);
        intent.putExtra(ROOMID, roomId);
        intent.putExtra(LECTUREID, lectureId);
        context.startActivity(intent);
    }


    public void showAllComent() {
        // Collapses the courseware banner first if it is open, so the banner is closed whenever
        // the comment list opens.
        if (!"展开课件".equals(livKejian.getText().toString())) {
            livKejian.setText("展开课件");
            livKejian.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_attachment, 0, R.drawable.arrow_down, 0);
            banner.setVisibility(View.GONE);
        }
        flAllBarrage.setVisibility(View.VISIBLE);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transactionComment = supportFragmentManager.beginTransaction();
        // A new comment fragment is created on every call and replaces whatever the frame held.
        barrageFragment = BarrageFragment.getInstance(roomId, lectureId);
        barrageFragment.setBackInterface(new BarrageFragment.BackInterface() {
            @Override
            public void doBack() {
                // The null check makes the callback do nothing if a back press has already closed
                // the list.
                if (barrageFragment != null) {
                    flAllBarrage.setVisibility(View.GONE);
                    barrageFragment = null;
                }
            }
        });
        transactionComment.replace(R.id.fragment_allcomment, barrageFragment);
        transactionComment.commit();

    }

    public void dismissCheckComent() {
    }

    @Override
    public void onBackPressed() {
        // Closes one overlay per press, the comment list before the image pager; only when neither
        // is tracked does the default back handling finish the activity.
        if (barrageFragment != null) {
            flAllBarrage.setVisibility(View.GONE);
            barrageFragment = null;
        } else if (imageFragment != null) {
            flBigimage.setVisibility(View.GONE);
            imageFragment = null;
        } else
            super.onBackPressed();
    }

    /**
     * Lets other code hide the image pager; it does nothing when no pager is tracked.
     */
    public void dimissImageFragment() {
        if (imageFragment != null) {
            flBigimage.setVisibility(View.GONE);
            imageFragment = null;
        }
    }
}
