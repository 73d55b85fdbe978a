// Stand-in for OnTabSelectListener of com.roughike.bottombar (not served): told the id of the selected tab.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
