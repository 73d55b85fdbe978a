/*
 * Base for date-grouped history lists: the outer rows are the date keys of a map, and each row
 * holds a nested RecyclerView listing that date's records. Subclasses supply how a record is bound
 * (getView) and what a confirmed delete does (deleteItem), and may override onItemClickListener to
 * handle taps on a record's content. Each nested adapter reports child clicks to a DeleteListener.
 * That listener either forwards a content tap or asks for confirmation before calling deleteItem.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HistoryAdapter<T> extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Records keyed by date string. The outer list holds the map's keys, so row order follows the
     * map's key iteration order.
     */
    private Map<String, List<T>> history;
    private Context context;
    private int childLayoutResId;
    /**
     * Today's date as yyyy-MM-dd, computed once at construction; a key equal to it is shown as 今天.
     */
    private String today = "";
    private Drawable timeGreen;
    private Drawable timeBlue;

    public HistoryAdapter(Context context, int childLayoutResId, Map<String, List<T>> history) {
        super(R.layout.item_history, null);
        this.history = history;
        this.context = context;
        this.childLayoutResId = childLayoutResId;
        today = Utils.getDateByMillis(new Date().getTime(), "yyyy-MM-dd");
        timeGreen = ContextCompat.getDrawable(context, R.drawable.icon_time_green);
        timeBlue = ContextCompat.getDrawable(context, R.drawable.icon_time_blue);
        // Bounds are required because setCompoundDrawables draws nothing for a drawable without
        // them; the drawable's minimum size is used.
        timeGreen.setBounds(0, 0, timeGreen.getMinimumWidth(), timeGreen.getMinimumHeight());
        timeBlue.setBounds(0, 0, timeBlue.getMinimumWidth(), timeBlue.getMinimumHeight());

        // A null map is replaced with an empty one so that later lookups in convert and newData
        // need no null check.
        if (history == null) {
            this.history = new HashMap<>();
        } else {
            setNewData(new ArrayList<>(history.keySet()));
        }
    }

    /**
     * Replaces the map and rebuilds the outer list from its keys; passing null clears the list.
     */
    public void newData(Map<String, List<T>> history) {
        if (history == null) {
            this.history = new HashMap<>();
        } else {
            this.history = history;
        }
        super.setNewData(new ArrayList<>(this.history.keySet()));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTime = (TextView) helper.getView(R.id.item_time);
        if (today.equals(item)) {
            mTime.setText("今天");
            mTime.setCompoundDrawables(timeGreen, null, null, null);
        } else {
            mTime.setText(item);
            mTime.setCompoundDrawables(timeBlue, null, null, null);
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_recycle);

        // A recycled row keeps its nested adapter, which then just receives this date's records. A
        // new nested adapter, each with its own DeleteListener, is created only when the view has
        // none yet.
        RecyclerView.Adapter itemAdapter = recyclerView.getAdapter();
        if (itemAdapter == null) {
            BaseHistoryItemAdapter adapter = new BaseHistoryItemAdapter(history.get(item));
            adapter.setOnItemChildClickListener(new DeleteListener());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            ((BaseHistoryItemAdapter) itemAdapter).setNewData(history.get(item));
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to a tap on a record's content
     * view.
     */
    public void onItemClickListener(T item, int position) {
    }

    public abstract void deleteItem(T item);

    public abstract void getView(BaseViewHolder helper, T item);


    private class BaseHistoryItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {


        public BaseHistoryItemAdapter( @Nullable List<T> data) {
            super(childLayoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Registers the delete view for child clicks so that the DeleteListener receives them.
            // Any other view must be registered by getView to reach the listener.
            helper.addOnClickListener(R.id.delete);
            HistoryAdapter.this.getView(helper, item);
        }
    }


    /**
     * 删除记录的监听器
     */
    private class DeleteListener implements OnItemChildClickListener {
        /**
         * Adapter and position of the most recent click. The confirm button reads them at press
         * time, so it acts on whichever row was clicked last.
         */
        private BaseHistoryItemAdapter itemAdapter;
        private AlertDialog dialog;
        private int deletePosition = 0;

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            itemAdapter = (BaseHistoryItemAdapter) adapter;
            deletePosition = position;
            // A tap on the content view is passed on as a record click; any other registered
            // child, such as the delete view, opens the confirmation dialog.
            if (view.getId() == R.id.content) {
                onItemClickListener(itemAdapter.getItem(deletePosition), position);
            } else {
                // The dialog is built once per listener and then reused, which works because its
                // delete button reads the fields above when pressed.
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("\n确认删除吗？\n")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // No row is removed here; the lists change only if deleteItem
                                    // changes them.
                                    deleteItem(itemAdapter.getItem(deletePosition));
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog = builder.create();
                }
                dialog.show();
            }
        }
    }

}
