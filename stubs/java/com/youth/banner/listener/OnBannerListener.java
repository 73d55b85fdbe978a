// Stand-in for OnBannerListener of com.youth.banner (not served): told which banner page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
