package cn.ixvoza.letmumsmile.ui.medicine.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.ixvoza.letmumsmile.data.network.model.bean.MedicineIndicatorBean;

import java.util.List;

/**
 * The medicine tab's category pages, titled by their indicator names. A state adapter, so a new
 * adapter with a new indicator list replaces the placeholder page.
 */
public class FragmentsViewPagerAdapterForMedicine extends FragmentStatePagerAdapter {
    private List<StickTabBaseFragment> fragments;
    private List<MedicineIndicatorBean> indicators;

    public FragmentsViewPagerAdapterForMedicine(FragmentManager fm, List<StickTabBaseFragment> fragments,
                                                List<MedicineIndicatorBean> indicators) {
        super(fm);
        this.fragments = fragments;
        this.indicators = indicators;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < indicators.size() ? indicators.get(position).getName() : null;
    }
}
