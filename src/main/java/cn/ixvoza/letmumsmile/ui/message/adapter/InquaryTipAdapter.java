/*
 * Binds consultation notices, showing the unread marker, title, content, the extra payload's text,
 * send date and time, and an icon for six of the detail types. A tap marks an unread message read,
 * then asks the server for the order's detail by bizId with the cached token, and opens the doctor
 * chat screen only when that reply arrives. Depending on the order status in the reply, it may
 * first clear the local P2P chat history and the recent-contact entry for the doctor. Every tap's
 * request is added to the single RxManager field, and isNeedDelete is written and read inside each
 * reply.
 */
package cn.ixvoza.letmumsmile.ui.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.SimpleOrderDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageInquaryBean;
import cn.ixvoza.letmumsmile.ui.medicine.im.MedicineP2PMessageActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MsgReadUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

/**
 * 唯码问诊提示
 */

public class InquaryTipAdapter extends BaseQuickAdapter<MessageInquaryBean.DataBean, BaseViewHolder> {
    /**
     * Every order-detail request started by a tap on any row is added to this one RxManager.
     */
    RxManager rxManager = new RxManager();
    /**
     * Shared by all rows; each reply sets it before reading it, so its value only matters within
     * one _onNext call.
     */
    private boolean isNeedDelete;//是否需要删除

    public InquaryTipAdapter(@Nullable List<MessageInquaryBean.DataBean> data) {
        super(R.layout.item_message_inquary, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageInquaryBean.DataBean item) {
        if (0 == item.getStatus()) {//是否读过
            helper.getView(R.id.iv_have_read).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getContent());
        // extra is read without a null check here, so every item bound must carry it.
        helper.setText(R.id.tv_message_desc, item.getExtra().getContent());

        // Milliseconds become seconds for formatData; the header text is set even when isTitle
        // hides it, and it reads 今天 when the formatted day matches today's.
        long lastTimeNum = item.getSendTime() / 1000;
        String lastTimeText = TimeUtil.formatData(TimeUtil.dateFormatYMD, lastTimeNum);
        if (!item.isTitle()) {
            helper.getView(R.id.tv_message_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
        }
        if (lastTimeText.equals(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis() / 1000))) {
            helper.setText(R.id.tv_message_time, "今天");
        } else {
            helper.setText(R.id.tv_message_time, lastTimeText);
        }
        helper.setText(R.id.tv_message_time_Hm, TimeUtil.formatData(TimeUtil.dateFormatHM, lastTimeNum));
        ImageView icon = helper.getView(R.id.message_icon);

        // Only these six types set an icon; any other type leaves the one the reused holder last
        // showed, and a null type throws in the String switch.
        switch (item.getDetailType()) {
            case "PICK":
                Glide.with(mContext).load(R.drawable.message_yishengjiezhen).into(icon);
                break;
            case "REPLY":
                Glide.with(mContext).load(R.drawable.message_yishenghuifu).into(icon);
                break;
            case "CANCEL":
                Glide.with(mContext).load(R.drawable.message_wenzhenquxiao).into(icon);
                break;
            case "BACKUP":
                Glide.with(mContext).load(R.drawable.message_tuizhen).into(icon);
                break;
            case "FINISH":
                Glide.with(mContext).load(R.drawable.message_wenzhenwancheng).into(icon);
                break;
            case "MONEYREMIND":
                Glide.with(mContext).load(R.drawable.message_tuikuan).into(icon);
                break;
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the marker's visibility instead of item status, so a second tap on the
                // same bound row sends no second read request; the item's status field itself is
                // not changed here.
                if (View.VISIBLE == helper.getView(R.id.iv_have_read).getVisibility()) {
                    String messageID = item.get_id();
                    MsgReadUtil.makeMessageRead(mContext, messageID, "INQUIRY");
                    helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
                }

                // Builds the API service from the configured server host on each tap and sends the
                // cached token with bizId as the order id.
                rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                        .getSampleOrderDetail(WeiMaAppCatche.getInstance().getToken(), item.getBizId())
                        .compose(RxSchedulers.<HttpResult<SimpleOrderDetailBean>>io_main())
                        .subscribe(new RxSubscriber<HttpResult<SimpleOrderDetailBean>>(mContext, false) {
                            @Override
                            protected void _onNext(HttpResult<SimpleOrderDetailBean> oderDetailBeanHttpResult) {
                                // Order status 3 or 4 keeps the chat; any other status clears it.
                                // For example, status 2 sets isNeedDelete to true, so both the
                                // history and the recent contact for the doctor code are removed
                                // before the chat opens.
                                switch (oderDetailBeanHttpResult.getData().getStatus()) {
                                    case 3:
                                    case 4:
                                        isNeedDelete = false;//不需要删除
                                        break;
                                    default:
                                        isNeedDelete = true;
                                }

                                if (isNeedDelete) {
                                    //清空消息记录
                                    NIMClient.getService(MsgService.class).clearChattingHistory(oderDetailBeanHttpResult.getData().getDoctorCode(),
                                            SessionTypeEnum.P2P);

                                    //删除会话
                                    NIMClient.getService(MsgService.class).deleteRecentContact2(oderDetailBeanHttpResult.getData()
                                            .getDoctorCode(), SessionTypeEnum.P2P);
                                }
                                // The chat screen opens in both cases, with bizId and the doctor
                                // code from the reply.
                                MedicineP2PMessageActivity.start(mContext, item.getBizId(), oderDetailBeanHttpResult.getData().getDoctorCode());
                            }

                            @Override
                            protected void _onError(String message) {
                                // On failure a short toast shows the error text and no chat opens;
                                // the read marking done earlier in the tap remains.
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        }));


            }
        });

    }
}
