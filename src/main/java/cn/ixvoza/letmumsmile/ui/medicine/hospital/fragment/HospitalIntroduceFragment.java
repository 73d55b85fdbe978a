/*
 * Shows the hospital introduction from the host activity's intro string as HTML in one TextView.
 * HtmlImageGetter supplies the drawables for image tags, and it receives the TextView so it can
 * draw into it. No tag handler is passed, so unknown tags get Html's default handling.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment;

import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;
import cn.ixvoza.letmumsmile.utils.HtmlImageGetter;

public class HospitalIntroduceFragment extends StickTabBaseFragment {
    @Bind(R.id.tv_content) TextView tvContent;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hospital_introduce;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The cast requires the host to be a HospitalDetailActivity; intro is read once, so later
        // changes to it are not shown.
        HospitalDetailActivity activity = (HospitalDetailActivity) getActivity();
        tvContent.setText(Html.fromHtml(activity.intro,
                new HtmlImageGetter(getActivity(), tvContent), null));
    }
}
