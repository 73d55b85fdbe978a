/*
 * Row model for a multi-type list: it carries only the view type passed to its constructor.
 */
package cn.ixvoza.letmumsmile.ui.playback.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The adapter library calls getItemType to pick which layout a row uses, so the value given here
 * decides how this row is drawn.
 */
public class CommentMessageBean implements MultiItemEntity {

    int itemType;

    public CommentMessageBean(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
