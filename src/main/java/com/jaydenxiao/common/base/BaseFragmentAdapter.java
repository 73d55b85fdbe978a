/*
 * Backs a ViewPager with a fixed list of fragments and optional page titles; the page count comes
 * only from the fragment list.
 */
package com.jaydenxiao.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, with an optional title per page.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        // A null list keeps the empty default, which gives zero pages instead of a crash.
        if (fragmentList != null) {
            this.fragmentList = fragmentList;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or short titles give an empty title; for example, three fragments with two
        // titles leave page 2 untitled.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}
