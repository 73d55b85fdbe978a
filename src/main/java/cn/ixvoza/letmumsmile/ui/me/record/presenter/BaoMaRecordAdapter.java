/*
 * Binds MeInfo rows for the record screens. Each row first chooses which accessory views to show
 * by matching text in its name or value, then picks a background from three flags, and finally
 * sets the label, required marker and value text. postGray is applied last, so it overrides the
 * other background choices and can replace the shown value. Every setter redraws the whole list.
 */
package cn.ixvoza.letmumsmile.ui.me.record.presenter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaoMaRecordAdapter extends BaseQuickAdapter<MeInfo, BaseViewHolder> {

    // 当前是否为编辑状态
    private boolean isEdit = true;
    /**
     * When true, every row except "怀孕次数" turns gray, whatever checkGray says.
     */
    private boolean chickable = false;
    /**
     * Grays every row, but only when the chickable branch did not already apply.
     */
    private boolean checkGray = false;
    /**
     * Overrides the background set by the other flags: rows whose value is "终止妊娠" turn white, and
     * every other row turns gray and shows "请选择".
     */
    private boolean postGray = false;


    public BaoMaRecordAdapter(@LayoutRes int layoutResId, @Nullable List<MeInfo> data) {
        super(layoutResId, data);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setChickable(boolean chickable) {
        this.chickable = chickable;
        notifyDataSetChanged();
    }

    public void setCheckGray(boolean checkGray) {
        this.checkGray = checkGray;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MeInfo item) {
        // Reset first because views are recycled; only the avatar branch flips these two.
        helper.setVisible(R.id.header_image, false);
        helper.setVisible(R.id.tv_name, true);
        // Branches are tried in order and the first match wins. Name checks come before value
        // checks, so a row named "出生身长" takes the height branch even if its value held a marker
        // text.
        if (item.getName().contains("头像")) {
            if (!TextUtils.isEmpty(item.getValue())) {
                // An empty value skips the image load, but the image view is still shown.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getValue())
                        .into((ImageView) helper.getView(R.id.header_image));
            }
            helper.setVisible(R.id.header_image, true);
            helper.setVisible(R.id.tv_name, false);
            if (isEdit) {
                helper.setVisible(R.id.go, true);
            } else {
                helper.setVisible(R.id.go, false);
            }

        } else if (item.getName().contains("身高") || item.getName().contains("身长")) {
            helper.setVisible(R.id.go, false);
            helper.setVisible(R.id.kg, false);
            helper.setVisible(R.id.cmmc, true);
            helper.setVisible(R.id.rili, false);
            helper.setVisible(R.id.tip, false);
            helper.setVisible(R.id.line_interval, false);
        } else if (item.getName().contains("体重")) {
            Log.e("TAG", item.getName() + item.getValue());
            helper.setVisible(R.id.kg, true);
            helper.setVisible(R.id.go, false);
            helper.setVisible(R.id.cmmc, false);
            helper.setVisible(R.id.rili, false);
            helper.setVisible(R.id.tip, false);
            helper.setVisible(R.id.line_interval, false);
        } else if (item.getValue().contains("不知道预产期")) {
            Log.e("TAG", item.getName() + item.getValue());
            helper.setVisible(R.id.kg, false);
            helper.setVisible(R.id.go, false);
            helper.setVisible(R.id.cmmc, false);
            helper.setVisible(R.id.rili, true);
            helper.setVisible(R.id.tip, false);
            helper.setVisible(R.id.line_interval, true);
        } else if (item.getValue().contains("若月经周期不规律")) {
            Log.e("TAG", item.getName() + item.getValue());
            helper.setVisible(R.id.kg, false);
            helper.setVisible(R.id.go, false);
            helper.setVisible(R.id.cmmc, false);
            helper.setVisible(R.id.rili, false);
            helper.setVisible(R.id.tip, true);
            helper.setVisible(R.id.line_interval, true);
        } else {
            helper.setVisible(R.id.rili, false);
            helper.setVisible(R.id.tip, false);
            helper.setVisible(R.id.kg, false);
            helper.setVisible(R.id.cmmc, false);
            helper.setVisible(R.id.line_interval, false);
            // The arrow appears only while editing.
            if (isEdit) {
                helper.setVisible(R.id.go, true);
            } else {
                helper.setVisible(R.id.go, false);
            }

        }

        // Order sets precedence: chickable first, then checkGray, else white.
        if (chickable && !item.getName().equals("怀孕次数")) {
            helper.setBackgroundColor(R.id.linear_info, Color.parseColor("#F3F2F0"));
        } else if (checkGray) {
            helper.setBackgroundColor(R.id.linear_info, Color.parseColor("#F3F2F0"));
        } else {
            helper.setBackgroundColor(R.id.linear_info, Color.parseColor("#ffffff"));
        }
        String value = item.getValue();
        if (postGray) {
            if ("终止妊娠".equals(item.getValue())) {
                helper.setBackgroundColor(R.id.linear_info, Color.parseColor("#ffffff"));
            } else {
                // Only the row shows "请选择"; the item keeps its value for when postGray is cleared.
                value = "请选择";
                helper.setBackgroundColor(R.id.linear_info, Color.parseColor("#F3F2F0"));
            }
        }
        helper.setText(R.id.text_name, item.getName())
                .setVisible(R.id.text_need, item.isneed());
        // The marker texts still choose the icons above, but the value view is left blank for
        // them.
        if (value.contains("不知道预产期") || value.contains("若月经周期不规律")) {
            helper.setText(R.id.tv_name, "");
        } else {
            helper.setText(R.id.tv_name, value);
        }
    }

    /**
     * Takes effect on the next bind, which the refresh triggers for every row.
     */
    public void setPostGray(boolean postGray) {
        this.postGray = postGray;
        notifyDataSetChanged();
    }
}
