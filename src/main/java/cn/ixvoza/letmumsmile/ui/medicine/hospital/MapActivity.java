/*
 * Fills three text views from intent extras: the title, the name and address, and the distance
 * when the hospital has coordinates. Location.distanceBetween writes the distance in metres into a
 * one-element array, which is then shown in kilometres to one decimal place.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.base.BaseActivity;

import java.util.Locale;

/**
 * The hospital's location: its name and address, and the straight-line distance from where the
 * user was located (start*) to the hospital (end*). No map is drawn.
 */
public class MapActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.scr_map;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ((CommenTitleBar) findViewById(R.id.titleBar)).setTitle("医院位置");
        ((TextView) findViewById(R.id.scr_map_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.scr_map_addr)).setText("地址：" + intent.getStringExtra("addr"));
        double endLat = intent.getDoubleExtra("endLatitude", 0), endLng = intent.getDoubleExtra("endLongitude", 0);
        // The distance is shown only when the end point differs from (0, 0), the value missing
        // extras default to. A missing start point is still read as (0, 0).
        if (endLat != 0 || endLng != 0) {
            float[] meters = new float[1];
            // meters[0] receives the distance in metres; for example, 12500 becomes 12500 / 1000f
            // = 12.5 and prints as 距您约12.5公里.
            Location.distanceBetween(intent.getDoubleExtra("startLatitude", 0), intent.getDoubleExtra("startLongitude", 0),
                    endLat, endLng, meters);
            ((TextView) findViewById(R.id.scr_map_distance))
                    .setText(String.format(Locale.CHINA, "距您约%.1f公里", meters[0] / 1000f));
        }
    }
}
