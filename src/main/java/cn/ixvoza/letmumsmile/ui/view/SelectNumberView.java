/*
 * A counter with plus and minus buttons around an editable number field. Both buttons and
 * getNumber read the field the same way: they trim the text, take an empty field as 0, then call
 * Integer.parseInt. Text that is not a whole number therefore throws NumberFormatException.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.ixvoza.letmumsmile.R;

public class SelectNumberView extends RelativeLayout {

    EditText number;
    Button add;
    Button subtract;

    public SelectNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_select_number, this, true);
        add = findViewById(R.id.btn_add_number);
        subtract = findViewById(R.id.btn_subtract_number);
        number = findViewById(R.id.et_number);

        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = number.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    input = "0";
                }
                // This local int shadows the EditText field, so the field is reached below through
                // SelectNumberView.this. For example, "4" becomes "5", and Integer.MAX_VALUE wraps
                // to Integer.MIN_VALUE.
                int number = Integer.parseInt(input);
                number++;
                SelectNumberView.this.number.setText(String.valueOf(number));

            }
        });

        subtract.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = number.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    input = "0";
                }
                int number = Integer.parseInt(input);
                // Stops at 0. A field holding "0", an empty field, or a typed negative value is
                // left as it was.
                if (number > 0) {
                    number--;
                    SelectNumberView.this.number.setText(String.valueOf(number));
                }

            }
        });

    }


    /**
     * Returns 0 for an empty field without writing 0 back into it.
     */
    public int getNumber() {
        String input = number.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            input = "0";
        }
        return Integer.parseInt(input);
    }
}
