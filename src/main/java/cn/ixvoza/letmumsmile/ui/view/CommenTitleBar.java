/*
 * A reusable title bar that inflates its layout into itself, looks up the back button, the title,
 * the right-hand text and the collection and share icons, then applies XML attributes. The back
 * button logs an analytics event for two specific screens and then navigates back through the
 * hosting activity. The public setters and show/hide methods adjust those views afterwards. Hiding
 * uses INVISIBLE, so hidden views keep their space and the title stays in place.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.school.activity.CourseDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.HospitalListActivity;

import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class CommenTitleBar extends RelativeLayout {

  private View           btnBack;
  private TextView       mRight;
  private TextView       title;
  private Context mContext;
  private ImageView ivCollection;
  private ImageView ivShare;

  public ImageView getIvCollection() {
    return ivCollection;
  }

  public void setIvCollection(ImageView ivCollection) {
    this.ivCollection = ivCollection;
  }

  public ImageView getIvShare() {
    return ivShare;
  }

  public void setIvShare(ImageView ivShare) {
    this.ivShare = ivShare;
  }

  /**
   * This is the only constructor, so the bar is built from XML inflation. The context must be an
   * Activity for the back handler.
   */
  public CommenTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    LayoutInflater.from(context).inflate(R.layout.view_common_title_bar, this, true);
    btnBack = findViewById(R.id.btn_back);
    title = (TextView) findViewById(R.id.tv_title);
    mRight = (TextView) findViewById(R.id.complete);
    ivCollection = (ImageView) findViewById(R.id.iv_collection);
    ivShare = (ImageView) findViewById(R.id.iv_share);
    // The analytics event is sent before navigating back so that it is logged while the activity
    // is still alive.
    btnBack.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mContext instanceof HospitalListActivity) {
          MobclickAgent.onEvent(mContext, "School_ClassOffLine_Hospital_Exchange_Hospital_Back");
        } else if (mContext instanceof CourseDetailActivity) {
          MobclickAgent.onEvent(mContext, "School_ClassOffLine_Class_Back");
        }
        // BaseActivity screens go through their own doBack. Any other context is cast to Activity
        // and uses the system back, so a non-Activity context would fail here.
        if (mContext instanceof BaseActivity) {
          ((BaseActivity) mContext).doBack();
        } else {
          ((Activity) mContext).onBackPressed();
        }

      }
    });

    // The attribute array is passed to initView, which reads it and then recycles it.
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
    initView(array);
  }


  /**
   * Reads attributes by index: 0 is the title, 1 the right text, 2 back-button visibility (default
   * true), 3 right-text visibility (default false) and 4 the bar color (default 0).
   */
  private void initView(TypedArray array) {
    String str = array.getString(0);
    if (!TextUtils.isEmpty(str)) {
      setTitle(str);
    }
    boolean visible = array.getBoolean(2, true);
    if (!visible) {
      showOrHideBackBtn(false);
    }
    // Right text that is present still shows even when this flag is false, because setRightText
    // below makes the view visible.
    boolean visib = array.getBoolean(3, false);
    if (visib) {
      showOrHideRight(true);
    }
    String rightStr = array.getString(1);
    if (!TextUtils.isEmpty(rightStr)) {
      setRightText(rightStr);
    }

    // A color of 0 counts as "not set", so a fully transparent value leaves the layout's own
    // background in place.
    int barColor = array.getColor(4, 0x0);
    if (barColor != 0x0) {
      findViewById(R.id.common_title).setBackgroundColor(barColor);
    }


    // Recycling releases the TypedArray, so it must come after the last read.
    array.recycle();
  }

  public void setTitle(String titleName) {
    title.setText(titleName);
  }

  /**
   * Setting right text also makes the view visible, whatever the earlier showOrHideRight call did.
   */
  public void setRightText(String right) {
    mRight.setText(right);
    mRight.setVisibility(View.VISIBLE);
  }

  public void showOrHideBackBtn(Boolean show) {
    if (show) {
      btnBack.setVisibility(View.VISIBLE);
    } else {
      btnBack.setVisibility(View.INVISIBLE);
    }
  }

  public void showOrHideRight(Boolean show) {
    if (show) {
      mRight.setVisibility(View.VISIBLE);
    } else {
      mRight.setVisibility(View.INVISIBLE);
    }
  }

  public void showOrHideTitle(Boolean show) {
    if (show) {
      title.setVisibility(View.VISIBLE);
    } else {
      title.setVisibility(View.INVISIBLE);
    }
  }

  public TextView getRightTextView(){
    return mRight;
  }
}
