/*
 * Connects HospitalListActivity's seven view fields to views in a layout and clears them again.
 * bind looks up each id with findRequiredView, which requires the view to be present, then
 * castView assigns it to the matching field as the type the activity declares. The quoted field
 * name goes along with each lookup for use in its error text. unbind sets the same seven fields to
 * null, so it belongs after bind, and the activity must not touch those views afterwards.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class HospitalListActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.school.activity.HospitalListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair reuses the single view local: look up by id, then cast to the field's type.
        // Pairs are independent of one another, so adding a field means adding one pair here and
        // one null assignment in unbind.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.hospital_image, "field 'hospitalImage'");
        target.hospitalImage = finder.castView(view, R.id.hospital_image, "field 'hospitalImage'");
        view = finder.findRequiredView(source, R.id.select_hospitalname, "field 'selectHospitalname'");
        target.selectHospitalname = finder.castView(view, R.id.select_hospitalname, "field 'selectHospitalname'");
        view = finder.findRequiredView(source, R.id.select_hospitaladdress, "field 'selectHospitaladdress'");
        target.selectHospitaladdress = finder.castView(view, R.id.select_hospitaladdress, "field 'selectHospitaladdress'");
        view = finder.findRequiredView(source, R.id.hospital_list_item, "field 'hospitalListItem'");
        target.hospitalListItem = finder.castView(view, R.id.hospital_list_item, "field 'hospitalListItem'");
        view = finder.findRequiredView(source, R.id.myhospital_name, "field 'myHospitalName'");
        target.myHospitalName = finder.castView(view, R.id.myhospital_name, "field 'myHospitalName'");
        view = finder.findRequiredView(source, R.id.hospital_swipe, "field 'hospitalSwipe'");
        target.hospitalSwipe = finder.castView(view, R.id.hospital_swipe, "field 'hospitalSwipe'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the activity's references to the views once it is unbound.
        target.titleBar = null;
        target.hospitalImage = null;
        target.selectHospitalname = null;
        target.selectHospitaladdress = null;
        target.hospitalListItem = null;
        target.myHospitalName = null;
        target.hospitalSwipe = null;
    }
}
