/*
 * A five-star rating row built from the big star layout. setStar gives the first num stars one
 * drawable and the rest another, so the row reads as a score out of five. Every constructor
 * funnels into the four-argument one, which inflates the layout and looks up the stars before any
 * setStar call can use them.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixvoza.letmumsmile.R;

public class StarLevelView extends LinearLayout {


    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;
    /**
     * Set only by the Context-and-boolean constructor, and only after the chained constructor has
     * already inflated the layout.
     */
    boolean isBigStart = true;

    public StarLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    /**
     * Chains with a null AttributeSet through the other constructors, then records the flag.
     */
    public StarLevelView(Context context, boolean isBigStart) {
        this(context,null);
        this.isBigStart=isBigStart;
    }

    public StarLevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Inflates with attachToRoot true, so the stars become children of this view and findViewById
     * can reach them right after.
     */
    private void initView(Context context) {



            LayoutInflater.from(context).inflate(R.layout.view_star_big, this, true);
            star1 = findViewById(R.id.star1);
            star2 = findViewById(R.id.star2);
            star3 = findViewById(R.id.star3);
            star4 = findViewById(R.id.star4);
            star5 = findViewById(R.id.star5);

    }


    /**
     * A num from 1 to 5 marks that many leading stars. For example, 3 gives stars 1 to 3
     * icon_star_big_1 and stars 4 and 5 icon_star_big_2. Every branch sets all five images, so a
     * lower score after a higher one resets the extra stars.
     */
    public void setStar(int num){

        switch (num) {
            case 1:
                // 为1颗星时执行
                star1.setImageResource(R.drawable.icon_star_big_1);
                star2.setImageResource(R.drawable.icon_star_big_2);
                star3.setImageResource(R.drawable.icon_star_big_2);
                star4.setImageResource(R.drawable.icon_star_big_2);
                star5.setImageResource(R.drawable.icon_star_big_2);
                break;
            case 2:
                // 为2颗星时执行
                star1.setImageResource(R.drawable.icon_star_big_1);
                star2.setImageResource(R.drawable.icon_star_big_1);
                star3.setImageResource(R.drawable.icon_star_big_2);
                star4.setImageResource(R.drawable.icon_star_big_2);
                star5.setImageResource(R.drawable.icon_star_big_2);
                break;
            case 3:
                // 为3颗星时执行
                star1.setImageResource(R.drawable.icon_star_big_1);
                star2.setImageResource(R.drawable.icon_star_big_1);
                star3.setImageResource(R.drawable.icon_star_big_1);
                star4.setImageResource(R.drawable.icon_star_big_2);
                star5.setImageResource(R.drawable.icon_star_big_2);
                break;
            case 4:
                // 为4颗星时执行
                star1.setImageResource(R.drawable.icon_star_big_1);
                star2.setImageResource(R.drawable.icon_star_big_1);
                star3.setImageResource(R.drawable.icon_star_big_1);
                star4.setImageResource(R.drawable.icon_star_big_1);
                star5.setImageResource(R.drawable.icon_star_big_2);
                break;
            case 5:
                // 为5颗星时执行
                star1.setImageResource(R.drawable.icon_star_big_1);
                star2.setImageResource(R.drawable.icon_star_big_1);
                star3.setImageResource(R.drawable.icon_star_big_1);
                star4.setImageResource(R.drawable.icon_star_big_1);
                star5.setImageResource(R.drawable.icon_star_big_1);
                break;
            // Any other value, such as 0, a negative number or 6, shows icon_star_big_2 on all
            // five stars.
            default:
                star1.setImageResource(R.drawable.icon_star_big_2);
                star2.setImageResource(R.drawable.icon_star_big_2);
                star3.setImageResource(R.drawable.icon_star_big_2);
                star4.setImageResource(R.drawable.icon_star_big_2);
                star5.setImageResource(R.drawable.icon_star_big_2);
                break;
        }
    }



}
