/*
 * Shows a school's detail page: a title, an image banner, an introduction that can be collapsed or
 * expanded, and a list of lecturers. It reads the school id from the launching intent and fetches
 * the details directly through SchoolApiService, without a presenter. It fills the banner, the
 * text and the lecturer adapter from that response. Clicks on the toggle switch the introduction
 * between four lines and its full length, and tapping a lecturer row does the same for that
 * lecturer's brief with three lines.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResultInoculationClassroom;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalDetailBean;
import cn.ixvoza.letmumsmile.ui.school.adapter.TeachItemAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HospitalDeatil extends BaseActivity {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.hospital_banner)
    Banner hospitalBanner;
    @Bind(R.id.hospital_brief)
    TextView hospitalBrief;
    @Bind(R.id.chakan)
    TextView chakan;
    @Bind(R.id.teach_item)
    RecyclerView teachItem;
    private TeachItemAdapter teachItemAdapter;
    private boolean show = false;
    /**
     * Read from the "schoolId" intent extra and sent unchanged in the detail request.
     */
    private String schoolId;
    /**
     * Holds the lecturers from the latest response, which are also appended to the adapter.
     */
    private List<HospitalDetailBean.LecturerListBean> lecturerList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospitaldetail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        schoolId = getIntent().getStringExtra("schoolId");
        // The recycler must be set up first, because the response handler appends lecturers to
        // teachItemAdapter.
        initRecycler();
        initHospitalDrief();
    }

    private void initHospitalDrief() {
        // Calls the inoculation-classroom server with the action name "getAppHosInfo", the school
        // id and an empty final argument, delivering results through the io_main transformer.
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class).getHospitalDetail(WeiMaAppCatche.getInstance().getToken(),
                "getAppHosInfo", schoolId, "").compose(RxSchedulers.<HttpResultInoculationClassroom<HospitalDetailBean>>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom<HospitalDetailBean>>(this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom<HospitalDetailBean> hospitalDetailBeanHttpResultInoculationClassroom) {
                        // Success here is the integer code 0; any other code shows the server
                        // message instead of filling the page.
                        if (hospitalDetailBeanHttpResultInoculationClassroom.getCode() == 0) {
                            titleBar.setTitle(hospitalDetailBeanHttpResultInoculationClassroom.getData().getSchoolName());
                            List<String> imgList = hospitalDetailBeanHttpResultInoculationClassroom.getData().getImgList();
                            // The loader hands every banner entry to Glide, which accepts both the
                            // image URL strings from the server and the drawable id used as a
                            // fallback.
                            hospitalBanner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    Glide.with(context).load(path).into(imageView);
                                }
                            });
                            // With no image list, the banner shows a single load-error drawable so
                            // it still has something to start with.
                            if (imgList != null)
                                hospitalBanner.setImages(imgList);
                            else {
                                List<Integer> errorImgList = new ArrayList<Integer>();
                                errorImgList.add(R.drawable.banner_load_error);
                                hospitalBanner.setImages(errorImgList);
                            }
                            hospitalBanner.setIndicatorGravity(6);
                            hospitalBanner.isAutoPlay(true);
                            hospitalBanner.start();
                            String schoolIntro = hospitalDetailBeanHttpResultInoculationClassroom.getData().getSchoolIntro();
                            hospitalBrief.setText(schoolIntro);
                            // An introduction longer than four lines is clamped to four with an
                            // ellipsis and keeps the toggle. A shorter one hides the toggle. The
                            // line count is read once the text is laid out.
                            hospitalBrief.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (hospitalBrief.getLineCount() > 4) {
                                        hospitalBrief.setLines(4);
                                        hospitalBrief.setEllipsize(TextUtils.TruncateAt.END);
                                    } else {
                                        chakan.setVisibility(View.GONE);
                                    }
                                }
                            });


                            // addData appends rather than replaces, so the lecturers are added
                            // after whatever the adapter already holds.
                            lecturerList = hospitalDetailBeanHttpResultInoculationClassroom.getData().getLecturerList();
                            teachItemAdapter.addData(lecturerList);
                            teachItemAdapter.notifyDataSetChanged();
                        } else {
                            ToastUitl.showShort(hospitalDetailBeanHttpResultInoculationClassroom.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }

    private void initRecycler() {
        teachItem.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the empty view is shown until lecturers arrive.
        teachItemAdapter = new TeachItemAdapter(R.layout.item_teachitem, null);
        teachItemAdapter.setEmptyView(R.layout.view_empty_text, teachItem);
        teachItem.setAdapter(teachItemAdapter);
        teachItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped lecturer's brief. More than three laid-out lines counts as
                // expanded, so the brief collapses to three lines with an ellipsis and the arrow
                // is deselected; otherwise the ellipsis is cleared, multi-line display is restored
                // and the arrow is selected.
                TextView tv = (TextView) view.findViewById(R.id.teach_brief);
                ImageView showImage= (ImageView) view.findViewById(R.id.show_image);
                if (tv.getLineCount() > 3) {
                    showImage.setSelected(false);
                    tv.setLines(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    showImage.setSelected(true);
                    tv.setEllipsize(null);
                    tv.setSingleLine(false);
                }
            }
        });
    }

    @OnClick({R.id.chakan, R.id.hospital_brief})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chakan:
                // The toggle's current text records the state: "点击收起" means the introduction is
                // expanded, so a click collapses it to four lines and restores "查看全部". Both
                // strings must match the text set here exactly.
                if ("点击收起".equals(chakan.getText())) {
                    chakan.setSelected(false);
                    chakan.setText("查看全部");
                    hospitalBrief.setLines(4);
                    hospitalBrief.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    chakan.setSelected(true);
                    chakan.setText("点击收起");
                    hospitalBrief.setEllipsize(null);
                    hospitalBrief.setSingleLine(false);
                }


                break;

            // Clicks on the introduction text itself are bound but do nothing.
            case R.id.hospital_brief:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
