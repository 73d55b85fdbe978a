/*
 * Each row's view type packs two values. One is the index of the row's holder class in a list that
 * grows as new classes appear. The other is the text style bit. onCreateViewHolder reverses this
 * and builds the holder by reflection, through the constructor that takes this adapter. The holder
 * then inflates the row and binds each message. Changing the style rebinds every row.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list adapter: the factory names a row holder class for each message; the holder builds
 * the row's views and binds the message. textMessageType picks between the holders' two styles
 * (0: barrage rows, else: the custom rows).
 */
public class BaseMultiItemFetchLoadAdapter<T extends IMMessage> extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemViewHolder> {
    /**
     * Five minutes in milliseconds. A larger gap between neighbouring messages shows a time label.
     */
    private static final long SHOW_TIME_GAP = 5 * 60 * 1000;

    public interface ViewHolderFactory<T> {
        Class<? extends MsgViewHolderBase> getViewHolderClass(T message);
    }

    public interface EventListener {
        void gotoHealthRecord();
    }

    private final List<T> data;
    private final ViewHolderFactory<T> factory;
    private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();
    private int textMessageType;
    private EventListener eventListener;

    public BaseMultiItemFetchLoadAdapter(List<T> data, ViewHolderFactory<T> factory) {
        this.data = data;
        this.factory = factory;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getTextMessageType() {
        return textMessageType;
    }

    public void setTextMessageType(int textMessageType) {
        this.textMessageType = textMessageType;
        notifyDataSetChanged();
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void gotoHealthRecord() {
        if (eventListener != null) {
            eventListener.gotoHealthRecord();
        }
    }

    public boolean needShowTime(int position) {
        // The first row always shows its time. Messages 300001 ms apart show a time on the second;
        // exactly 300000 ms apart do not.
        return position == 0 || data.get(position).getTime() - data.get(position - 1).getTime() > SHOW_TIME_GAP;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holderClass = factory.getViewHolderClass(data.get(position));
        // Classes are added in the order first seen and never removed, so each class keeps its
        // index, and so its view type, for the adapter's whole life.
        if (!holderClasses.contains(holderClass)) {
            holderClasses.add(holderClass);
        }
        // Even view types are style 0 and odd ones the other style. For example, the third class
        // seen, with a nonzero style, gives 2*2+1 = 5.
        return holderClasses.indexOf(holderClass) * 2 + (textMessageType == 0 ? 0 : 1);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // viewType / 2 drops the style bit and gives back the class index. A holder class
            // without a public constructor taking BaseMultiItemFetchLoadAdapter fails here with an
            // IllegalStateException.
            MsgViewHolderBase holder = holderClasses.get(viewType / 2).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new ItemViewHolder(holder, parent);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.holder.bind(data.get(position), position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        ItemViewHolder(MsgViewHolderBase holder, ViewGroup parent) {
            super(holder.inflate(parent));
            this.holder = holder;
        }
    }
}
