/*
 * Links the fragment's classesRecycler field to the view with id classes_recycler on bind, failing
 * if that view is absent or not a RecyclerView. On unbind it clears the field so the fragment no
 * longer references the view.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class CourseCheckoutFragment$$ViewBinder<T extends CourseCheckoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.classes_recycler, "field 'classesRecycler'");
    target.classesRecycler = (RecyclerView) finder.castView(view, R.id.classes_recycler, "field 'classesRecycler'");
  }

  @Override public void unbind(T target) {
    target.classesRecycler = null;
  }
}
