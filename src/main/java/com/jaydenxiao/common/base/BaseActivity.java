/*
 * Gives each screen activity a fixed start-up order and a permission helper. onCreate sets the
 * layout, binds views, creates the presenter and model from the first and second type arguments by
 * reflection, and gives the presenter this context. It then calls initPresenter before initView,
 * so the presenter is linked to its model before the UI is built. nativeCheckPermission and
 * onRequestPermissionsResult share the pending callback and hint fields to bridge the asynchronous
 * permission dialog, and onDestroy ends the presenter's subscriptions, this screen's own
 * subscriptions and the view bindings.
 */
package com.jaydenxiao.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.TUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;

import butterknife.ButterKnife;

/**
 * Base of the MVP screens: sets the layout, binds views, creates the presenter and model named by
 * the type arguments, then hands over to initPresenter() and initView().
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    /**
     * onRequestPermissionsResult matches this code, so results of other permission requests made
     * by subclasses are ignored here.
     */
    private static final int REQUEST_PERMISSIONS = 0x7a1;

    public T mPresenter;
    public E mModel;
    public Context mContext;
    public RxManager mRxManager = new RxManager();
    /**
     * Callback and hint of the single outstanding permission request; a second request made before
     * the first is answered replaces both.
     */
    private PermissionsGranted pendingGranted;
    private String pendingHint;

    /** Called when every permission asked for by nativeCheckPermission is granted. */
    public interface PermissionsGranted {
        void onPermissionsGranted();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Either may be null when the subclass is raw or a type argument cannot be created, so
        // code that uses them must check.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The context is set before initPresenter, so the onStart that setVM calls can already use
        // it.
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        try {
            initView(savedInstanceState);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            // Checked reflection failures from initView become an unchecked crash, because
            // onCreate cannot declare them.
            throw new IllegalStateException(e);
        }
    }

    public abstract int getLayoutId();

    /** Links the presenter with this view and the model (mPresenter.setVM(this, mModel)). */
    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException;

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** The title bar's back button; screens with unsaved input override it. */
    public void doBack() {
        onBackPressed();
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    /**
     * Runs granted at once when every permission is held; otherwise asks for them and runs it once
     * all are granted, or shows hint when any is refused.
     */
    public void nativeCheckPermission(String hint, String[] permissions, PermissionsGranted granted) {
        boolean all = true;
        // The loop stops at the first missing permission, and then the whole array is requested,
        // including permissions already held.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                all = false;
                break;
            }
        }
        if (all) {
            if (granted != null) {
                granted.onPermissionsGranted();
            }
            return;
        }
        pendingGranted = granted;
        pendingHint = hint;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // The callback is taken and cleared first, so it runs at most once even if a duplicate
        // result arrives.
        PermissionsGranted granted = pendingGranted;
        pendingGranted = null;
        // An empty result array, which Android delivers when the request is cancelled, counts as
        // refused.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            if (granted != null) {
                granted.onPermissionsGranted();
            }
        } else if (pendingHint != null) {
            ToastUitl.showShort(pendingHint);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions end first, then those of this activity's own RxManager,
        // which is separate from the presenter's mRxManage.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
        ButterKnife.unbind(this);
    }
}
