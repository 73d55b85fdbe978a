/*
 * Shows the About Us screen. initView fills in the title, the version label and the card
 * background. onViewClicked either shows a placeholder toast or opens the user agreement in
 * WebViewActivity.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.jaydenxiao.common.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.cardView)
    CardView cardView;
    @Bind(R.id.version_code)
    TextView mVersion;

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initView reads the bound fields, so it depends on binding having run first.
        cardView.setBackgroundResource(R.mipmap.ic_launcher);
        titleBar.setTitle("关于我们");
        mVersion.setText("版本号：1.5.1");
    }

    @OnClick({R.id.rv_latest_function,R.id.rv_user_greement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The latest-function row only shows a toast and opens no screen.
            case R.id.rv_latest_function:
                ToastUtil.showToast("最新功能");
                break;
            case R.id.rv_user_greement:
                // The agreement page is a hash route on the H5 front server, and the app query
                // value is always "ixvoza".
                String url = Constants.SERVER_H5_FRONT + "#/login/agreement?app=" + "ixvoza";
                // The page address goes in the "url" extra and the heading in "title", and these
                // keys must match what WebViewActivity reads.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
        }
    }
}
