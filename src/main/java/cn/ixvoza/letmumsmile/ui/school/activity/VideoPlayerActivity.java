package cn.ixvoza.letmumsmile.ui.school.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * describe:视频播放页
 *
 */
public class VideoPlayerActivity extends AppCompatActivity {
}
