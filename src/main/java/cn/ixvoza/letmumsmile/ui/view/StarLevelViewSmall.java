/*
 * Shows a row of five small star images that reflect a count from one to five. Every constructor
 * path ends in the four-argument constructor, which calls initView to inflate view_star_small into
 * this LinearLayout and cache the five ImageViews. setStar then gives the first num stars
 * icon_star_small_1 and the rest icon_star_small_2. setStar depends on those cached views, and
 * every constructor fills them before it returns.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixvoza.letmumsmile.R;

public class StarLevelViewSmall extends LinearLayout{
    /**
     * Star views one to five, cached from the inflated layout by initView; they stay null until
     * initView runs, and setStar writes to all five.
     */
    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;

    /**
     * The shorter constructors delegate in turn, each filling the next argument with null or 0, so
     * all of them reach initView through the four-argument constructor.
     */
    public StarLevelViewSmall(Context context) {
        this(context, null);
    }

    public StarLevelViewSmall(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLevelViewSmall(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StarLevelViewSmall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // Passing this as the parent with attachToRoot true adds the layout's children directly
        // under this view, so the findViewById calls below can find them; they must run after this
        // line.
        LayoutInflater.from(context).inflate(R.layout.view_star_small,this,true);
        star1 = (ImageView) findViewById(R.id.star1);
        star2 = (ImageView) findViewById(R.id.star2);
        star3 = (ImageView) findViewById(R.id.star3);
        star4 = (ImageView) findViewById(R.id.star4);
        star5 = (ImageView) findViewById(R.id.star5);
    }

    /**
     * Stars 1 through num get icon_star_small_1 and the remaining ones get icon_star_small_2; for
     * example, num 3 gives stars 1 to 3 the first drawable and stars 4 and 5 the second. Every
     * case sets all five images, so calling it again never leaves images from an earlier value
     * behind.
     */
    public void setStar(int num){
        switch (num){
            case 1:
                star1.setImageResource(R.drawable.icon_star_small_1);
                star2.setImageResource(R.drawable.icon_star_small_2);
                star3.setImageResource(R.drawable.icon_star_small_2);
                star4.setImageResource(R.drawable.icon_star_small_2);
                star5.setImageResource(R.drawable.icon_star_small_2);
                break;
            case 2:
                star1.setImageResource(R.drawable.icon_star_small_1);
                star2.setImageResource(R.drawable.icon_star_small_1);
                star3.setImageResource(R.drawable.icon_star_small_2);
                star4.setImageResource(R.drawable.icon_star_small_2);
                star5.setImageResource(R.drawable.icon_star_small_2);
                break;
            case 3:
                star1.setImageResource(R.drawable.icon_star_small_1);
                star2.setImageResource(R.drawable.icon_star_small_1);
                star3.setImageResource(R.drawable.icon_star_small_1);
                star4.setImageResource(R.drawable.icon_star_small_2);
                star5.setImageResource(R.drawable.icon_star_small_2);
                break;
            case 4:
                star1.setImageResource(R.drawable.icon_star_small_1);
                star2.setImageResource(R.drawable.icon_star_small_1);
                star3.setImageResource(R.drawable.icon_star_small_1);
                star4.setImageResource(R.drawable.icon_star_small_1);
                star5.setImageResource(R.drawable.icon_star_small_2);
                break;
            case 5:
                star1.setImageResource(R.drawable.icon_star_small_1);
                star2.setImageResource(R.drawable.icon_star_small_1);
                star3.setImageResource(R.drawable.icon_star_small_1);
                star4.setImageResource(R.drawable.icon_star_small_1);
                star5.setImageResource(R.drawable.icon_star_small_1);
                break;
            // Zero, negative values and anything above five land here and give all five stars
            // icon_star_small_2, the same look as a count of zero.
            default:
                star1.setImageResource(R.drawable.icon_star_small_2);
                star2.setImageResource(R.drawable.icon_star_small_2);
                star3.setImageResource(R.drawable.icon_star_small_2);
                star4.setImageResource(R.drawable.icon_star_small_2);
                star5.setImageResource(R.drawable.icon_star_small_2);
                break;
        }
    }
}
