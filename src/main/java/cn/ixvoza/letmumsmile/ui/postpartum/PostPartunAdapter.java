/*
 * A list adapter that binds MeInfo rows (a name and a value) into the postpartum record screen. It
 * has two modes, switched by setCancel, which rebinds every row. In normal mode each row is white
 * and clickable. It shows an arrow, or a unit label when the name holds "身长" or "体重". In cancel
 * mode only the "分娩孕周" row stays active. The activity turns cancel mode on when a value equals
 * "终止妊娠".
 */
package cn.ixvoza.letmumsmile.ui.postpartum;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class PostPartunAdapter extends BaseQuickAdapter<MeInfo, BaseViewHolder> {


    /**
     * Chooses which branch of convert draws every row.
     */
    private boolean isCancel = false;

    public PostPartunAdapter(@LayoutRes int layoutResId, @Nullable List<MeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeInfo item) {

        // Rows are recycled, so each branch sets the background, clickability and all four
        // optional views every time. This stops a row from keeping a state left over from another
        // row.
        if (!isCancel) {
            helper.getView(R.id.linear_info).setClickable(true);
            helper.setText(R.id.text_name, item.getName())
                    .setText(R.id.tv_name, item.getValue())
                    .setBackgroundColor(R.id.linear_info, Color.parseColor("#ffffff"));
            helper.setVisible(R.id.go, true);
            helper.setVisible(R.id.kg, false);
            helper.setVisible(R.id.cmmc,false);
            // The separator is hidden by default and shown only under the two rows named next.
            helper.setVisible(R.id.line_interval,false);
            if ("分娩是否有异常情况".equals(item.getName())){
                helper.setVisible(R.id.line_interval,true);
            }
            if ("喂养方式".equals(item.getName())){
                helper.setVisible(R.id.line_interval,true);
            }
            // The checks run in order, so a later match overrides an earlier one. A name
            // containing both "身长" and "体重" ends with kg shown and cmmc hidden.
            if (item.getName().contains("身长")) {
                helper.setVisible(R.id.go, false);
                helper.setVisible(R.id.kg, false);
                helper.setVisible(R.id.cmmc, true);
            }
            if (item.getName().contains("体重")) {
                helper.setVisible(R.id.kg, true);
                helper.setVisible(R.id.go, false);
                helper.setVisible(R.id.cmmc, false);
            }
        } else {
            // Cancel mode: every row but the one with this name is greyed out, made unclickable
            // and shows "请选择"; the MeInfo keeps its value for when cancel mode ends.
            String value = item.getValue();
            if (!"分娩孕周".equals(item.getName())){
                value = "请选择";
                helper.setBackgroundColor(R.id.linear_info, Color.parseColor("#F3F2F0"));
                helper.getView(R.id.linear_info).setClickable(false);
                helper.setVisible(R.id.go, false).setVisible(R.id.kg, false) .setVisible(R.id.cmmc, false);
                helper.setVisible(R.id.line_interval,false);

            }else {
                helper.setBackgroundColor(R.id.linear_info, Color.parseColor("#ffffff"))
                     .setVisible(R.id.go, true)
                     .setVisible(R.id.kg, false)
                     .setVisible(R.id.cmmc, false);

                helper.getView(R.id.linear_info).setClickable(true);
                helper.setVisible(R.id.line_interval,false);
            }

            helper.setText(R.id.text_name, item.getName())
                    .setText(R.id.tv_name, value);


        }
    }


    /**
     * notifyDataSetChanged rebinds every row, because the mode affects all of them, not only the
     * changed one.
     */
    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        notifyDataSetChanged();
    }
}
