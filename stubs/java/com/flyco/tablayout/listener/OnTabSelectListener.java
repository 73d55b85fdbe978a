// Stand-in for OnTabSelectListener of FlycoTabLayout (com.flyco.tablayout, not served): told when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
