/*
 * Reserves a strip on the right and at the bottom of every cell in getItemOffsets and paints the
 * divider into those strips in onDraw, so grid cells are separated by lines on those two sides.
 * The strip sizes come from the drawable's intrinsic width and height. Without a drawable, nothing
 * is reserved or drawn.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider under and to the right of every cell of a grid, with the theme's list divider
 * or a given drawable.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerGridItemDecoration(Context context) {
        // Reads the theme's android:listDivider, which can be null if the theme defines none; size
        // and onDraw both handle that.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerGridItemDecoration(Context context, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * A width or height of zero or less, such as the -1 reported by a drawable with no intrinsic
     * size, becomes 1px so the line stays visible; a 2px-tall drawable gives 2.
     */
    private int size(boolean height) {
        if (divider == null) {
            return 0;
        }
        int s = height ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Extended by the vertical strip's width so the horizontal line also fills the corner
            // below the vertical one.
            int right = child.getRight() + params.rightMargin + size(false);
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + size(true));
            divider.draw(c);
            // The vertical line runs the cell's full height, margins included, inside the right
            // strip.
            int vLeft = child.getRight() + params.rightMargin;
            divider.setBounds(vLeft, child.getTop() - params.topMargin, vLeft + size(false),
                    child.getBottom() + params.bottomMargin);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size(false), size(true));
    }
}
