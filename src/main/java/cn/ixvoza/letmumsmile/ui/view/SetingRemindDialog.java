/*
 * A dialog for picking class reminder offsets. On create it works out the whole hours until
 * startTime, drops the offsets that no longer fit through judgeTime, and shows the rest in a
 * RemindDialogAdapter preset from any saved indexes. Save passes the adapter's checked list to
 * onSaveListener and dismisses the dialog. With nothing checked, it shows a toast and stays open.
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

import com.google.gson.Gson;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public class SetingRemindDialog extends Dialog {


    private Context context;
    private onSaveListener savelistener;
    /**
     * Class start time in epoch milliseconds. It is unboxed in initView, so a null value throws
     * NullPointerException there.
     */
    private Long startTime;
    private String[] split;

    public SetingRemindDialog(@NonNull Context context, onSaveListener listener,Long time) {
        super(context, R.style.dialog);
        this.context = context;
        this.savelistener = listener;
        this.startTime=time;
    }
    /**
     * Splits the saved text on a literal '|', which is escaped because split takes a regex. For
     * example, "1|5" gives {"1","5"}, which the adapter reads as indexes into remindString. A null
     * string throws here. The three-argument form leaves split null, so the adapter is not preset.
     */
    public SetingRemindDialog(@NonNull Context context, onSaveListener listener,Long time,String string) {
        super(context, R.style.dialog);
        this.context = context;
        this.savelistener = listener;
        this.startTime=time;
        Logger.e("typetype"+string);
        split = string.split("\\|");
        Logger.e("splitsplit"+new Gson().toJson(split));
    }

    /**
     * Order matters, because saved indexes and judgeTime both refer to entries by position.
     */
    public final static String remindString[]={ "不提醒",
            "开始上课时","开始上课前1小时","开始上课前2小时","开始上课前3小时","开始上课前1天",
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seting_remind);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);

        initView();
    }

    private void initView() {

        RecyclerView remindRecycler = findViewById(R.id.remind_recycler);
        remindRecycler.setLayoutManager(new LinearLayoutManager(context));
        List<String> list = Arrays.asList(remindString);
        final long courent = System.currentTimeMillis();
        long longtime = startTime-courent;
        long lo_date = courent / (1000*24 * 3600) * (1000*24 * 3600) - TimeZone.getDefault().getRawOffset();
        long up_date = lo_date + 1000*24 * 3600 - 1;
        Logger.e("longtime"+longtime+"startTime"+startTime+"courrent"+System.currentTimeMillis());
        // Integer division truncates toward zero. For example, 150 minutes ahead gives 2, so
        // judgeTime drops indexes 4 and 5. Thirty minutes past the start gives 0, the lowest band.
        long hour = longtime/1000/60/60;
        Logger.e("hour"+hour);
        List<String> listdata = judgeTime(list,hour);
        Logger.e("list"+listdata.toString()+"hour"+hour);
        final RemindDialogAdapter remindDialogAdapter = new RemindDialogAdapter(R.layout.item_remind,listdata, split);
        remindRecycler.setAdapter(remindDialogAdapter);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the adapter's own list, so the listener receives the live list rather
                // than a copy.
                List<String> remindList = remindDialogAdapter.getRemindData();
                if (remindList.size() <= 0) {
                    ToastUitl.showShort("您还没有设置");
                } else {
                    if (savelistener != null) {
                        savelistener.save(remindList);
                    }

                    dismiss();
                }
            }
        });
    }


    /**
     * With 24 or more hours left every option stays. Below that, each lower band drops one more
     * long offset: 3 to 23 hours removes index 5, 2 removes 4 and 5, 1 removes 3 to 5. Under 1,
     * including negative values, removes 2 to 5, leaving indexes 0 and 1. Removal is by value, so
     * list must hold remindString's own entries.
     */
    private List<String> judgeTime(List<String> list, long hour) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(list);
        if (hour<24){
            if (hour>=3){
                arrayList.remove(remindString[5]);
            }else if (hour>=2){
                arrayList.remove(remindString[5]);
                arrayList.remove(remindString[4]);
            }else if (hour>=1){
                arrayList.remove(remindString[5]);
                arrayList.remove(remindString[4]);
                arrayList.remove(remindString[3]);
            }else if (hour<=1){
                arrayList.remove(remindString[5]);
                arrayList.remove(remindString[4]);
                arrayList.remove(remindString[3]);
                arrayList.remove(remindString[2]);
            }
        }
        return arrayList;
    }


    /**
     * Called only from the save button, and only with a non-empty list.
     */
    public interface onSaveListener {
        void save(List<String> remindList);


    }


}
