/*
 * Inflates fragment_new_home, wires the presenter to this view and model, and hosts a MySchool
 * child fragment in the new_home_content container. The loading, error and scroll callbacks from
 * the contract all do nothing.
 */
package cn.ixvoza.letmumsmile.ui.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.ui.school.vpviews.MySchool;

import com.jaydenxiao.common.base.BaseFragment;

public class NewHomeFragment extends BaseFragment<NewHomePresenter, NewHomeModel> implements NewHomeContract.View {
    private MySchool mySchoolFragment;

    public NewHomeFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
        }
        // Using the child fragment manager ties MySchool's lifecycle to this fragment. Each run of
        // initView adds a fresh MySchool instance to the container.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        mySchoolFragment = new MySchool();
        ft.add(R.id.new_home_content, mySchoolFragment);
        ft.show(mySchoolFragment);
        ft.commit();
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

    @Override
    public void initScrollListener() {

    }
}
