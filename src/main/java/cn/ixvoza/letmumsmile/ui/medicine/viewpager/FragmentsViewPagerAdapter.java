package cn.ixvoza.letmumsmile.ui.medicine.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments; tab titles are set by the callers after setupWithViewPager.
 */
public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public FragmentsViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
