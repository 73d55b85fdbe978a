// Stand-in for MultiItemEntity of com.chad.library (BaseRecyclerViewAdapterHelper, not served): an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
