/*
 * Hosts two list fragments in a single container and switches between them with hide and show, so
 * each fragment stays added and keeps its loaded list. initView must run before any tab click,
 * because it fills the fragments array that onViewClicked indexes. The two tab TextViews mark the
 * visible fragment through their selected state. The loading and error callbacks of the view
 * contract do nothing here.
 */
package cn.ixvoza.letmumsmile.ui.me.classes;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.me.classes.fragments.AddlearnFragment;
import cn.ixvoza.letmumsmile.ui.me.classes.fragments.collectionfragment.MyCollectionFragment;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;

public class MyClassesActivity extends BaseActivity<MyClassesPresenter, MyClassesModel> implements MyClassesContract.View {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.add_learn)
    TextView addLearn;
    @Bind(R.id.my_collection)
    TextView myCollection;
    /**
     * Index 0 holds the add-learn list and index 1 the collection list; onViewClicked relies on
     * this order.
     */
    private BaseFragment[] fragments = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_myclasses;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("我的课程");
        fragments = new BaseFragment[2];
        fragments[0] = new AddlearnFragment();
        fragments[1] = new MyCollectionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment is tagged with its class name. If the fragment manager already holds
            // one under that tag, as after the activity is recreated, that instance replaces the
            // new one so the container gets no duplicate.
            BaseFragment restored = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragments[i].getClass().getName());
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.fragment_container, fragments[i], fragments[i].getClass().getName());
            }
        }
        // The first state shows index 0 and hides index 1, which matches addLearn being marked
        // selected just below.
        transaction.hide(fragments[1]).show(fragments[0]).commit();
        addLearn.setSelected(true);
    }

    /**
     * Left empty; this screen shows no loading state or error state of its own.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.my_collection, R.id.add_learn})
    public void onViewClicked(View view) {
        // Each branch hides the other fragment, shows its own, and flips both tabs' selected
        // state, so exactly one tab stays selected.
        switch (view.getId()) {
            case R.id.my_collection:
                getSupportFragmentManager().beginTransaction().hide(fragments[0]).show(fragments[1]).commit();
                myCollection.setSelected(true);
                addLearn.setSelected(false);
                break;
            case R.id.add_learn:
                getSupportFragmentManager().beginTransaction().hide(fragments[1]).show(fragments[0]).commit();
                addLearn.setSelected(true);
                myCollection.setSelected(false);
                break;
        }
    }
}
