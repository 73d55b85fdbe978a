/*
 * Pages a fixed list of prebuilt views in a ViewPager, one per HealtheNoteBookChildrenView.
 * instantiateItem returns the page's view itself as its key, so isViewFromObject only needs an
 * identity check and destroyItem can remove that same object.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.ixvoza.letmumsmile.ui.home.activity.HealtheNoteBookChildrenView;

import java.util.ArrayList;

/**
 * One page per health-notebook category, showing each child's inflated view.
 */
public class HealtheNoteBookPagerAdapter extends PagerAdapter {
    private ArrayList<HealtheNoteBookChildrenView> views;

    public HealtheNoteBookPagerAdapter(ArrayList<HealtheNoteBookChildrenView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are reused rather than rebuilt; removing them in destroyItem lets the same view be
        // added again later, since addView rejects a child that still has a parent.
        View view = views.get(position).view;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
