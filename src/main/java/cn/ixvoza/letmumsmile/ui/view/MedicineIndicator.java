/*
 * Draws a row of dot images for a paging indicator. One dot shows the selected drawable and the
 * others show the plain one. initIndicatorCountNum must run first, since it creates the views list
 * that setCurrentPosition walks. Calling it again removes the old dots and builds a new row.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixvoza.letmumsmile.R;

import java.util.ArrayList;
import java.util.List;

public class MedicineIndicator extends LinearLayout {

    private int currentPosition = 0;
    private int lastPosition = 0;

    private List<ImageView> views;

    public MedicineIndicator(Context context) {
        super(context);
    }

    public MedicineIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicineIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MedicineIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each ImageView is added before its layout params are read, because addView gives it
     * LinearLayout params. Read earlier, they would be null and the cast would fail. Each dot gets
     * a 10 px left margin.
     */
    public void initIndicatorCountNum(int indicatorCountNum,int defaultPosition){
        removeAllViews();
        invalidate();
        views = new ArrayList<>();
        for (int i=0;i<indicatorCountNum;i++){
            ImageView view = new ImageView(getContext());
            addView(view);
            views.add(view);

            LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) view.getLayoutParams();
            parms.setMargins(10,0,0,0);
            view.setLayoutParams(parms);
            view.setImageResource(R.drawable.icon_medicine_indicator_1);
        }


        // defaultPosition must be in the range 0 to count-1. With a count of 0, this get throws
        // IndexOutOfBoundsException.
        views.get(defaultPosition).setImageResource(R.drawable.icon_medicine_indicator_2);

    }


    public void setCurrentPosition(int newPositon) {


        // Every dot is reset before the new one is highlighted, so exactly one dot shows the
        // selected image, whatever was lit before.
        for (ImageView view : views) {
            view.setImageResource(R.drawable.icon_medicine_indicator_1);
        }
        views.get(newPositon).setImageResource(R.drawable.icon_medicine_indicator_2);

    }
}
