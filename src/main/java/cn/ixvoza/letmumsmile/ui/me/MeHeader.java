/*
 * A SpringView header whose view is the ImageView handed in by the caller, so the pull-down area
 * shows that image. Dragging is capped at 200, and the latest drop offset is kept in height. The
 * other drag callbacks do nothing.
 */
package cn.ixvoza.letmumsmile.ui.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.liaoinstan.springview.container.BaseHeader;

public class MeHeader extends BaseHeader {
    Context mContext;
    ImageView imageView;
    private int height;
    private ViewGroup.LayoutParams para;
    private RelativeLayout.LayoutParams params, params1,
            params2;
    private View view;

    private int originHeight = -1;

    public MeHeader(Context context, ImageView v)  {
        this.mContext = context;
        this.imageView = v;
    }

    @Override
    public int getDragMaxHeight(View rootView) {
        // The framework reads this as the maximum drag distance, so the header stops following the
        // finger beyond 200.
        return 200;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        return imageView;
    }

    @Override
    public void onPreDrag(View rootView) {

    }

    @Override
    public void onDropAnim(View rootView, int dy) {
        // Overwritten on every drop-animation step, so it only holds the most recent dy.
        height = dy;
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {

    }

    @Override
    public void onStartAnim() {

    }

    @Override
    public void onFinishAnim() {

    }

}
