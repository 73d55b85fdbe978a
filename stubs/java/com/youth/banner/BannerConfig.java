// Stand-in for BannerConfig of com.youth.banner (not served): indicator gravity values taken by Banner.setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5, CENTER = 6, RIGHT = 7;
}
