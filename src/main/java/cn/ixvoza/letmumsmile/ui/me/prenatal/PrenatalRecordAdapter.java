/*
 * Binds each MeInfo row of the prenatal record list. For each row it picks which of the cmmc, kg
 * and go views shows, colours and fills the name and value texts, and sets the background and
 * clickability from the edit flag. For the two medical-history rows it also builds a nested list.
 * The host Activity supplies colour resources and, cast to PrenatalRecordActivity, the data for
 * those nested lists, so for such rows the adapter must be built with that Activity.
 */
package cn.ixvoza.letmumsmile.ui.me.prenatal;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.ui.me.record.activity.AnamnesisAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 描述:产检档案适配器
 */
public class PrenatalRecordAdapter extends BaseQuickAdapter<MeInfo,BaseViewHolder> {

    private Activity activity;

    /**
     * layoutResId and data go straight to BaseQuickAdapter; the Activity is kept for resource
     * lookups and history-list access during binding.
     */
    public PrenatalRecordAdapter(Activity activity,@LayoutRes int layoutResId,@Nullable List<MeInfo> data){

        super(layoutResId,data);
        this.activity = activity;


    }

    @Override
    protected void convert(BaseViewHolder helper, MeInfo item) {

        Logger.e(item.toString());
        // Every branch sets all three of cmmc, kg and go explicitly because holders are recycled
        // and may keep an earlier row's state. The name tests run first, so a name containing both
        // 身高 and 体重 gets cmmc. Name and value must be non-null, since contains is called on both.
        if (item.getName().contains("身高") || item.getName().contains("身长")){
            helper.setVisible(R.id.cmmc,true);
            helper.setVisible(R.id.kg,false);
            helper.setVisible(R.id.go,false);
        }else{
            if (item.getName().contains("体重")){
                helper.setVisible(R.id.kg,true);
                helper.setVisible(R.id.go,false);
                helper.setVisible(R.id.cmmc,false);
            }else{
                if (item.getValue().contains("BMI")){ //BMI项以value为判断条件

                    helper.setVisible(R.id.cmmc,false);
                    helper.setVisible(R.id.kg,false);
                    helper.setVisible(R.id.go,false);

                }else{

                    helper.setVisible(R.id.cmmc,false);
                    helper.setVisible(R.id.kg,false);
                    helper.setVisible(R.id.go,true);
                }
            }
        }

        //注:BMI的值为蓝色,其他为text_light颜色
        if (item.getValue().contains("BMI")){
            // The else branch must reset the colour, or a recycled holder that last showed a BMI
            // row would keep the blue text.
            helper.setTextColor(R.id.tv_name,Color.parseColor("#576b95"));
        }else{
            helper.setTextColor(R.id.tv_name,activity.getResources().getColor(R.color.text_light));
        }



        // Each setter returns the holder, so these calls chain; the gray views above and below the
        // row follow isTopGary and isBottom for every row.
        helper.setText(R.id.text_name,item.getName())
                .setText(R.id.tv_name,item.getValue())
                .setVisible(R.id.view_gray_top,item.isTopGary())
                .setVisible(R.id.view_gray_bootom,item.isBottom());

        if (item.isEdit()){ //处于编辑状态：白色背景，不可点击
            helper.setBackgroundColor(R.id.line_item,activity.getResources().getColor(R.color.weima_white));
            // Clickability is set in both edit branches, and in both non-edit branches below, so
            // recycled holders never carry over a stale value.
            helper.getView(R.id.line_item).setClickable(false);

        }else { //正常状态:灰色背景
            helper.setBackgroundColor(R.id.line_item,activity.getResources().getColor(R.color.weima_page_bg));


            if (item.getValue().contains("BMI")){ //BMI项不可点击

                helper.getView(R.id.line_item).setClickable(false);
            }else {

                helper.getView(R.id.line_item).setClickable(true);
            }



        }

        if (item.isNormalHistoryList()) { //一般病史 item展示

           // A new LinearLayoutManager and AnamnesisAdapter are created on every bind, so the
           // nested list is rebuilt from the Activity's current list each time the row is shown.
           RecyclerView recyclerView = helper.getView(R.id.recycler_item);

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            // The cast throws ClassCastException if the adapter was built with any Activity other
            // than PrenatalRecordActivity.
            AnamnesisAdapter normalTostHistoryAdapter = new AnamnesisAdapter(R.layout.item_anamnesis,((PrenatalRecordActivity)activity).getNormalHistoryList(),activity);

            recyclerView.setAdapter(normalTostHistoryAdapter);

        } else {


            // Checked only when the normal-history flag is false, so a row with both flags shows
            // the normal list alone.
            if (item.isGestationHistoryList()){ //妊娠合并症

                RecyclerView recyclerView = helper.getView(R.id.recycler_item);

                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));

                AnamnesisAdapter gestationalTostHistoryAdapter = new AnamnesisAdapter(R.layout.item_anamnesis,((PrenatalRecordActivity)activity).getGestationHistoryList(),activity);

                recyclerView.setAdapter(gestationalTostHistoryAdapter);

            }else{
                // Hiding is needed here so a recycled holder that last showed a history row does
                // not keep its nested list visible.
                helper.getView(R.id.recycler_item).setVisibility(View.GONE);
            }


        }
    }

}
