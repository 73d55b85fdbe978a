/*
 * A selectable area label that inflates its row layout into itself, binds the text and underline
 * views, and starts out selected. It keeps the selection flag, the display text and a separate
 * code together. Selecting sets one text color and shows the line, and deselecting sets another
 * color and hides it.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class AreaSelectView extends RelativeLayout {

    boolean isSelect;
    String textValueCode;

    String textValue;

    public boolean isSelect() {
        return isSelect;
    }

    public String getTextValue() {
        return textValue;
    }

    /**
     * Stores the value and shows it at once; the code kept in textValueCode is set separately and
     * is left unchanged.
     */
    public void setTextValue(String textValue) {
        this.textValue = textValue;
        text.setText(textValue);
    }

    public String getTextValueCode() {
        return textValueCode;
    }

    public void setTextValueCode(String textValueCode) {
        this.textValueCode = textValueCode;
    }

    /**
     * This touches the bound text and line views, so binding must already have run; the
     * constructor meets this before its own setSelect(true) call.
     */
    public void setSelect(boolean select) {
        if (select) {
            isSelect = select;
            text.setTextColor(Color.parseColor("#FF7070"));
            line.setVisibility(VISIBLE);
        } else {
            isSelect = select;
            text.setTextColor(Color.parseColor("#353535"));
            line.setVisibility(GONE);

        }
    }

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.line)
    View line;


    public AreaSelectView(Context context) {
        this(context, null);
    }

    public AreaSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_area_select_textview, this, true);
        // Binding has to follow inflation so that R.id.text and R.id.line exist as children;
        // setSelect then relies on the bound fields.
        ButterKnife.bind(this);
        setSelect(true);
    }

}
