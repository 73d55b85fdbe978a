/*
 * Lists a baby's feeding records under date headers, which only rows flagged as title show, and
 * lets each row be deleted through the server. convert formats the record's begin time into a date
 * and an hour-minute time, maps the feed type and breast side to a label, and wires the delete
 * button to an API call. When the deletion succeeds, the item is removed locally. If it carried
 * the date header, the title flag passes to the row after it so the rows below still show a
 * heading.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.home.model.FeedHistoryItem;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.List;

public class FeedHistoryAdapter extends BaseQuickAdapter<FeedHistoryItem.ListBean, BaseViewHolder> {
    /**
     * Collects the delete subscriptions started from the row buttons; one instance is shared by
     * every row of this adapter.
     */
    RxManager mRxmanger=new RxManager();


    public FeedHistoryAdapter(@Nullable List<FeedHistoryItem.ListBean> data) {
        super(R.layout.item_history_feed, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final FeedHistoryItem.ListBean item) {
        helper.setText(R.id.tv_age,item.getBirthStr());
        // Divided by 1000 the same way as System.currentTimeMillis() in the today check, so both
        // dates are formatted on the same scale. The date header, the today test and the time
        // label all use this one value.
        long dateTime = item.getBeginTime() / 1000;
        final String dateFormat = TimeUtil.formatData(TimeUtil.dateFormatYMD, dateTime);

        // Rows without the title flag hide the date header, so a group's heading appears once, on
        // its flagged row.
        if (!item.isTitle()){
            helper.getView(R.id.rv_time).setVisibility(View.GONE);

        }else {
            helper.getView(R.id.rv_time).setVisibility(View.VISIBLE);
        }
        // A row whose formatted date equals the date formatted from the current time (also in
        // seconds) shows 今天 with the green icon. Other rows show the date with the blue icon.
        if(dateFormat.equals(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis() / 1000))){
            helper.setText(R.id.tv_time,"今天");
            Glide.with(mContext).load(R.drawable.icon_time_green).into((ImageView) helper.getView(R.id.iv_time));
        }else {
            Glide.with(mContext).load(R.drawable.icon_time_blue).into((ImageView) helper.getView(R.id.iv_time));
            helper.setText(R.id.tv_time,dateFormat);
        }
        helper.setText(R.id.time, TimeUtil.formatData(TimeUtil.dateFormatHM, dateTime));
        // Each label falls back to a dash placeholder when there is no value. Feed type 1 is
        // breast milk, with location 1, 2 or 3 for left, right or both sides, and type 2 is
        // formula. Any other type, or type 1 with any other location, keeps the placeholder.
        String feedType="———";
        if (item.getFeedType() == 1) {
            if (item.getFeedLocation() == 1) {
                feedType = "母乳(左)";
            } else if (item.getFeedLocation() == 2) {
                feedType = "母乳(右)";
            } else if (item.getFeedLocation() == 3) {
                feedType = "母乳(两边)";
            }
        } else if (item.getFeedType() == 2) {
            feedType = "奶粉";
        }
        String feedTime="———";
        // A zero duration or volume counts as not recorded. For example, feedVol 0 shows the dash,
        // while 120 shows 120ml.
        if(item.getFeedTime()!=0){
            feedTime=item.getFeedTime()+"分钟";
        }
        String feedVol="———";
        if(item.getFeedVol()!=0){
            feedVol=item.getFeedVol()+"ml";
        }
        helper.setText(R.id.feed_type, feedType)
                .setText(R.id.feed_duration, feedTime )
                .setText(R.id.feed_amount, feedVol);
        // The listener is set again on every bind, so it always captures the item currently shown
        // in this holder.
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxmanger.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                        .deleteFeed(WeiMaAppCatche.getInstance().getToken(),item.getId())
                        .compose(RxSchedulers.<HttpResult<Object>>io_main())
                        .subscribe(new RxSubscriber<HttpResult<Object>>(mContext) {
                            @Override
                            protected void _onNext(HttpResult<Object> objectHttpResult) {

                                ToastUtil.showToast("删除成功");
                                // The position is looked up again when the response arrives
                                // because the list may have changed while the request ran. A
                                // negative index means the item is already gone, and nothing is
                                // changed.
                                int position = getData().indexOf(item);
                                if (position < 0) {
                                    return;
                                }
                                // Before removal, a deleted header row hands its title flag to the
                                // row that follows it. For example, deleting a header at position
                                // 4 in a list of 6 marks position 5 as title, while deleting a
                                // header in the last row passes nothing on.
                                if(item.isTitle()){
                                    if(position==0){
                                        //删除第一个
                                        if(getData().size()>1){
                                            getData().get(1).setTitle(true);

                                        }
                                    }else {

                                        if(position+1<getData().size()){
                                            getData().get(position+1).setTitle(true);

                                        }
                                    }
                                }
                                remove(position);
                                // A full refresh follows the single remove so that the row which
                                // just gained the title flag is rebound and shows the header.
                                notifyDataSetChanged();
                            }

                            @Override
                            protected void _onError(String message) {
                                // On failure the list is left untouched and only the message is
                                // shown.
                                ToastUtil.showToast(message);
                            }
                        }));
            }
        });
    }
}
