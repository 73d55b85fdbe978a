/*
 * An image view that shows either an open or a closed notebook drawable and keeps a flag matching
 * the image shown. Each constructor starts it closed. setIsOpen applies a given state, and
 * switchStates flips the current one.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.ixvoza.letmumsmile.R;

public class OpenOrCloseView extends AppCompatImageView {

    private boolean isOpen = false;

    public OpenOrCloseView(Context context) {
        super(context);
        setIsOpen(false);
    }

    public OpenOrCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsOpen(false);
    }

    public OpenOrCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsOpen(false);
    }

    public void setIsOpen(boolean isSelect) {
        isOpen = isSelect;
        if (isOpen) {
            setImageResource(R.drawable.item_healthe_note_book_open);
        } else {
            setImageResource(R.drawable.item_healthe_note_book_close);
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Flips the flag and swaps the drawable together, so isOpen keeps matching the image. Calling
     * it twice returns to the starting state.
     */
    public void switchStates() {
        if (isOpen) {
            isOpen = false;
            setImageResource(R.drawable.item_healthe_note_book_close);
        } else {
            isOpen = true;
            setImageResource(R.drawable.item_healthe_note_book_open);
        }
    }
}
