/*
 * Shows a three-column grid of record entries for either the mother or the baby role, and opens
 * the matching screen when an entry is tapped. initView reads the role from the launching intent
 * and asks the presenter whether the user has a big card. The presenter answers through initPage,
 * which gets the icon list from the model through the presenter and installs the adapter and click
 * handler. The positions in the click switch follow the order in which
 * PersonalRecordModel.getIconByRole adds items, so the two must change together.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.IconNameAdapter;
import cn.ixvoza.letmumsmile.ui.me.baobaorecord.BabyRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.diabetes.DiabetsActivity;
import cn.ixvoza.letmumsmile.ui.me.inquiry.MyInquiryAcitivity;
import cn.ixvoza.letmumsmile.ui.me.jixing.JixingActivity;
import cn.ixvoza.letmumsmile.ui.me.prenatal.PrenatalRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.record.activity.BaoMaRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.tangshi.TangshiActivity;
import cn.ixvoza.letmumsmile.ui.postpartum.UserPostPartumActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.DividerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;

public class PersonalRecordActivity extends BaseActivity<PersonalRecordPresenter, PersonalRecordModel> implements PersonalRecordContract.View {
    @Bind(R.id.titleBar)
    CommenTitleBar titleLayout;
    @Bind(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * Intent extra key for the role; callers pass ROLE_BAOBAO or ROLE_BAOMA.
     */
    public static final String ROLE = "role";
    public static final int ROLE_BAOBAO = 1;
    public static final int ROLE_BAOMA = 0;
    private int role;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter.getHasBigCard();
        // A launch without the extra falls back to the baby role, so the baby title set next stays
        // unless the role is ROLE_BAOMA.
        role = getIntent().getIntExtra(ROLE, ROLE_BAOBAO);
        titleLayout.setTitle("宝宝档案");
        if (role == ROLE_BAOMA) {
            titleLayout.setTitle("宝妈档案");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
    }

    @Override
    public void initPage(boolean hasBigCard) {
        // The list is built only here, after the big-card answer, so the eighth mother entry
        // appears only when hasBigCard is true.
        IconNameAdapter adapter = new IconNameAdapter(this, mPresenter.getIconByRole(role, hasBigCard));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    // Position 0 exists for both roles; the role picks which screen opens.
                    case 0:
                        if (role == ROLE_BAOMA) {
                            startActivity(BaoMaRecordActivity.class);
                        }
                        if (ROLE_BAOBAO == role) {
                            // Reuses the intent that started this screen, so every extra it
                            // carried, including the role, goes on to BabyRecordActivity.
                            final Intent intent = getIntent();
                            Class cls = BabyRecordActivity.class;
                            intent.setClass(PersonalRecordActivity.this, cls);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        Intent intent = new Intent(PersonalRecordActivity.this, MyInquiryAcitivity.class);
                        intent.putExtra("status", 15);
                        startActivity(intent);
                        break;
                    // Positions 2 to 7 exist only in the mother list; the baby list has just two
                    // items, so its taps never reach these cases.
                    case 2:
                        startActivity(PrenatalRecordActivity.class);
                        break;
                    case 3:
                        startActivity(JixingActivity.class);
                        break;
                    case 4:
                        startActivity(TangshiActivity.class);
                        break;
                    case 5:
                        startActivity(DiabetsActivity.class);
                        break;
                    case 6:
                        startActivity(UserPostPartumActivity.class);
                        break;
                    // Present only when hasBigCard was true: opens the web record page with the
                    // current token and a platform flag in the query string, passed under the
                    // "url" key.
                    case 7:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Constants.SERVER_H5_FRONT + "/#/mine/my-record/mom/archive?ixvozaToken=" + WeiMaAppCatche.getInstance().getToken() + "&platform=APP");
                        startActivity(WebViewActivity.class, bundle);
                        break;
                }
            }
        });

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
}
