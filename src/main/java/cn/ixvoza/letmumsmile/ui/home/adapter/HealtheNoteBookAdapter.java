/*
 * Shows health handbook entries as titled text blocks whose content can be expanded and collapsed.
 * Tapping the row's toggle area flips the OpenOrCloseView. Based on the view's new state, the text
 * then either runs to full length or is clipped to two lines ending in an ellipsis.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HealtheNoteBookBean;
import cn.ixvoza.letmumsmile.ui.view.OpenOrCloseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 健康手册
 */
public class HealtheNoteBookAdapter extends BaseQuickAdapter<HealtheNoteBookBean, BaseViewHolder> {


    public HealtheNoteBookAdapter(@Nullable List<HealtheNoteBookBean> data) {
        super(R.layout.item_healthe_note_book, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HealtheNoteBookBean item) {

        helper.setText(R.id.tv_item_healthe_note_book_title, item.getCategoryName());
        helper.setText(R.id.tv_item_healthe_note_book_content, item.getContent());
        final OpenOrCloseView mOppOrClose = (OpenOrCloseView) helper.getView(R.id.btn_opem_or_close);
        RelativeLayout rv = (RelativeLayout) helper.getView(R.id.rv_opem_or_close);

        final TextView mContent = (TextView) helper.getView(R.id.tv_item_healthe_note_book_content);

        // The listener is set on the surrounding layout rather than the toggle itself, so a tap
        // anywhere in that area switches the state.
        rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOppOrClose.switchStates();

                // The state is read after switchStates, so it reflects the tap just made.
                if (mOppOrClose.isOpen()) {
                    // Expanding needs all three calls: the ellipsis is dropped, the fixed line
                    // count is cleared and max lines is raised, otherwise the earlier two-line
                    // clip would remain.
                    mContent.setEllipsize(null);
                    mContent.setLines(0);
                    mContent.setMaxLines(Integer.MAX_VALUE);
                } else {

                    mContent.setEllipsize(TextUtils.TruncateAt.END);
                    mContent.setLines(2);
                }

            }
        });

    }
}
