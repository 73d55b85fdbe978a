// Stand-in for BottomBar of com.roughike.bottombar (not served): a row of tabs made from its child views, whose ids are the tab ids.
package com.roughike.bottombar;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Each child of the layout is a tab (e.g. a TextView with a drawableTop and android:id="@+id/tab_1").
 * The selected child has setSelected(true). The listener is called on setting it (with the first tab)
 * and whenever the selected tab changes.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private int current;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setClickable(true);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAtPosition(indexOfChild(v), true);
            }
        });
        child.setSelected(indexOfChild(child) == current);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && getChildCount() > 0) listener.onTabSelected(getChildAt(current).getId());
    }

    public void selectTabAtPosition(int position, boolean animate) {
        if (position < 0 || position >= getChildCount() || position == current) return;
        current = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        if (listener != null) listener.onTabSelected(getChildAt(position).getId());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
}
