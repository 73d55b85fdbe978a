/*
 * Shows a handbook screen for the user's current stage. A RecyclerView lists knowledge categories,
 * and the selected entry's content fills mContent. A header shows the avatar, stage name, a
 * stage-specific category line and a daily guide. initView requests the knowledge list once, while
 * onResume requests user info on every resume. onGetUser picks the stage styling and, unless stage
 * 1 still needs a menses profile, requests the guide, which arrives in onGetGuide. selectPosition
 * is shared by the click listener and MyAdapter to mark the chosen row.
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.home.Knowledge;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationActivity;
import cn.ixvoza.letmumsmile.ui.home.contract.HandbookContract;
import cn.ixvoza.letmumsmile.ui.home.model.HandbookModel;
import cn.ixvoza.letmumsmile.ui.home.presenter.HandbookPresenter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HandbookActivity extends BaseActivity<HandbookPresenter, HandbookModel> implements HandbookContract.View {
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.recycle)
    RecyclerView mRecycle;
    @Bind(R.id.portrait)
    CircleImageView portrait;
    @Bind(R.id.state)
    TextView mUserState;
    @Bind(R.id.state_text)
    TextView mStateText;
    @Bind(R.id.guide)
    TextView mGuide;
    @Bind(R.id.guide_desc)
    TextView mGuideDesc;
    @Bind(R.id.category)
    TextView mCategory;
    @Bind(R.id.category_desc)
    TextView mCategoryDesc;
    @Bind(R.id.go_menstruation)
    View mGoMenstruation;
    /**
     * The same list handed to the adapter; the item click listener reads content from it by
     * position.
     */
    private List<Knowledge> data;
    private MyAdapter adapter;
    /**
     * The last non-null user received. yuEr, yunQi and beiYun read from it, and readMore passes
     * its phase on once it is set.
     */
    private UserStatusAndInfo user;

    /**
     * Index of the highlighted row; it starts at 0 to match setData, which shows the first item's
     * content.
     */
    private int selectPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handbook;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Shown until onGetUser replaces it with the phase name followed by the same word.
        mTitle.setText("手册");

        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setData fills it when the presenter's getData result arrives.
        adapter = new MyAdapter(null);
        mRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A full notifyDataSetChanged rebinds every row, so both the previously selected
                // row and the new one redraw.
                selectPosition = position;
                adapter.notifyDataSetChanged();
                mContent.setText(data.get(position).getContent());
            }
        });
        mPresenter.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from MenstruationActivity refreshes the header and
        // the guide state.
        mPresenter.getUserInfo();
    }

    /**
     * A null user leaves the header untouched. userStage 1, 2 and 3 select the pink, yellow and
     * blue styles through beiYun, yunQi and yuEr; any other value leaves the style and category
     * lines as they were. Stage 1 with isNeedMensesConfig hides the guide title, shows the
     * go_menstruation entry and a prompt. Every other case shows a placeholder and asks the
     * presenter for the guide.
     */
    @Override
    public void onGetUser(UserStatusAndInfo user) {
        if (user != null) {
            // Stored first because the stage helpers below read this field rather than the
            // parameter.
            this.user = user;
            Glide.with(this).load(user.getAvatar()).into(portrait);
            mTitle.setText(user.getPhaseCh() + "手册");
            mUserState.setText(user.getPhaseCh() + "中");
            mGuide.setText("今日" + user.getPhaseCh() + "指南：");
            mStateText.setText(user.getPhaseCh() + "手册");
            if (user.getUserStage() == 1) {
                beiYun();
            } else if (user.getUserStage() == 2) {
                yunQi();
            } else if (user.getUserStage() == 3) {
                yuEr();
            }
            if (user.getUserStage() == 1 && user.isNeedMensesConfig()) {
                mGuide.setVisibility(View.GONE);
                mGoMenstruation.setVisibility(View.VISIBLE);
                mGuideDesc.setText("您还没有完善您的月经档案，暂时无法查看备孕指南哦～");
            } else {
                mGuide.setVisibility(View.VISIBLE);
                mGoMenstruation.setVisibility(View.GONE);
                mGuideDesc.setText("暂无");
                mPresenter.getGuide();
            }
        }
    }

    /**
     * Stage 3: the category line shows how long since birth. The description joins height in cm
     * and weight in kg, skipping empty or zero values. Non-empty values must be numeric text for
     * Double.parseDouble. For example, height "65" and weight "0" give only the height part.
     */
    private void yuEr() {
        mUserState.setBackgroundResource(R.drawable.shape_blue_radius);
        String categoryName = user.getBirthHowLong();
        if (TextUtils.isEmpty(categoryName)) {
            mCategory.setVisibility(View.GONE);
            mCategoryDesc.setVisibility(View.GONE);
        } else {
            mCategory.setVisibility(View.VISIBLE);
            mCategoryDesc.setVisibility(View.VISIBLE);
            mCategory.setText("宝宝" + categoryName);
            // If both values are skipped, desc stays empty and the description row is shown blank.
            String desc = "";
            if (!TextUtils.isEmpty(user.getBabyHeight()) && Double.parseDouble(user.getBabyHeight()) != 0) {
                desc = desc + "身高：" + user.getBabyHeight() + "cm ";
            }
            if (!TextUtils.isEmpty(user.getBabyWeight()) && Double.parseDouble(user.getBabyWeight()) != 0) {
                desc = desc + "体重：" + user.getBabyWeight() + "kg";
            }
            mCategoryDesc.setText(desc);
        }
    }

    /**
     * Stage 2: the category shows getWhatDay as given. The countdown row appears only when
     * untilBirth is non-empty; "120", for example, is put into the days-until-birth sentence.
     */
    private void yunQi() {
        mUserState.setBackgroundResource(R.drawable.shape_yellow_radius);
        String categoryName = user.getWhatDay();
        if (TextUtils.isEmpty(categoryName)) {
            mCategory.setVisibility(View.GONE);
            mCategoryDesc.setVisibility(View.GONE);
        } else {
            mCategory.setVisibility(View.VISIBLE);
            mCategory.setText(categoryName);
            String untilBirth = user.getUntilBirth();
            if (TextUtils.isEmpty(untilBirth)) {
                mCategoryDesc.setVisibility(View.GONE);
            } else {
                mCategoryDesc.setVisibility(View.VISIBLE);
                mCategoryDesc.setText("距离宝宝出生还有" + untilBirth + "天");
            }
        }

    }

    /**
     * Stage 1: the category gets a prefix. The next-ovulation row appears only when an ovulatory
     * time is present.
     */
    private void beiYun() {
        mUserState.setBackgroundResource(R.drawable.radius_pink);
        String categoryName = user.getCategoryName();
        if (TextUtils.isEmpty(categoryName)) {
            mCategory.setVisibility(View.GONE);
            mCategoryDesc.setVisibility(View.GONE);
        } else {
            mCategory.setVisibility(View.VISIBLE);
            mCategory.setText("现处于：" + categoryName);
            String ovulatoryTime = user.getOvulatoryTime();
            if (TextUtils.isEmpty(ovulatoryTime)) {
                mCategoryDesc.setVisibility(View.GONE);
            } else {
                mCategoryDesc.setVisibility(View.VISIBLE);
                mCategoryDesc.setText("下次排卵日：" + ovulatoryTime);
            }
        }
    }

    /**
     * An empty guide keeps the placeholder that onGetUser set.
     */
    @Override
    public void onGetGuide(String guide) {
        if (!TextUtils.isEmpty(guide)) {
            mGuideDesc.setText(guide);
        }
    }

    @OnClick(R.id.go_menstruation)
    public void toMen() {
        startActivity(MenstruationActivity.class);
    }

    /**
     * The state extra is left out while no user has arrived, so the next screen gets no phase.
     */
    @OnClick(R.id.readMore)
    public void readMore() {
        Intent intent = new Intent(this, HealtheNoteBookActivity.class);
        if (user != null) {
            intent.putExtra("state", user.getPhase());
        }
        startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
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
     * The adapter receives the same list reference that the click listener indexes. For a null or
     * empty list, mContent keeps its previous text.
     */
    @Override
    public void setData(List<Knowledge> data) {
        this.data = data;
        adapter.setNewData(data);
        if (data != null && !data.isEmpty()) {
            mContent.setText(data.get(0).getContent());
        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Each row shows a category name. The row at selectPosition gets a white background and a
     * visible line; every other row is light gray with its line gone.
     */
    private class MyAdapter extends BaseQuickAdapter<Knowledge, BaseViewHolder> {

        public MyAdapter(@Nullable List<Knowledge> data) {
            super(R.layout.item_handbook, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Knowledge item) {
            TextView text = helper.getView(R.id.text);
            View line = helper.getView(R.id.line);
            text.setText(item.getCategoryName());
            if (helper.getLayoutPosition() == selectPosition) {
                text.setBackgroundColor(Color.parseColor("#ffffff"));
                line.setVisibility(View.VISIBLE);
            } else {
                text.setBackgroundColor(Color.parseColor("#f8f8f8"));
                line.setVisibility(View.GONE);
            }
        }
    }

}
