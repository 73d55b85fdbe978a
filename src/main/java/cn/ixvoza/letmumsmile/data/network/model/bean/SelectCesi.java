/*
 * A list entry for a multi-item adapter that always reports view type 0.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * FileName: SelectCesi
 */

public class SelectCesi implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }



}
