/*
 * Binds the ten view fields of CourseDetailFragment to their layout ids and releases them again.
 * bind looks up each id with findRequiredView, which fails binding when the id is absent from the
 * layout. castView then checks the view against the field's type: TextView, RecyclerView or
 * RelativeLayout. Each pair of calls touches one field only, so their order does not change the
 * result. unbind sets every field back to null, so any use of them after unbind, such as a late
 * setData call, meets null fields.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class CourseDetailFragment$$ViewBinder<T extends CourseDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The third argument is only the description used in the failure message.
    view = (View) finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'");
    target.courseTitle = (TextView) finder.castView(view, R.id.course_title, "field 'courseTitle'");
    view = (View) finder.findRequiredView(source, R.id.nowprice, "field 'nowprice'");
    target.nowprice = (TextView) finder.castView(view, R.id.nowprice, "field 'nowprice'");
    view = (View) finder.findRequiredView(source, R.id.oldprice, "field 'oldprice'");
    target.oldprice = (TextView) finder.castView(view, R.id.oldprice, "field 'oldprice'");
    view = (View) finder.findRequiredView(source, R.id.course_know_content, "field 'courseKnowContent'");
    target.courseKnowContent = (TextView) finder.castView(view, R.id.course_know_content, "field 'courseKnowContent'");
    view = (View) finder.findRequiredView(source, R.id.course_teach_item, "field 'courseTeachItem'");
    target.courseTeachItem = (RecyclerView) finder.castView(view, R.id.course_teach_item, "field 'courseTeachItem'");
    view = (View) finder.findRequiredView(source, R.id.course_info_text, "field 'courseInfoText'");
    target.courseInfoText = (TextView) finder.castView(view, R.id.course_info_text, "field 'courseInfoText'");
    // These three RelativeLayouts are the section containers that setData hides or shows.
    view = (View) finder.findRequiredView(source, R.id.re_courseteach, "field 'reCourseTeach'");
    target.reCourseTeach = (RelativeLayout) finder.castView(view, R.id.re_courseteach, "field 'reCourseTeach'");
    view = (View) finder.findRequiredView(source, R.id.re_know, "field 'reKnow'");
    target.reKnow = (RelativeLayout) finder.castView(view, R.id.re_know, "field 'reKnow'");
    view = (View) finder.findRequiredView(source, R.id.re_info, "field 'reInfo'");
    target.reInfo = (RelativeLayout) finder.castView(view, R.id.re_info, "field 'reInfo'");
    view = (View) finder.findRequiredView(source, R.id.price_left, "field 'priceLeft'");
    target.priceLeft = (TextView) finder.castView(view, R.id.price_left, "field 'priceLeft'");
  }

  /**
   * Must list the same fields as bind, or a field left out would keep its view after teardown.
   */
  @Override public void unbind(T target) {
    target.courseTitle = null;
    target.nowprice = null;
    target.oldprice = null;
    target.courseKnowContent = null;
    target.courseTeachItem = null;
    target.courseInfoText = null;
    target.reCourseTeach = null;
    target.reKnow = null;
    target.reInfo = null;
    target.priceLeft = null;
  }
}
