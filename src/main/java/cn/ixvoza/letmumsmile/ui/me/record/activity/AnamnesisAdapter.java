/*
 * Binds each MeInfo row into a list item that shows its name and its value, plus three extra views
 * that appear only when the value is non-empty. Names longer than 19 characters get a label fixed
 * at half the display width so they wrap. Shorter names go back to wrap-content, which matters
 * because view holders are reused.
 */
package cn.ixvoza.letmumsmile.ui.me.record.activity;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.widget.LinearLayout;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AnamnesisAdapter extends BaseQuickAdapter<MeInfo, BaseViewHolder> {


    /**
     * Used only to read the default display's width when sizing long names.
     */
    private android.app.Activity activity;


    public AnamnesisAdapter(@LayoutRes int layoutResId, @Nullable List<MeInfo> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeInfo item) {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.tv_name).getLayoutParams();
        // Example: on a 1080 px wide display, a 20-character name gets a label 540 px wide; the
        // int cast drops any fraction.
        if (item.getName().length()>19){
            Display display = activity.getWindowManager().getDefaultDisplay();
            layoutParams.width=(int) (display.getWidth()*0.5);
            helper.getView(R.id.tv_name).setLayoutParams(layoutParams);
        }else {
            // A reused holder may still carry the half-width from an earlier long name, so the
            // width is reset on every bind.
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            helper.getView(R.id.tv_name).setLayoutParams(layoutParams);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line, text, count
        // and year views together.
        if (TextUtils.isEmpty(item.getValue())){
            helper.setVisible(R.id.his_line,false)
                    .setVisible(R.id.his_text,false)
                    .setVisible(R.id.tv_count,false)
                    .setVisible(R.id.his_year,false);
        }else{
            helper.setVisible(R.id.his_line,true)
                    .setVisible(R.id.his_text,true)
                    .setVisible(R.id.tv_count,true)
                    .setVisible(R.id.his_year,true);
        }

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count,item.getValue());

    }
}
