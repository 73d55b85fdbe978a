/*
 * Screen that only supplies activity_my_attention as its layout through BaseActivity's
 * getLayoutId; the presenter and view setup hooks are left empty, so it shows that layout as is.
 */
package cn.ixvoza.letmumsmile.ui.me.myattention;

import android.os.Bundle;

import cn.ixvoza.letmumsmile.R;

import com.jaydenxiao.common.base.BaseActivity;

/**
 * 描述:我的关注
 */

public class MyAttentionActivity extends BaseActivity{


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {

    }
}
