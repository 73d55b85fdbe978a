/*
 * Gives each fragment the same setup as the activity base. onCreateView inflates the layout
 * without attaching it, binds views to this fragment, and creates the presenter and model from the
 * type arguments by reflection. It passes the hosting activity as the presenter's context and
 * calls initPresenter before initView. Teardown is tied to onDestroyView rather than onDestroy, so
 * the subscriptions stop whenever the view is dropped, and a recreated view builds a fresh
 * presenter and model.
 */
package com.jaydenxiao.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.TUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;

import butterknife.ButterKnife;

/**
 * Base of the MVP fragments: inflates getLayoutResource(), binds views, creates the presenter and
 * model named by the type arguments, then calls initPresenter() and initView(); all of it ends with
 * the view.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager = new RxManager();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            // The hosting activity, not the application, becomes the presenter's context.
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    /** Links the presenter with this view and the model (mPresenter.setVM(this, mModel)). */
    public abstract void initPresenter();

    protected abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    @Override
    public void onDestroyView() {
        // The order matches the activity base: the presenter's subscriptions end, then this
        // fragment's own, then the view bindings.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
        ButterKnife.unbind(this);
    }
}
