/*
 * Adapts its own listener interface to the platform ViewPager listener by wrapping it, and
 * forwards each page event unchanged.
 */
package cn.ixvoza.letmumsmile.ui.school.vpviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that takes its own page-change listener type (the school tab's pages).
 */
public class NoPreloadViewPager extends ViewPager {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * The wrapper currently registered, kept so the next call can remove it.
     */
    private ViewPager.OnPageChangeListener wrapper;

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        // Removing the old wrapper first means only the latest listener set here gets events;
        // listeners added directly with addOnPageChangeListener are left in place.
        if (wrapper != null) {
            removeOnPageChangeListener(wrapper);
        }
        wrapper = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        addOnPageChangeListener(wrapper);
    }
}
