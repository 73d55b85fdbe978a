// Stand-in for BaseHeader of com.liaoinstan.springview (not served): the pull header a SpringView shows and drives while dragged.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The SpringView adds getView's view above its content and calls the on* hooks as the drag goes. */
public abstract class BaseHeader {
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    /** Drag distance past which a release counts; by default the header's own height. */
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    /** Furthest the header can be pulled; 0 means no limit. */
    public int getDragMaxHeight(View rootView) {
        return 0;
    }

    public abstract void onPreDrag(View rootView);

    public abstract void onDropAnim(View rootView, int dy);

    public abstract void onLimitDes(View rootView, boolean upORdown);

    public abstract void onStartAnim();

    public abstract void onFinishAnim();
}
