/*
 * Looks up the four views ShitDetailActivity uses by resource id, casts each to its field's type
 * and stores it in that field, and clears all four fields again on unbind.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.shit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class ShitDetailActivity$$ViewBinder<T extends ShitDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: a lookup that must find the id under source, then a cast to the
   * field type; the quoted string names the field in any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle, "field 'mList'");
    target.mList = finder.castView(view, R.id.recycle, "field 'mList'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tvPic'");
    target.tvPic = finder.castView(view, R.id.tv_pic, "field 'tvPic'");
    view = finder.findRequiredView(source, R.id.iv_shit, "field 'ivShit'");
    target.ivShit = finder.castView(view, R.id.iv_shit, "field 'ivShit'");
  }

  /**
   * Dropping the references lets the activity stop holding its views; the fields stay null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.mList = null;
    target.tvRemark = null;
    target.tvPic = null;
    target.ivShit = null;
  }
}
