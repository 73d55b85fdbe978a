/*
 * Binds each string of a list to one grid cell by loading it into the cell's image view with
 * Glide.
 */
package com.netease.nim.uikit.session.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;

import java.util.List;

/**
 * 病历消息里的图片九宫格
 */
public class DangAnImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DangAnImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        // The item string goes to Glide unchanged, so any source Glide can load may be listed.
        Glide.with(image.getContext()).load(item).into(image);
    }
}
