/*
 * Supplies the IndexableAdapter with two kinds of row for a letter-indexed city list: title rows
 * built in code as bare TextViews, and content rows inflated from item_text. The library calls the
 * create methods to build holders and the bind methods to fill them, passing either the group
 * letter or a CityEntity. The bind methods rely on those shapes: the title binder casts itemView
 * itself to TextView, and the content binder looks up tv_name inside the inflated row.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.home.CityListEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Rows of the indexed city list: a letter title per group and one row per city name.
 */
public class CityAdapter extends IndexableAdapter<CityListEntity.CityEntity> {
    private LayoutInflater inflater;

    public CityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The title holder's itemView is this TextView itself, which is what lets
        // onBindTitleViewHolder cast itemView directly.
        TextView title = new TextView(parent.getContext());
        // setPadding takes raw pixels.
        title.setPadding(32, 12, 32, 12);
        title.setBackgroundColor(Color.parseColor("#F2F2F2"));
        title.setTextColor(Color.parseColor("#999999"));
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to create
        // one.
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.item_text, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView).setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityListEntity.CityEntity entity) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(entity.getCityName());
    }
}
