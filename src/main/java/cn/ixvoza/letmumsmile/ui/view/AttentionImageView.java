/*
 * An ImageView that carries a followed/not-followed flag. Each constructor resets the flag to not
 * followed, setYiGuanZhu sets it directly, and switchStates flips it. None of these methods
 * changes the image itself, so callers must update the drawable from getYiGuanZhu.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AttentionImageView extends ImageView {
  private boolean yiGuanZhu=false;//是否关注，true 关注 false 未关注

  public AttentionImageView(Context context) {
    super(context);
    setYiGuanZhu(false);
  }

  public AttentionImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setYiGuanZhu(false);
  }

  public AttentionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setYiGuanZhu(false);
  }

  public void setYiGuanZhu(boolean yiGuanZhu) {
    this.yiGuanZhu = yiGuanZhu;
  }

  public boolean getYiGuanZhu(){
    return yiGuanZhu;
  }

  public void switchStates(){
    if(yiGuanZhu){
      yiGuanZhu=false;
    }else {
      yiGuanZhu=true;
    }
  }
}
