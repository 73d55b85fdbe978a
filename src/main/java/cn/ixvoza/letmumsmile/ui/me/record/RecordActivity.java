/*
 * Shows the user's health records as a list, with the mother first and then each baby, and opens
 * the matching detail screen when a row is tapped. With the from_home extra set to 1, the same
 * list acts as a role picker instead: taps ask the presenter to switch role, and a success returns
 * RESULT_OK and closes the screen. initView wires the adapter and listeners and then asks the
 * presenter for data, and the presenter answers through setData, onChangeRole and
 * showDeletRecordItem. The data field and the adapter share one list whose row 0 is a mother
 * placeholder, and every position check below relies on that layout.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.data.network.model.me.UserMotherBean;
import cn.ixvoza.letmumsmile.ui.me.baobaorecord.BabyRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.record.activity.BaoMaRecordActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

public class RecordActivity extends BaseActivity<RecordPresenter, RecordModel> implements RecordContract.View {

    /**
     * These fields are package-private so the generated binder in this package can assign them;
     * making them private would break that binder.
     */
    @Bind(R.id.recycle)
    RecyclerView recyclerView;
    @Bind(R.id.add_baobao)
    View mAddBaby;
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;

    private RecordAdapter adapter;
    /**
     * Holds the last list received in setData, including the mother placeholder at index 0; the
     * toAll handler indexes into its baby list, and the mother row reads getUserMother from it.
     */
    private RecordList data;

    public static final String PARAM_FROM_HOME = "from_home";
    /**
     * 1 when the screen is opened as a role picker, otherwise 0, which is also the value when the
     * extra is absent; the click handlers and convert both read it.
     */
    private int fromHome = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fromHome = getIntent().getIntExtra(PARAM_FROM_HOME, 0);
        // In picker mode the add-baby button is hidden and the title changes; any other value, not
        // only 0, gets the records title.
        if (fromHome == 1) {
            mAddBaby.setVisibility(View.GONE);
            titleBar.setTitle("选择我的角色");
        } else {
            titleBar.setTitle("我的健康档案");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; setData fills it once the presenter's request succeeds.
        adapter = new RecordAdapter(null);
        recyclerView.setAdapter(adapter);
        // In picker mode a row tap switches role; otherwise row 0 opens the mother's record screen
        // and any other row opens the baby record screen with that baby's pid.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (fromHome == 1) {
                    mPresenter.changeRole(position, ((BabyListBean)adapter.getItem(position)).getPid());
                } else {
                    if (position == 0) {
                        startActivity(BaoMaRecordActivity.class);
                    } else {
                        Intent intent = new Intent(RecordActivity.this, BabyRecordActivity.class);
                        intent.putExtra("pid", ((BabyListBean)adapter.getItem(position)).getPid());
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.toAll:{
                        MobclickAgent.onEvent(mContext, "My_Health_File_Check_All");
                        if (fromHome == 1) {
                            // setData hands data.getBabyList() to the adapter, so position indexes
                            // both lists. For row 0 the pid comes from the placeholder and is
                            // never sent, because changeRole adds roleId only for positions above
                            // 0.
                            mPresenter.changeRole(position, data.getBabyList().get(position).getPid());
                        } else {
                            Intent intent = new Intent(RecordActivity.this, PersonalRecordActivity.class);
                            // Row 0 is the mother, so the personal record screen gets role 0
                            // instead of a pid.
                            if (position == 0) {
                                intent.putExtra("role", 0);
                            } else {
                                intent.putExtra("pid", data.getBabyList().get(position).getPid());
                            }
                            startActivity(intent);
                        }
                        break;
                    }
                    // The content area repeats the whole-row tap behaviour, and logs its analytics
                    // event only outside picker mode.
                    case R.id.content_line:{
                        if (fromHome == 1) {
                            mPresenter.changeRole(position, ((BabyListBean)adapter.getItem(position)).getPid());
                        } else {
                            MobclickAgent.onEvent(mContext, "My_Health_File_Click");
                            if (position == 0) {
                                startActivity(BaoMaRecordActivity.class);
                            } else {
                                Intent intentRecord = new Intent(RecordActivity.this, BabyRecordActivity.class);
                                intentRecord.putExtra("pid", ((BabyListBean)adapter.getItem(position)).getPid());
                                startActivity(intentRecord);
                            }
                        }
                        break;
                    }
                    // Deletion is refused for the mother row and for any baby whose canDetele is
                    // not 1. Otherwise a confirmation dialog names the baby, and only its positive
                    // button calls the presenter.
                    case R.id.item_deltel:{
                        if (position == 0) {
                            ToastUtil.showToast("默认档案不能删除");
                            return;
                        }
                        if (position >= 1) {
                            if  (((RecordAdapter)adapter).getItem(position).getCanDetele() != 1) {
                                ToastUtil.showToast("首页当前选择角色用户的档案不能删除");
                                return;
                            }
                            final String babyName = ((RecordAdapter)adapter).getItem(position).getBabyName();
                            AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                            builder.setMessage("您确定删除" + babyName + "的健康档案吗?删除后，" + babyName + "下的所有信息都将被删除。")
                                    .setCancelable(true)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The position is captured when the dialog is built,
                                            // and it later tells showDeletRecordItem which row to
                                            // remove.
                                            mPresenter.deletRecordItem(
                                                    ((RecordAdapter)adapter).getItem(position).getPid(),
                                                    position);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    }
                    default:
                        break;
                }
            }
        });

        // Loads once now and again on every UPDATA_BABY_INFO event posted through mRxManager; each
        // reload replaces all rows through setData.
        mPresenter.getData();
        mRxManager.on("UPDATA_BABY_INFO", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.getData();
            }
        });
    }

    /**
     * Opens the baby record screen with isNew set to "1"; the generated binder routes this click
     * through its debounced listener.
     */
    @OnClick(R.id.add_baobao)
    public void addBaobao(View v) {
        MobclickAgent.onEvent(mContext, "My_Health_File_Baby_Add");
        Bundle bundle = new Bundle();
        bundle.putString("isNew", "1");
        startActivity(BabyRecordActivity.class, bundle);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Inserts a BabyListBean flagged as mom at index 0 of the received list before storing and
     * showing it, and this is what makes position 0 the mother everywhere else. Example: a reply
     * with two babies gives three rows, with the mother at 0 and the babies at 1 and 2. The
     * received list is changed in place, and a null baby list would throw here.
     */
    @Override
    public void setData(RecordList data) {
        BabyListBean babyListBean = new BabyListBean();
        babyListBean.setMom(true);
        data.getBabyList().add(0, babyListBean);
        this.data = data;
        adapter.setNewData(data.getBabyList());
    }

    @Override
    public void onChangeRole(boolean success) {
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            showShortToast("切换角色失败，请稍后再试");
        }
    }

    @Override
    public void showDeletRecordItem(int position) {
        adapter.remove(position);
        mRxManager.post(Constants.Refresh_MeFragment, "");
    }

    /**
     * Binds each BabyListBean to item_record. A recycled row keeps its old state unless it is
     * overwritten, so each branch sets the content visibility and the portrait background itself.
     */
    private class RecordAdapter extends BaseQuickAdapter<BabyListBean, BaseViewHolder> {
        public RecordAdapter(@Nullable List<BabyListBean> data) {
            super(R.layout.item_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BabyListBean item) {
            // Registers the three child views whose clicks reach onItemChildClick.
            helper.addOnClickListener(R.id.toAll);
            helper.addOnClickListener(R.id.item_deltel);
            helper.addOnClickListener(R.id.content_line);
            View mPortraitLayout = helper.getView(R.id.portrait_layout);
            TextView mContent = helper.getView(R.id.content);
            View mContentLayout = helper.getView(R.id.content_layout);
            CircleImageView imageView = helper.getView(R.id.portrait);
            TextView mTopText = helper.getView(R.id.top);
            String topText;
            // The mother row takes its details from data.getUserMother(), not from the placeholder
            // item, so data must already be set when rows bind.
            if (item.isMom()) {
                UserMotherBean userMotherBean = data.getUserMother();
                //个人信息
                topText = userMotherBean.getRealName();
                String age = userMotherBean.getAge();
                if (!TextUtils.isEmpty(age)) {
                    // The age is appended after a full-width space only when present; for example,
                    // an age of 28 adds a wide space and "28岁" after the name.
                    topText = topText + "　" + age + "岁";
                }
                //头像
                Glide.with(RecordActivity.this)
                        .load(userMotherBean.getAvatar())
                        .into(imageView);
                mPortraitLayout.setBackgroundResource(R.drawable.bg_red);
                mContent.setVisibility(View.GONE);
                // Made visible first so the stage branches below can hide it again through
                // setEmptyLayout or setSimpleLayout.
                mContentLayout.setVisibility(View.VISIBLE);
                // Stage 1 needs both whatDay and the next ovulation forecast to fill the
                // two-column layout; if either is empty, the row shows the no-data text.
                if (userMotherBean.getStage() == 1) {
                    topText = topText + "　备孕中";
                    String day = userMotherBean.getWhatDay();
                    String ovulation = userMotherBean.getNextForecastOvulationDay();
                    if (TextUtils.isEmpty(day) || TextUtils.isEmpty(ovulation)) {//无数据
                        setEmptyLayout(mContent, mContentLayout);
                    } else {//备孕中
                        helper.setText(R.id.text_left_top, day).
                                setText(R.id.text_left_bottom, "现在处于").
                                setText(R.id.text_right_top, ovulation).
                                setText(R.id.text_right_bottom, "下次预测排卵").
                                setText(R.id.text_top, null).
                                setText(R.id.text_top_hos, null);
                        helper.getView(R.id.text_top).setVisibility(View.GONE);
                    }
                } else if (userMotherBean.getStage() == 2) {
                    topText = topText + "　孕期中";
                    String week = userMotherBean.getRestDay();
                    String day = userMotherBean.getWhatDay();
                    if (TextUtils.isEmpty(week) || TextUtils.isEmpty(day)) {//无数据
                        setEmptyLayout(mContent, mContentLayout);
                    } else {
                        helper.setText(R.id.text_left_top, day).
                                setText(R.id.text_left_bottom, "怀孕时间").
                                setText(R.id.text_right_top, week + "天").
                                setText(R.id.text_right_bottom, "距预产期");
                        String hospital = userMotherBean.getInspectionHospital();
                        TextView textView = helper.getView(R.id.text_top);
                        if (TextUtils.isEmpty(hospital)) {
                            helper.setText(R.id.text_top, null).setText(R.id.text_top_hos, null);
                            textView.setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.text_top, hospital).setText(R.id.text_top_hos, "产检医院：");
                            textView.setText(hospital);
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (userMotherBean.getStage() == 3) {
                    topText = topText + "　育儿中";
                    // Stage 3 shows a birth date only when gestationalDateLong is positive. A
                    // gestationalType of "0" adds the natural-birth line, and any other non-empty
                    // value adds the caesarean line.
                    long time = userMotherBean.getGestationalDateLong();
                    if (time <= 0) {
                        setEmptyLayout(mContent, mContentLayout);
                    } else {
                        String date = "生产日期：" + Utils.longToDate(Long.valueOf(time), "yyyy年MM月dd日");
                        if (!TextUtils.isEmpty(userMotherBean.getGestationalType())) {
                            if ("0".equals(userMotherBean.getGestationalType())) {
                                date = date + "\n生产方式：顺产";
                            } else {
                                date = date + "\n生产方式：剖宫产";
                            }
                        }
                        setSimpleLayout(mContent, mContentLayout, date);
                    }
                } else {//无数据
                    // Any other stage, including 0, shows the no-data text.
                    setEmptyLayout(mContent, mContentLayout);
                }
            } else {
                // A baby row's heading joins the name, gender and birthHowLongDays with full-width
                // spaces.
                topText = item.getBabyName() + "　" + item.getGender() + "　" + item.getBirthHowLongDays();
                //头像
                Glide.with(RecordActivity.this)
                        .load(item.getAvatar())
                        .into(imageView);
                mPortraitLayout.setBackgroundResource(R.drawable.bg_blue);

                long time = item.getBirthday();
                if (time <= 0) {//无数据
                    setEmptyLayout(mContent, mContentLayout);
                } else {
                    String date = "生日：" + Utils.longToDate(Long.valueOf(time), "yyyy年MM月dd日");
                    // The birth-info suffix collects weight and height only when they are above 0,
                    // and the birth type only when it is 0 or 1; if nothing was added, the suffix
                    // is dropped. Example: weight 3.2, height 0 and type 1 give the birthday
                    // followed by a line with 3.2kg and the caesarean text.
                    String str= "\n出生信息：";
                    if (item.getBirthWeight() > 0) {
                        str = str + item.getBirthWeight() + "kg　";
                    }
                    if (item.getBirthHeight() > 0) {
                        str = str + item.getBirthHeight() + "cm　";
                    }
                    if (item.getBirthType() == 0) {
                        str = str + "顺产";
                    } else if (item.getBirthType() == 1) {
                        str = str + "剖宫产";
                    }
                    if (!"\n出生信息：".equals(str)) {
                        date = date + str;
                    }
                    setSimpleLayout(mContent, mContentLayout, date);
                }
            }
            //个人信息
            mTopText.setText(topText);

            // In picker mode the views with ids toAll, styleline and right are hidden.
            if (fromHome == 1) {
                helper.setVisible(R.id.toAll, false)
                        .setVisible(R.id.styleline, false)
                        .setVisible(R.id.right, false);
            }
        }

        /**
         * No-data state: a 16sp placeholder in the single text view, with the detailed layout
         * hidden.
         */
        private void setEmptyLayout(TextView mContent, View layout) {
            mContent.setTextSize(16);
            mContent.setText("暂无数据");
            mContent.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }

        /**
         * Single-text state: the date text at 14sp, again with the detailed layout hidden.
         */
        private void setSimpleLayout(TextView mContent, View mContentLayout, String date) {
            mContent.setTextSize(14);
            mContent.setText(date);
            mContent.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
        }
    }
}
