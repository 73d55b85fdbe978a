package com.alrovo.library;

public final class R {
  public static final class attr {
    public static final int isStickNav = 0x7f010218;
    public static final int layoutManager = 0x7f0101ef;
    public static final int reverseLayout = 0x7f0101f1;
    public static final int spanCount = 0x7f0101f0;
    public static final int stackFromEnd = 0x7f0101f2;
    public static final int stickOffset = 0x7f010219;
  }
  public static final class dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900d9;
  }
  public static final class id {
    public static final int id_stickynavlayout_indicator = 0x7f100017;
    public static final int id_stickynavlayout_innerscrollview = 0x7f100018;
    public static final int id_stickynavlayout_topview = 0x7f100019;
    public static final int id_stickynavlayout_viewpager = 0x7f10001a;
    public static final int item_touch_helper_previous_elevation = 0x7f10001c;
  }
  public static final class string {
    public static final int app_name = 0x7f0a00d0;
  }
  public static final class styleable {
    public static final int[] RecyclerView = {
      0x010100c4, 0x010100f1, 0x7f0101ef, 0x7f0101f0,
      0x7f0101f1, 0x7f0101f2
    };
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 2;
    public static final int RecyclerView_reverseLayout = 4;
    public static final int RecyclerView_spanCount = 3;
    public static final int RecyclerView_stackFromEnd = 5;
    public static final int[] StickNavLayout = {
      0x7f010218, 0x7f010219
    };
    public static final int StickNavLayout_isStickNav = 0;
    public static final int StickNavLayout_stickOffset = 1;
  }
}
