/*
 * Shows the Me tab and keeps it in step with the login state. refresh runs on resume, when the tab
 * is shown again, after a pull-to-refresh and after an expired login. It either resets the views
 * to the logged-out state or asks the presenter for the profile, coupon count and unread count,
 * whose answers come back through the MeContract.View methods. Being logged in means only that
 * WeiMaAppCatche holds a non-empty token. The mobile number from the last profile is what gets
 * passed to the settings screen.
 */
package cn.ixvoza.letmumsmile.ui.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.ui.coupon.CouponActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.ToolsActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.me.classes.MyClassesActivity;
import cn.ixvoza.letmumsmile.ui.me.info.MeInfoActivity;
import cn.ixvoza.letmumsmile.ui.me.inquiry.MyInquiryAcitivity;
import cn.ixvoza.letmumsmile.ui.me.myattention.MyAttentionActivity;
import cn.ixvoza.letmumsmile.ui.me.record.RecordActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageMainActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.MyCourseActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.MySubscribeActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.SettingMainActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseFragment;
import com.liaoinstan.springview.widget.SpringView;

/**
 * The fourth tab: the user's avatar, name and stage, coupon and unread message counts, and an
 * entry to each Me screen. Logged out it offers login, and entries that need an account open it.
 */
public class MeFragment extends BaseFragment<MePresenter, MeModle> implements MeContract.View {
    private ImageView ivAvatar;
    private TextView tvName, tvStage, tvCouponCount, tvMessageCount;
    private SpringView springView;
    /**
     * The number from the latest profile; null when logged out or before a profile arrives. It is
     * sent to settings as phoneNum.
     */
    private String mobile;

    @Override
    protected int getLayoutResource() {
        return R.layout.scr_me_fragment;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are inherited fields; the presenter must be given the view and
        // model before any refresh calls it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        ivAvatar = (ImageView) rootView.findViewById(R.id.scr_me_avatar);
        tvName = (TextView) rootView.findViewById(R.id.scr_me_name);
        tvStage = (TextView) rootView.findViewById(R.id.scr_me_stage);
        tvCouponCount = (TextView) rootView.findViewById(R.id.scr_me_coupon_count);
        tvMessageCount = (TextView) rootView.findViewById(R.id.scr_me_message_count);
        springView = (SpringView) rootView.findViewById(R.id.scr_me_spring);
        // The pull-down header is a centre-cropped image wrapped in MeHeader.
        ImageView headerImage = new ImageView(getActivity());
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headerImage.setImageResource(R.drawable.header_image_big);
        springView.setHeader(new MeHeader(getActivity(), headerImage));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // refresh only starts the requests, so the spring closes at once without waiting
                // for their answers.
                refresh();
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // There is nothing to load more of, so the footer closes straight away.
                springView.onFinishFreshAndLoad();
            }
        });

        // The user row has no target: when logged in it opens MeInfoActivity, as the else branch
        // in entry shows.
        entry(R.id.scr_me_user, null);
        entry(R.id.scr_me_info, MeInfoActivity.class);
        entry(R.id.scr_me_record, RecordActivity.class);
        entry(R.id.scr_me_classes, MyClassesActivity.class);
        entry(R.id.scr_me_course, MyCourseActivity.class);
        entry(R.id.scr_me_subscribe, MySubscribeActivity.class);
        entry(R.id.scr_me_attention, MyAttentionActivity.class);
        entry(R.id.scr_me_inquiry, MyInquiryAcitivity.class);
        entry(R.id.scr_me_coupon, CouponActivity.class);
        // The count labels are clickable too and lead to the same screens as their rows.
        entry(R.id.scr_me_coupon_count, CouponActivity.class);
        entry(R.id.scr_me_message, MessageMainActivity.class);
        entry(R.id.scr_me_message_count, MessageMainActivity.class);
        // Tools use open rather than entry, so they can be reached while logged out.
        open(R.id.scr_me_tools, ToolsActivity.class);
        View.OnClickListener settings = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingMainActivity.class);
                intent.putExtra("phoneNum", mobile);
                startActivity(intent);
            }
        };
        // Both setting ids share one listener, which reads mobile when clicked, so it always sends
        // the most recently loaded number.
        rootView.findViewById(R.id.scr_me_setting).setOnClickListener(settings);
        rootView.findViewById(R.id.scr_me_settings).setOnClickListener(settings);
    }

    private boolean isLogin() {
        // TextUtils.isEmpty treats null and "" alike, so the setToken("") in showErrorTip is
        // enough to count as logged out.
        return !TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken());
    }

    /** An entry that needs an account: logged out (or with no target) it opens login. */
    private void entry(int id, final Class<?> target) {
        rootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked when the click happens, not when the listener is set, so the
                // same click goes somewhere else once the user has logged in.
                if (!isLogin()) {
                    mPresenter.ToActivity(LoginActivity.class);
                } else if (target != null) {
                    mPresenter.ToActivity(target);
                } else {
                    mPresenter.ToActivity(MeInfoActivity.class);
                }
            }
        });
    }

    private void open(int id, final Class<?> target) {
        rootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.ToActivity(target);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means that coming back from login or any Me screen shows
        // current data.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The rootView check skips a hidden-state change that arrives before the view has been
        // created, since refresh touches the views.
        if (!hidden && rootView != null) {
            refresh();
        }
    }

    private void refresh() {
        if (!isLogin()) {
            mobile = null;
            // Logged-out defaults. In each two-line label the caption sits above the number, for
            // example 优惠券 over 0.
            tvName.setText("登录/注册");
            tvStage.setText("");
            ivAvatar.setImageResource(R.drawable.defult_portrait);
            tvCouponCount.setText("优惠券\n0");
            tvMessageCount.setText("消息\n0");
            return;
        }
        String name = WeiMaAppCatche.getInstance().getUserName();
        // The cached name shows straight away until initData replaces it with the server's
        // profile; an empty name falls back to 我.
        tvName.setText(TextUtils.isEmpty(name) ? "我" : name);
        // These are three separate requests, so their answers can arrive in any order; each one
        // updates only its own views.
        mPresenter.initData();
        mPresenter.getCouponCount();
        mPresenter.initUnReadMessageNum();
    }

    @Override
    public void initData(PersonalInfor infor) {
        // Picks the first non-empty of the Chinese nickname, the real name and the mobile; with an
        // empty nickname and an empty real name, the mobile is shown.
        String name = !TextUtils.isEmpty(infor.getNickNameZN()) ? infor.getNickNameZN()
                : !TextUtils.isEmpty(infor.getRealName()) ? infor.getRealName() : infor.getMobile();
        tvName.setText(name);
        mobile = infor.getMobile();
        // ustatus 1, 2 and 3 mean trying to conceive, pregnant and parenting; any other value,
        // such as 0, shows that no stage has been chosen.
        switch (infor.getUstatus()) {
            case 1:
                tvStage.setText("备孕中");
                break;
            case 2:
                tvStage.setText("孕期中");
                break;
            case 3:
                tvStage.setText("育儿中");
                break;
            default:
                tvStage.setText("未选择阶段");
                break;
        }
        // Glide is bound to this fragment's lifecycle, and the default portrait is shown while
        // loading and when the load fails.
        Glide.with(this).load(infor.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.defult_portrait).error(R.drawable.defult_portrait))
                .into(ivAvatar);
    }

    @Override
    public void showCouponCount(Integer count) {
        // A null count shows 0.
        tvCouponCount.setText("优惠券\n" + (count == null ? 0 : count));
    }

    @Override
    public void setUnReadMessage(int unReadNum) {
        tvMessageCount.setText("消息\n" + unReadNum);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // "9002" is an expired login: the stale token is dropped so the tab shows logged out.
        if ("9002".equals(msg)) {
            WeiMaAppCatche.getInstance().setToken("");
            showShortToast("用户失效，请重新登录");
            // The token is cleared first, so refresh takes the logged-out branch and the tab
            // resets before login opens.
            refresh();
            mPresenter.ToActivity(LoginActivity.class);
        } else {
            // Any other message is shown as it is, in a toast.
            showShortToast(msg);
        }
    }
}
