/*
 * A full-width, centered dialog that lists the given coupons in a vertical RecyclerView through
 * CouponAdapter. It offers a close button and a use button. The list passed in is held by
 * reference and is handed to the adapter when the dialog is created. The use action opens the
 * redirect target of the first coupon only and then closes the dialog.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HomeCouponBean;
import cn.ixvoza.letmumsmile.utils.Utils;

import java.util.List;

public class CouponDialog extends Dialog {

    private Context context;
    private List<HomeCouponBean> data;

    public CouponDialog(@NonNull Context context, List<HomeCouponBean> data) {
        super(context, R.style.dialog);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        //设置宽度充满屏幕
        final DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        //居中,也可去掉，默认居中
        getWindow().setGravity(Gravity.CENTER);
        findViewById(R.id.coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView couponRecycler = (RecyclerView) findViewById(R.id.coupon_recyclerview);
        couponRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Each row is inflated from item_coupon and bound by CouponAdapter.convert, which needs
        // every coupon's end time to be non-null.
        couponRecycler.setAdapter(new CouponAdapter(R.layout.item_coupon, data));

        // Only data.get(0) is read, so the list must hold at least one coupon when this button is
        // tapped. Its app redirect URL is passed to Utils.spliteStr with the context before the
        // dialog closes.
        findViewById(R.id.coupon_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.get(0).getJumpType();
                Utils.spliteStr(context,data.get(0).getAppRedirectUrl() );
                dismiss();
            }
        });


    }
}
