/*
 * Fills the course detail screen from one MaMiCourseDetailBean: title, current and old price,
 * summary, lecturer list and an HTML introduction. The old price, summary, lecturer and
 * introduction sections are hidden when their data is empty and shown otherwise. Repeated setData
 * calls with different data therefore switch those sections both ways. setData reads the views
 * bound by the fragment's binder, so it must run after the view is bound. initPresenter and
 * initView do nothing here.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MaMiCourseDetailBean;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailAdapter;
import cn.ixvoza.letmumsmile.utils.HtmlImageGetter;

import com.jaydenxiao.common.base.BaseFragment;

public class CourseDetailFragment extends BaseFragment {

    @Bind(R.id.course_title)
    TextView courseTitle;

    @Bind(R.id.nowprice)
    TextView nowprice;

    @Bind(R.id.oldprice)
    TextView oldprice;

    @Bind(R.id.course_know_content)
    TextView courseKnowContent;

    @Bind(R.id.course_teach_item)
    RecyclerView courseTeachItem;

    @Bind(R.id.course_info_text)
    TextView courseInfoText;

    @Bind(R.id.re_courseteach)
    RelativeLayout reCourseTeach;

    @Bind(R.id.re_know)
    RelativeLayout reKnow;

    @Bind(R.id.re_info)
    RelativeLayout reInfo;

    @Bind(R.id.price_left)
    TextView priceLeft;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_momcourse_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * getCloudCourseVo() and getCloudCourseLectureDtoList() are dereferenced without checks, so
     * both must be non-null.
     */
    public void setData(MaMiCourseDetailBean data) {
        courseTitle.setText(data.getCloudCourseVo().getName());

        if (TextUtils.isEmpty(data.getCloudCourseVo().getNowPrice())) {
            // With no current price, the fixed no-price text is shown at 15sp instead of the 18sp
            // used for a real price.
            nowprice.setText("免费");
            nowprice.setTextSize(15);
        } else {
            nowprice.setText(data.getCloudCourseVo().getNowPrice());
            nowprice.setTextSize(18);
        }

        // priceLeft is hidden on an empty price but never set visible here, so otherwise it keeps
        // the visibility it already has.
        if (TextUtils.isEmpty(data.getCloudCourseVo().getNowPrice())) {
            priceLeft.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getCloudCourseVo().getOldPrice())) {
            oldprice.setVisibility(View.GONE);
        } else {
            oldprice.setVisibility(View.VISIBLE);
            oldprice.setText(data.getCloudCourseVo().getOldPrice());
        }

        if (TextUtils.isEmpty(data.getCloudCourseVo().getSummary())) {
            reKnow.setVisibility(View.GONE);
        } else {
            reKnow.setVisibility(View.VISIBLE);
            courseKnowContent.setText(data.getCloudCourseVo().getSummary());

        }

        // size() <= 0 can only mean an empty list. The lecturer list gets a new
        // ExpertDetailAdapter and layout manager on each call.
        if (data.getCloudCourseLectureDtoList().size() <= 0) {
            reCourseTeach.setVisibility(View.GONE);
        } else {
            reCourseTeach.setVisibility(View.VISIBLE);
            courseTeachItem.setLayoutManager(new LinearLayoutManager(getActivity()));
            ExpertDetailAdapter expertDetailAdapter = new ExpertDetailAdapter(R.layout.item_expertdetail_expert, data.getCloudCourseLectureDtoList());
            courseTeachItem.setAdapter(expertDetailAdapter);
        }

        String htmlIntroduction = data.getCloudCourseVo().getIntro();

        if (TextUtils.isEmpty(htmlIntroduction)) {
            reInfo.setVisibility(View.GONE);
        } else {
            reInfo.setVisibility(View.VISIBLE);
            // HtmlImageGetter receives the target TextView to supply images for img tags. The null
            // tag handler adds no custom handling for tags Html does not know.
            courseInfoText.setText(Html.fromHtml(htmlIntroduction, new HtmlImageGetter(getActivity(), courseInfoText), null));
        }

    }

}
