/*
 * Binds a plain text row inside the shared message frame, showing a placeholder text for image
 * messages instead of their content.
 */
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 单聊文本消息（图片消息显示为[图片]）
 */
public class MsgViewHolderText extends MsgViewHolderBase<IMMessage> {

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        TextView body = findViewById(R.id.nim_message_item_text_body);
        body.setTextColor(Color.parseColor("#333333"));
        // Only the image type is replaced; every other type shows getContent() as it is.
        body.setText(message.getMsgType() == MsgTypeEnum.image ? "[图片]" : message.getContent());
        body.setOnLongClickListener(longClickListener);
    }
}
