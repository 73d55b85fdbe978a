/*
 * An image view that keeps its own on/off flag and shows it by switching its background between
 * first_into_select_state_circle2 when on and first_into_select_state_circle1 when off. Every
 * constructor starts it off. setIsSelected sets the flag directly, switchStates flips it, and the
 * isSelected override reports this flag instead of the framework's selected state.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.ixvoza.letmumsmile.R;

public class SwitchImageView extends AppCompatImageView {
    private boolean isSelect = false;//默认是false

    public SwitchImageView(Context context) {
        super(context);
        setIsSelected(false);
    }

    public SwitchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsSelected(false);
    }

    public SwitchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIsSelected(false);
    }

    /**
     * The background is set even when the value does not change, so calling this also reapplies
     * the matching drawable.
     */
    public void setIsSelected(boolean isSelect) {
        this.isSelect = isSelect;
        if (isSelect) {
            setBackgroundResource(R.drawable.first_into_select_state_circle2);
        } else {
            setBackgroundResource(R.drawable.first_into_select_state_circle1);
        }
    }

    @Override
    public boolean isSelected(){
        return isSelect;
    }

    /**
     * Flips the flag and its background together; calling it twice returns the view to its
     * starting state.
     */
    public void switchStates() {
        if (isSelect) {
            isSelect = false;
            setBackgroundResource(R.drawable.first_into_select_state_circle1);
        } else {
            isSelect = true;
            setBackgroundResource(R.drawable.first_into_select_state_circle2);
        }
    }
}
