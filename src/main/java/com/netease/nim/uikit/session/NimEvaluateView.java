/*
 * A five-star rating widget that inflates its own layout and routes clicks on all five star images
 * to one onClick handler. onClick records the tapped star's position as the level, redraws the
 * stars and caption through setStar, and then reports the level to an optional listener. setStar
 * fills stars 1 to n with icon_star1 and the rest with icon_star2. The level starts at 0 and only
 * clicks change it, so a direct setStar call redraws the view without changing what getStarLevel
 * returns.
 */
package com.netease.nim.uikit.session;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;

/**
 * 评星view
 */
public class NimEvaluateView extends RelativeLayout implements View.OnClickListener{

    /**
     * setStar fills these in order, so level n lights star1 through star n.
     */
    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;
    TextView tvContent;
    /**
     * Holds 0 until a star is tapped, and onClick is the only writer.
     */
    int starLevel=0;


    /**
     * Receives the current level after every click handled by this view.
     */
    public interface ClickListener{
        void OnClick(int position);

    }


    /**
     * May stay null, in which case clicks only redraw the stars.
     */
    ClickListener customClickListener;

    public NimEvaluateView(Context context) {
        this(context, null);
    }

    public NimEvaluateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NimEvaluateView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    /**
     * Every constructor chains here; the four-argument View super constructor needs API level 21
     * or higher.
     */
    public NimEvaluateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the stars become children of this layout; the
     * findViewById lookups below work only after that inflate.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_evaluate,this,true);

        star1=findViewById(R.id.star1);
        star2=findViewById(R.id.star2);
        star3=findViewById(R.id.star3);
        star4=findViewById(R.id.star4);
        star5=findViewById(R.id.star5);
        tvContent=findViewById(R.id.tv_content);

        // Setting this view as the listener sends all five stars' clicks to onClick, which tells
        // them apart by view id.
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

    }



    /**
     * The caption turns red in every branch, including the default reset. For example, setStar(3)
     * lights stars 1 to 3, dims stars 4 and 5 and shows the level-3 caption.
     */
    public void setStar(int start) {
        tvContent.setTextColor(getResources().getColor(R.color.red));
        switch (start){
            case 1:
                star1.setImageResource(R.drawable.icon_star1);
                star2.setImageResource(R.drawable.icon_star2);
                star3.setImageResource(R.drawable.icon_star2);
                star4.setImageResource(R.drawable.icon_star2);
                star5.setImageResource(R.drawable.icon_star2);
                tvContent.setText("很差");
                break;

            case 2:
                star1.setImageResource(R.drawable.icon_star1);
                star2.setImageResource(R.drawable.icon_star1);
                star3.setImageResource(R.drawable.icon_star2);
                star4.setImageResource(R.drawable.icon_star2);
                star5.setImageResource(R.drawable.icon_star2);
                tvContent.setText("差");
                break;
            case 3:
                star1.setImageResource(R.drawable.icon_star1);
                star2.setImageResource(R.drawable.icon_star1);
                star3.setImageResource(R.drawable.icon_star1);
                star4.setImageResource(R.drawable.icon_star2);
                star5.setImageResource(R.drawable.icon_star2);
                tvContent.setText("一般");
                break;
            case 4:
                star1.setImageResource(R.drawable.icon_star1);
                star2.setImageResource(R.drawable.icon_star1);
                star3.setImageResource(R.drawable.icon_star1);
                star4.setImageResource(R.drawable.icon_star1);
                star5.setImageResource(R.drawable.icon_star2);
                tvContent.setText("好");
                break;
            case 5:
                star1.setImageResource(R.drawable.icon_star1);
                star2.setImageResource(R.drawable.icon_star1);
                star3.setImageResource(R.drawable.icon_star1);
                star4.setImageResource(R.drawable.icon_star1);
                star5.setImageResource(R.drawable.icon_star1);
                tvContent.setText("非常好");
                break;
            // Catches 0, negative values and anything above 5: every star is dimmed and a prompt
            // to rate is shown.
            default:
                star1.setImageResource(R.drawable.icon_star2);
                star2.setImageResource(R.drawable.icon_star2);
                star3.setImageResource(R.drawable.icon_star2);
                star4.setImageResource(R.drawable.icon_star2);
                star5.setImageResource(R.drawable.icon_star2);
                tvContent.setText("点亮星星，给个好评呗~");
                break;

        }

    }

    /**
     * If an unmatched id arrives, starLevel keeps its old value, but the listener still fires with
     * that old level.
     */
    @Override
    public void onClick(View v) {
       int id = v.getId();
       if(id == R.id.star1){
           starLevel=1;
           setStar(starLevel);
       }else if(id== R.id.star2){
           starLevel=2;
           setStar(starLevel);
       }else if(id==R.id.star3){
           starLevel=3;
           setStar(starLevel);
       }else if(id==R.id.star4){
           starLevel=4;
           setStar(starLevel);
       }else if(id==R.id.star5){
           starLevel=5;
           setStar(starLevel);
       }
        if (customClickListener != null){
            customClickListener.OnClick(starLevel);
        }


    }

    /**
     * Returns the last tapped level, or 0 if nothing was tapped; setStar calls do not change it.
     */
    public int getStarLevel() {
        return starLevel;
    }

    /**
     * Because it runs after setOnClickListener in initView, passing false here does stop star
     * taps.
     */
    public void setCanClickable(boolean canClickable) {
        star1.setClickable(canClickable);
        star2.setClickable(canClickable);
        star3.setClickable(canClickable);
        star4.setClickable(canClickable);
        star5.setClickable(canClickable);
    }


    public void setCustomClickListener(ClickListener clickListener) {
        this.customClickListener=clickListener;
    }
}
