/*
 * Lists a baby's stool records under date headers, showing each record's consistency label and a
 * color icon. Tapping a row opens a detail screen, and a delete button removes the record through
 * the server. convert uses the record's type and color codes, stored as numeric strings, as
 * indexes into fixed label and icon arrays, then formats the begin time into a date header and an
 * hour-minute time. On a successful delete the row is removed, and a header it carried moves to
 * the next row.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.home.activity.shit.ShitDetailActivity;
import cn.ixvoza.letmumsmile.ui.home.model.ShitHostoryItem;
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

public class ShitHistoryAdapter extends BaseQuickAdapter<ShitHostoryItem.ListBean, BaseViewHolder> {
    /**
     * Holds the delete subscriptions started from this adapter's rows.
     */
    RxManager mRxmanger=new RxManager();

    /**
     * Passed to the detail screen together with each record's id; it is not shown in the row.
     */
    public String babyName;
    public ShitHistoryAdapter(@Nullable List<ShitHostoryItem.ListBean> data,String babyName) {
        super(R.layout.item_history_shit, data);
        this.babyName=babyName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShitHostoryItem.ListBean item) {
        // getShitType is parsed as an index into these five labels, from 干硬 at 0 to 很稀 at 4. For
        // example, "2" shows 正常.
        String[] shapeData=new String[]{"干硬","较硬","正常","粘稠","很稀"};
        // This raw value is overwritten further down by the formatted hour-minute time.
        helper.setText(R.id.time, item.getBeginTime() + "");
        helper.setText(R.id.type, shapeData[Integer.parseInt(item.getShitType())]);
        // The color code indexes the six icons in order. For example, "1" selects the green icon
        // and "5" the red one.
        int status = Integer.parseInt(item.getShitColor());
        int[] drawables = {R.drawable.shit_gray_small, R.drawable.shit_green_small, R.drawable.shit_yello_small, R.drawable.shit_brown_small, R.drawable.shit_black_small, R.drawable.shit_red_small};
        Glide.with(mContext).load(drawables[status]).into((ImageView) helper.getView(R.id.iv_color));
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the record id and the baby name as extras.
                Intent intent=new Intent(mContext, ShitDetailActivity.class);
                intent.putExtra("shitId",item.getId());
                intent.putExtra("babyName",babyName);
                mContext.startActivity(intent);
            }
        });
        helper.setText(R.id.tv_age,item.getBirthStr());
        // Divided by 1000 like System.currentTimeMillis() in the today check, so both formatted
        // dates are on the same scale.
        long dateTime = item.getBeginTime() / 1000;
        final String dateFormat = TimeUtil.formatData(TimeUtil.dateFormatYMD, dateTime);
        // Rows without the title flag hide their date header, so a group's heading shows only on
        // its flagged row.
        if (!item.isTitle()){
            helper.getView(R.id.rv_time).setVisibility(View.GONE);

        }else {
            helper.getView(R.id.rv_time).setVisibility(View.VISIBLE);
        }
        // A record dated the same day as now reads 今天 with the green icon; any other date shows
        // its formatted text with the blue icon.
        if(dateFormat.equals(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis() / 1000))){
            helper.setText(R.id.tv_time,"今天");
            Glide.with(mContext).load(R.drawable.icon_time_green).into((ImageView) helper.getView(R.id.iv_time));
        }else {
            Glide.with(mContext).load(R.drawable.icon_time_blue).into((ImageView) helper.getView(R.id.iv_time));
            helper.setText(R.id.tv_time,dateFormat);
        }
        helper.setText(R.id.time, TimeUtil.formatData(TimeUtil.dateFormatHM,dateTime));

        // Set again on every bind, so the listener deletes the item currently shown in this
        // holder.
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxmanger.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                        .delectShitItem(WeiMaAppCatche.getInstance().getToken(),item.getId())
                        .compose(RxSchedulers.<HttpResult<Object>>io_main())
                        .subscribe(new RxSubscriber<HttpResult<Object>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<Object> objectHttpResult) {
                        ToastUtil.showToast("删除成功");
                        // The position is looked up again when the response arrives because the
                        // list may have changed while the request ran. If the item is gone,
                        // nothing happens.
                        int position = getData().indexOf(item);
                        if (position < 0) {
                            return;
                        }
                        // A deleted header row hands its title flag to the next row. For example,
                        // deleting the header at position 0 of three rows marks position 1, while
                        // a header in the last row passes nothing on.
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
                        // The full refresh rebinds the row that took over the title flag so that
                        // it shows the header.
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the list is left as it was and only the message is shown.
                        ToastUtil.showToast(message);
                    }
                }));
            }
        });

    }
}
