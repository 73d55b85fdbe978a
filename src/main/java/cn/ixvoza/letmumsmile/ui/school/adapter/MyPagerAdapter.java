package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jaydenxiao.common.base.BaseFragmentAdapter;

import java.util.ArrayList;

/**
 * The school tab's two pages (cloud class, my school).
 */
public class MyPagerAdapter extends BaseFragmentAdapter {
    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
