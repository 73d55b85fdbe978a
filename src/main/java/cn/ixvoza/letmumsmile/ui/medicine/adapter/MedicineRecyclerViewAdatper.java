/*
 * Binds each outpatient clinic entry to an item_medicine_viewpager row: name and subtitle as text,
 * the keyword string split on commas into tags of a TagFlowLayout, and an icon loaded with Glide.
 * A non-empty pic given at construction replaces every row's own logo, so all rows then show that
 * one image.
 */
package cn.ixvoza.letmumsmile.ui.medicine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MedicineRecyclerViewAdatper extends BaseQuickAdapter<OutpatitientListBean, BaseViewHolder> {

    /**
     * Shared image address for all rows; null or empty means each row falls back to getLogo().
     */
    private String pic;

    public MedicineRecyclerViewAdatper(@Nullable List<OutpatitientListBean> data, String pic) {
        super(R.layout.item_medicine_viewpager, data);
        this.pic = pic;
    }

    @Override
    protected void convert(BaseViewHolder helper, OutpatitientListBean item) {
        helper.setText(R.id.tv_outpatient_name, item.getName());
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
        String desc = item.getKeyword();

        TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.flowLayout);

        // Each bind builds a new list. A null or empty keyword gives no tags, and one without
        // commas becomes a single tag. Otherwise split keeps inner empty pieces but drops trailing
        // ones, e.g. "a,,b," gives a, an empty tag, b.
        List<String> keyWordList = new ArrayList<>();
        if (!TextUtils.isEmpty(desc)) {
            if (desc.contains(",")) {
                keyWordList.addAll(Arrays.asList(desc.split(",")));
            } else {
                keyWordList.add(desc);
            }
        }

        // A fresh TagAdapter is set on every bind so a recycled row shows only this item's tags.
        // Each tag is inflated from tag_medicine_keyword without a parent, and its root must be a
        // TextView for the cast to hold.
        flowLayout.setAdapter(new TagAdapter(keyWordList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(mContext, R.layout.tag_medicine_keyword, null);
                String keyWord = (String) o;
                tv.setText(keyWord);
                return tv;
            }
        });

        ImageView iconIV = helper.getView(R.id.iv_icon);

        // The check runs per row, so the choice between pic and the logo is made again at each
        // bind.
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(mContext).load(pic).into(iconIV);
        } else {
            Glide.with(mContext).load(item.getLogo()).into(iconIV);
        }

    }
}
