/*
 * Extends NestedScrollView to pass every scroll change, with the new and old offsets, to one
 * optional listener after the base class has handled it.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports each scroll change to its listener.
 */
public class NestScrollViewWithScrollListener extends NestedScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public NestScrollViewWithScrollListener(Context context) {
        super(context);
    }

    public NestScrollViewWithScrollListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Base handling runs first, so the listener sees the view already at its new offset.
        super.onScrollChanged(x, y, oldx, oldy);
        // Without a listener, scrolling behaves as in a plain NestedScrollView.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, oldx, oldy);
        }
    }
}
