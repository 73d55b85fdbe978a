package cn.ixvoza.letmumsmile.ui.medicine.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jaydenxiao.common.base.BaseFragmentAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments; tab titles are set by the callers after setupWithViewPager.
 */
public class FragmentsViewPagerAdapter extends BaseFragmentAdapter {
    public FragmentsViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments, null);
    }
}
