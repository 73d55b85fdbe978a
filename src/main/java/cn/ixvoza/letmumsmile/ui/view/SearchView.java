package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A one-line search box; every change of its text is handed to the listener.
 */
public class SearchView extends LinearLayout {

    public interface OnTextChangeListener {
        void onTextChange(Editable s);
    }

    private OnTextChangeListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("搜索");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChange(s);
                }
            }
        });
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }
}
