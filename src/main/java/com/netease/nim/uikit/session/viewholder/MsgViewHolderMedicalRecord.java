/*
 * Renders a custom medical-record chat message. bindContentView reads user info, description text
 * and a picture list from the message's CustomMedicalRecordAttachment. It shows the pictures in a
 * three-column grid whose taps open a full-screen pager at the tapped index. onItemClick wires the
 * link to the adapter's health-record screen, and setTimeTextView shows a time taken from the
 * attachment itself. gotoDangan is assigned only in bindContentView, so onItemClick depends on a
 * bind having happened first.
 */
package com.netease.nim.uikit.session.viewholder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.imagePager.BigImagePagerActivity;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.adapter.DangAnImageAdapter;
import com.netease.nim.uikit.session.module.list.CustomMedicalRecordAttachment;

import java.util.List;

public class MsgViewHolderMedicalRecord extends MsgViewHolderBase{

    /**
     * Assigned in bindContentView and read by onItemClick; it stays null until a bind.
     */
    private TextView gotoDangan;

    public MsgViewHolderMedicalRecord(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.custom_message_medicalrecord;
    }

    /**
     * Left empty because bindContentView looks up its views on every bind.
     */
    @Override
    protected void inflateContentView() {

    }

    /**
     * The message's attachment must be a CustomMedicalRecordAttachment, or each cast below throws
     * ClassCastException.
     */
    @Override
    protected void bindContentView() {
        TextView tvUserDetail = (TextView) findViewById(R.id.tv_user_detail);
        TextView tvUserDesc = (TextView) findViewById(R.id.tv_user_desc);
        RecyclerView rvDangan = (RecyclerView) findViewById(R.id.rcv_dangan);
        gotoDangan = (TextView) findViewById(R.id.rv_goto_dangan);


        tvUserDetail.setText(((CustomMedicalRecordAttachment) message.getAttachment()).getUserInfo());

        tvUserDesc.setText(((CustomMedicalRecordAttachment) message.getAttachment()).getMedicalContent());

        final List<String> medicalPictures = ((CustomMedicalRecordAttachment) message.getAttachment()).getMedicalPicture();

        // The grid is hidden for a null list, an empty list, or a list whose only entry is blank;
        // for example, a one-item list holding an empty string hides it.
        if(medicalPictures == null || medicalPictures.size()==0){
            rvDangan.setVisibility(View.GONE);
        }else if(medicalPictures.size()==1 && TextUtils.isEmpty(medicalPictures.get(0)) ) {
            rvDangan.setVisibility(View.GONE);
        }else{
            // Each bind builds a fresh layout manager and adapter for the current message's
            // pictures.
            rvDangan.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
            DangAnImageAdapter danAnImageAdapter = new DangAnImageAdapter(R.layout.item_message_dangan_image,medicalPictures);
            rvDangan.setAdapter(danAnImageAdapter);
            danAnImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only works when the holder's context is an Activity, because of this cast.
                    BigImagePagerActivity.startImagePagerActivity((Activity) context,medicalPictures,position);
                }
            });
        }


    }

    /**
     * Uses gotoDangan from the last bind and swaps in a new listener each time it runs.
     */
    @Override
    protected void onItemClick() {

        //点击跳转到档案界面
        gotoDangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.gotoHealthRecord();
            }
        });
    }

    /**
     * Always shows the time view, formatted from the attachment's medical time.
     */
    @Override
    public void setTimeTextView() {
        timeTextView.setVisibility(View.VISIBLE);
        String time = TimeUtil.getTimeShowString(((CustomMedicalRecordAttachment) message.getAttachment()).getMedicalTime(),false);
        timeTextView.setText(time);
    }
}
