package cn.ixvoza.letmumsmile.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HomeCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.HandbookActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.SelectCityActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.ToolsActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.antenatal.AntenatalTimeActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.feed.FeedActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.quick.QuickeningActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.shit.ShitActivity;
import cn.ixvoza.letmumsmile.ui.home.contract.HomeContract;
import cn.ixvoza.letmumsmile.ui.home.model.HomeModel;
import cn.ixvoza.letmumsmile.ui.home.presenter.HomePresenter;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;
import cn.ixvoza.letmumsmile.ui.me.record.RecordActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageMainActivity;
import cn.ixvoza.letmumsmile.ui.slectstatus.SelectStautsActivity;
import cn.ixvoza.letmumsmile.ui.view.CouponDialog;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.netease.nim.uikit.LiveSPUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Home tab screen with the banner, the user stage header, the tool grid, the recommendation tabs
 * and list, the city label and the unread badge. Login state comes only from the stored token, and
 * logged-out users get the stage 0 tool set.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tab_layout)
    TabLayout mRecommendationTab;
    @Bind(R.id.ll_tablayout)
    LinearLayout llTablayout;
    @Bind(R.id.recycle)
    RecyclerView mRecommendation;
    @Bind(R.id.tools)
    RecyclerView mTool;
    @Bind(R.id.portrait)
    CircleImageView portrait;
    @Bind(R.id.state_layout)
    RelativeLayout stateLayout;
    @Bind(R.id.state)
    TextView mUserState;
    @Bind(R.id.tv_message_num)
    TextView tvMessageNum;
    @Bind(R.id.location)
    TextView mLocation;
    @Bind(R.id.changeState)
    View mChangeRole;
    @Bind(R.id.refresh_view)
    SwipeRefreshLayout refreshLayout;

    /**
     * Display name of the city, with "市" stripped. It keeps this placeholder until a location fix,
     * a city pick or the user's saved city replaces it.
     */
    private String city = "定位中";
    private UserStatusAndInfo user;

    /**
     * True while the token is non-empty. onResume rechecks this and refreshes when it changes.
     */
    private boolean isLogined;
    private CouponDialog couponDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        String s = WeiMaAppCatche.getInstance().getToken();
        if (!TextUtils.isEmpty(s)) {
            isLogined = true;
            // SELECT_STATUS reads true, and also defaults to true when unset, while the stage info
            // is not filled in. In that case the header prompts the user to complete it.
            if (LiveSPUtils.getBoolean(MvpApp.getMainContext(),
                    "SELECT_STATUS", true))
                mUserState.setText(Html.fromHtml("<font color=\"#17B9FF\">完善用户信息</font>，查看妈咪健康手册"));
        } else {
            mUserState.setText(Html.fromHtml("<font color=\"#17B9FF\">立即登录</font>  查看妈咪健康手册"));
            // Logged out, there is no user to wait for, so the tools and the tabs are built now
            // with stage 0. Logged in, setUser does both once getUser answers.
            mLocation.setText("定位中");
            ((MainActivity) getActivity()).checkLocPermiss();
            initTool();
            mPresenter.getRecommendationTab(0);
        }
        if (isLogined) {
            mPresenter.initUnReadMessageNum();
            getMenstruationSetting();
            mPresenter.getUser();
            mPresenter.getCoupon();
        }
        // The loader takes an Object, so both the URL strings and the drawable id fallback from
        // setBanner go through Glide.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.drawable.banner_load_error);
                Glide.with(context).load(o).apply(myOptions).into(imageView);
            }
        });
        mRxManagerOn();
        initTabLayout();
        initRecommendation();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                mPresenter.clickBanner(position);
            }
        });
        // Kept in a field so onResume can trigger it. Data is refetched only for logged-in users,
        // and the spinner is stopped at once, not when the requests finish.
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLogined) {
                    mPresenter.getBanner();
                    mPresenter.getUser();
                    mPresenter.getCoupon();
                }
                refreshLayout.setRefreshing(false);
            }
        };
        refreshLayout.setOnRefreshListener(listener);

        // The banner loads whether or not the user is logged in.
        mPresenter.getBanner();
    }

    SwipeRefreshLayout.OnRefreshListener listener;

    private void initTabLayout() {
        mRecommendationTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the RecommendationTab attached in setRecommendationTab. Reselecting a
                // tab reloads the same list.
                RecommendationTab tag = (RecommendationTab) tab.getTag();
                mPresenter.getRecommendation(tag.getSpecialId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                RecommendationTab tag = (RecommendationTab) tab.getTag();
                mPresenter.getRecommendation(tag.getSpecialId());
            }
        });
    }

    private void initRecommendation() {
        // Vertical scrolling is turned off for this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecommendation.setLayoutManager(layoutManager);

        // Starts with no data. bindToRecyclerView must run before setEmptyView(layout id), which
        // inflates the empty view into the bound RecyclerView.
        RecommendationAdapter recommendationAdapter = new RecommendationAdapter(null);
        mRecommendation.setAdapter(recommendationAdapter);
        recommendationAdapter.bindToRecyclerView(mRecommendation);
        recommendationAdapter.setEmptyView(R.layout.view_empty_text);
        recommendationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object o = adapter.getItem(position);
                if (o != null) {
                    Recommendation recommendation = (Recommendation) o;
                    HashMap<String, String> map_product = new HashMap<>();
                    map_product.put("product", recommendation.getName());
                    MobclickAgent.onEvent(getActivity(), "Home_Recommend_Product_Select", map_product);
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // The token is read at click time and sent in the product URL together with
                    // the product id.
                    String token = WeiMaAppCatche.getInstance().getToken();
                    String url = Constants.SERVER_H5 + "product_detail.html?ixvozaToken=" + token
                            + "&uuid=" + recommendation.getProductId() + "&platform=APP";
                    intent.putExtra("url", url);
                    intent.putExtra("isShopH5", true);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化工具列表
     */
    private void initTool() {
        // Stage 1 gets 3 columns. Stages 2 and 3, and the logged-out view, get 4.
        if (isLogined) {
            if (user.getUserStage() == 1) {
                mTool.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            } else if (user.getUserStage() == 2 || user.getUserStage() == 3) {
                mTool.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }
        } else {
            mTool.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        }

        IconNameAdapter rvAdapter = new IconNameAdapter(getActivity(),
                mPresenter.getTools(isLogined ? user.getUserStage() : 0));
        mTool.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last cell always opens ToolsActivity, even when logged out, before any other
                // check runs.
                if (position == adapter.getItemCount() - 1) {
                    startActivityForResult(ToolsActivity.class, 98);
                } else {
                    if (!isLogined) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("提醒").setMessage("为避免记录的信息丢失，请登录后再使用哦~")
                                .setCancelable(true).setPositiveButton("去登录",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The flag is set before opening login, the same as in
                                        // toLogin and message.
                                        Constants.isNeedToSelectState = true;
                                        startActivity(LoginActivity.class);
                                    }
                                }).setNegativeButton("留在本页",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else if (LiveSPUtils.getBoolean(MvpApp.getMainContext(),
                            "SELECT_STATUS", true)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("提醒").setMessage("为了提供更好的服务，请先完善您的阶段信息哦~")
                                .setCancelable(true).setPositiveButton("去完善",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(SelectStautsActivity.class);
                                    }
                                }).setNegativeButton("留在本页",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else if (user == null) {
                        // user info not loaded yet
                        mPresenter.getUser();
                        showShortToast("请稍后再试");
                    } else if (user.getUserStage() == 2) {
                        if (position == 0) {
                            startActivity(AntenatalTimeActivity.class);
                        } else if (position == 1) {
                            MobclickAgent.onEvent(getActivity(), "Home_Fetal_Movement_Click");
                            startActivity(QuickeningActivity.class);
                        } else if (position == 2) {
                            MobclickAgent.onEvent(getActivity(), "Home_Temperature_Click");
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            String token = WeiMaAppCatche.getInstance().getToken();
                            String url = Constants.SERVER_H5_FRONT +
                                    "#/tools/animal-heat?app=ixvoza&appToken=" + token;
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    } else if (user.getUserStage() == 3) {
                        if (position == 0) {
                            if (user == null) {
                                mPresenter.getUser();
                                showShortToast("请稍后再试");
                            } else {
                                MobclickAgent.onEvent(getActivity(), "Home_Feed_Click");

                                Bundle bundle = new Bundle();
                                bundle.putInt("baby_count", user.getBabyCount());
                                startActivity(FeedActivity.class, bundle);
                            }
                        } else if (position == 1) {
                            startActivityForResult(ShitActivity.class, 98);
                        } else if (position == 2) {
                            MobclickAgent.onEvent(getActivity(), "Home_Temperature_Click");
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            String token = WeiMaAppCatche.getInstance().getToken();
                            String url = Constants.SERVER_H5_FRONT +
                                    "#/tools/animal-heat?app=ixvoza&appToken=" + token;
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    } else {
                        if (position == 0) {
                            MobclickAgent.onEvent(getActivity(), "Home_Temperature_Click");
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            String token = WeiMaAppCatche.getInstance().getToken();
                            String url = Constants.SERVER_H5_FRONT +
                                    "#/tools/animal-heat?app=ixvoza&appToken=" + token;
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else if (position == 1) {
                            if (user == null) {
                                mPresenter.getUser();
                                showShortToast("请稍后再试");
                            } else {
                                // -1 means the menses request has not answered yet, so the tap is
                                // ignored. Any answer, even a failed one, sets the length to 0 or
                                // more.
                                if (mensesLength == -1) return;
                                MobclickAgent.onEvent(getActivity(), "Home_Menstrual_Click");
                                Bundle bundle = new Bundle();
                                bundle.putInt("stage", user.getUserStage());
                                bundle.putInt("mensesLength", mensesLength);
                                startActivity(MenstruationActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Loads the menses length for the menstruation tool. Only code "0000" with a readable
     * "mensesLength" field gives a real value. Null data, a missing key, any other code and any
     * error all give 0.
     */
    private void getMenstruationSetting() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getMenses(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        String code = httpResult.getCode();
                        if ("0000".equals(code)) {
                            Object data = httpResult.getData();
                            if (data == null) {
                                mensesLength = 0;
                            } else {
                                // data is typed as Object, so it is turned back into JSON to read
                                // the field.
                                String json = new Gson().toJson(data);
                                if (TextUtils.isEmpty(json)) {
                                    mensesLength = 0;
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        mensesLength = jsonObject.getInt("mensesLength");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        mensesLength = 0;
                                    }
                                }
                            }
                        } else {
                            mensesLength = 0;
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mensesLength = 0;
                    }
                }));
    }

    /**
     * -1 until getMenstruationSetting answers; see the check in the tool click handler.
     */
    int mensesLength = -1;

    /**
     * Handles a location fix. The server gets the raw city name with opt true and the coordinates
     * as strings. The label drops "市", so "杭州市" shows as "杭州". An empty city keeps the placeholder
     * but is still committed.
     */
    public void positionResult(BDLocation location) {
        if (TextUtils.isEmpty(location.getCity())) {
            city = "定位中";
        } else {
            city = location.getCity().replace("市", "");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", location.getCity());
        map.put("cityCode", location.getCityCode());
        map.put("lat", String.valueOf(location.getLatitude()));
        map.put("lng", String.valueOf(location.getLongitude()));
        map.put("opt", true);
        mPresenter.commitCity(map);
        // The TimerTask serves only as a Runnable here. The label is set on the UI thread because
        // this call may come from the location callback thread.
        getActivity().runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                mLocation.setText(city);
            }
        });
    }

    @OnClick(R.id.location)
    public void selectCity() {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        // Request code 1. onActivityResult reads the chosen city back from it.
        startActivityForResult(SelectCityActivity.class, bundle, 1);
    }

    private void mRxManagerOn() {
        mRxManager.on("CHANGE_CITY", new Action1<String>() {
            @Override
            public void call(String s) {
                city = s;
                mLocation.setText(s);
            }
        });
        mRxManager.on("UPDATA_ICON", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.getUser();
            }
        });
        mRxManager.on("MESSAGE_UNREAD_NUM_ADD", new Action1<String>() {
            @Override
            public void call(String s) {
                // The count lives only in the badge text. A hidden badge counts as 0, so the next
                // add shows 1.
                if (tvMessageNum.getVisibility() == View.GONE) {
                    setUnReadMessage(1);
                } else {
                    setUnReadMessage(Integer.parseInt(tvMessageNum.getText().toString()) + 1);
                }
            }
        });
        mRxManager.on("MESSAGE_UNREAD_NUM_SUBTRACT", new Action1<String>() {
            @Override
            public void call(String s) {
                // Only subtracts while the badge is shown. Reaching 0 hides it through
                // setUnReadMessage.
                if (tvMessageNum.getVisibility() == View.VISIBLE)
                    setUnReadMessage(Integer.parseInt(tvMessageNum.getText().toString()) - 1);
            }
        });
        mRxManager.on("MESSAGE_UNREAD_NUM_All_SUBTRACT", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.initUnReadMessageNum();
            }
        });
        mRxManager.on("UPDATA_BABY_INFO", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.getUser();
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.state_layout)
    public void toLogin() {

        if (!isLogined) {
            Constants.isNeedToSelectState = true;
            startActivity(LoginActivity.class);
        } else if (LiveSPUtils.getBoolean(MvpApp.getMainContext(), "SELECT_STATUS", true)) {
            startActivity(SelectStautsActivity.class);
        } else {
            MobclickAgent.onEvent(getActivity(), "Home_Knowledge_Click");
            startActivity(HandbookActivity.class);
        }
    }

    @OnClick(R.id.rv_message_num)
    public void message() {
        if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            Constants.isNeedToSelectState = true;
        } else {
            MobclickAgent.onEvent(getActivity(), "Home_Notice_Click");
            startActivity(MessageMainActivity.class);
        }
    }

    @OnClick(R.id.changeState)
    public void changeState() {
        Bundle bundle = new Bundle();
        bundle.putInt("from_home", 1);
        // Request code 0. A successful result refetches the user.
        startActivityForResult(RecordActivity.class, bundle, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                mPresenter.getUser();
            } else if (requestCode == 1) {
                // The full name is kept and committed, and only the label has "市" removed.
                city = data.getStringExtra("city");
                mLocation.setText(city.replace("市", ""));
                Map<String, Object> map = new HashMap<>();
                map.put("cityName", city);
                map.put("cityCode", data.getStringExtra("city_code"));
                // opt stays false unless the picker sets it. The location path always sends true.
                map.put("opt", data.getBooleanExtra("opt", false));
                // Coordinates are sent only when the picker returned them.
                if (!TextUtils.isEmpty(data.getStringExtra("lat")))
                    map.put("lat", data.getStringExtra("lat"));
                if (!TextUtils.isEmpty(data.getStringExtra("lng")))
                    map.put("lng", data.getStringExtra("lng"));
                mPresenter.commitCity(map);
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // "9002" is handled as an ended session. Login is opened and MainActivity is finished.
        if ("9002".equals(msg)) {
            MainActivity activity = (MainActivity) getActivity();
            startActivity(LoginActivity.class);
            activity.finish();
            showShortToast("用户失效，请重新登录");
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void setBanner(List<String> images) {
        // Null or empty input shows a single placeholder image, so the banner is never started
        // with nothing.
        if (images == null || images.isEmpty()) {
            List<Integer> img = new ArrayList<>();
            img.add(R.drawable.banner_load_error);
            banner.setImages(img);
        } else {
            banner.setImages(images);
        }
        // start() runs after the images are set, on every call.
        banner.start();
    }

    @Override
    public void setUser(UserStatusAndInfo user) {
        // Stored first, because initTool and the tool click handler read this field.
        this.user = user;

        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.header_image_big);
        Glide.with(this).load(user.getAvatar()).apply(myOptions).into(portrait);
        mUserState.setText(getInfo(user));

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_write);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mUserState.setCompoundDrawables(null, null, drawable, null);
        // The change-role link is shown only when at least one baby exists.
        if (user.getBabyCount() > 0) {
            mChangeRole.setVisibility(View.VISIBLE);
        } else {
            mChangeRole.setVisibility(View.GONE);
        }
        // With no saved city, MainActivity is asked to check the location permission. Otherwise
        // the saved city also goes into Constants.city.
        if (TextUtils.isEmpty(user.getCityName())) {
            mLocation.setText("定位中");
            ((MainActivity) getActivity()).checkLocPermiss();
        } else {
            String cityName = user.getCityName().replace("市", "");
            Constants.city = cityName;
            city = cityName;
            mLocation.setText(cityName);
        }
        // Rebuilds the tool grid for the loaded stage. The stage is then saved under "UserStage"
        // and the stage tabs are requested.
        initTool();
        SPUtils.setSharedIntData(getActivity(), "UserStage", user.getUserStage());
        mPresenter.getRecommendationTab(user.getUserStage());
    }


    /**
     * Header text by stage. An empty detail shows just the stage label. A stage other than 1, 2 or
     * 3 falls back to the stage 1 label.
     */
    private String getInfo(UserStatusAndInfo mother) {
        Gson gson = new Gson();
        // Logs the whole user object as JSON on every call.
        Logger.json(gson.toJson(mother));
        String info = "";
        if (mother.getUserStage() == 1) {
            info = mother.getCategoryName();
            return TextUtils.isEmpty(info) ?
                    "当前阶段：备孕" : "备孕阶段\n今日状态：" + info;
        } else if (mother.getUserStage() == 2) {
            info = mother.getYuChanQi();
            return TextUtils.isEmpty(info) ?
                    "当前阶段：孕期" : "孕期阶段\n预产期：" + info;
        } else if (mother.getUserStage() == 3) {
            info = mother.getBirthHowLong();
            return TextUtils.isEmpty(info) ?
                    "当前阶段：育儿" : "育儿阶段\n宝宝：" + info;
        }
        return "当前阶段：备孕";
    }


    @Override
    public void setRecommendation(List<Recommendation> recommendations) {
        RecommendationAdapter adapter = (RecommendationAdapter) mRecommendation.getAdapter();
        adapter.setNewData(recommendations);
    }

    @Override
    public void setRecommendationTab(List<RecommendationTab> tabs) {
        // With no tabs, the tab strip, the list and their container are all hidden.
        if (tabs == null || tabs.isEmpty()) {
            mRecommendationTab.setVisibility(View.GONE);
            mRecommendation.setVisibility(View.GONE);
            llTablayout.setVisibility(View.GONE);
            return;
        } else {
            LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) mRecommendationTab.getLayoutParams();
            // A single tab wraps its text. Two or more tabs share the full width.
            if (tabs.size() == 1) {
                parms.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                parms.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mRecommendationTab.setLayoutParams(parms);
            // Old tabs are cleared first. Adding to an empty TabLayout selects the first tab,
            // which fires onTabSelected and loads its recommendations.
            mRecommendationTab.removeAllTabs();
            for (RecommendationTab tab : tabs) {
                mRecommendationTab.addTab(mRecommendationTab.newTab().setTag(tab).setText(tab.getSpecialName()));
            }
            // Five or more tabs scroll. Up to four are fixed.
            if (mRecommendationTab.getTabCount() > 4) {
                mRecommendationTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mRecommendationTab.setTabMode(TabLayout.MODE_FIXED);
            }
            mRecommendationTab.setVisibility(View.VISIBLE);
            mRecommendation.setVisibility(View.VISIBLE);
            llTablayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUnReadMessage(int num) {
        tvMessageNum.setVisibility(View.VISIBLE);
        // 0 or less hides the badge. Above 99 it shows "99+", so 150 shows "99+".
        if (num <= 0) {
            tvMessageNum.setVisibility(View.GONE);
        } else if (num > 99) {
            tvMessageNum.setText("99+");
        } else {
            tvMessageNum.setText(String.valueOf(num));
        }
        // Posted even when the badge is hidden, so listeners get the raw count, including 0 and
        // negatives.
        mRxManager.post("NOTIFY_UNREAD_MESSAGE_NUM", num);
    }

    @Override
    public void showCouponDialog(List<HomeCouponBean> list) {
        // Built once from the first list. Later calls show the same dialog again.
        if (couponDialog == null) {
            couponDialog = new CouponDialog(getActivity(), list);
        }
        couponDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View v = super.onCreateView(inflater, container, saveInstanceState);
        // Binds the @Bind fields on the inflated view. onDestroyView unbinds them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token means logged out. A change since the last check runs the refresh
        // listener.
        boolean b = !"".equals(WeiMaAppCatche.getInstance().getToken());
        if (isLogined != b) {
            isLogined = b;
            listener.onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Rows for the recommendation list. A click opens the product page in WebViewActivity.
     */
    private class RecommendationAdapter extends BaseQuickAdapter<Recommendation, BaseViewHolder> {

        public RecommendationAdapter(List<Recommendation> data) {
            super(R.layout.item_home_recommendation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Recommendation item) {
            ImageView img = helper.getView(R.id.icon);

            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.banner_load_error);
            Glide.with(getActivity()).load(item.getThumbnail()).apply(myOptions).into(img);
            helper.setText(R.id.title, item.getName())
                    .setText(R.id.desc, item.getSecondName());
            TextView mPrice = helper.getView(R.id.price);
            // Fake bold is drawn by the paint, with no bold typeface needed.
            mPrice.getPaint().setFakeBoldText(true);
            // A price of 0 shows the free label. Any other price shows the yuan sign with
            // getPriceStr.
            if (item.getPrice() == 0) {
                mPrice.setText("免费");
            } else {
                mPrice.setText("￥" + item.getPriceStr());
            }
        }
    }

}
