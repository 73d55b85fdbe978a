package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

/**
 * Text block that collapses to three lines with an end ellipsis and expands when the toggle row is
 * tapped; isOpen false means collapsed.
 */
public class LookMoreView extends LinearLayout {


    TextView tvContent;
    ImageView ivFlag;
    RelativeLayout rvOpenOrClose;
    boolean isOpen = false;
    TextView title;

    public LookMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_look_more, this, true);
        tvContent = findViewById(R.id.tv_content);
        title=findViewById(R.id.title);
        ivFlag = findViewById(R.id.iv_flag);
        rvOpenOrClose = findViewById(R.id.rv_opem_or_close);

        rvOpenOrClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = !isOpen;

                if (isOpen) {
                    tvContent.setEllipsize(null); // 展开
                    // setLines(0) pins both the minimum and maximum to zero lines; setMaxLines
                    // must come after it so only the minimum stays at zero and the text can grow.
                    tvContent.setLines(0);
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    ivFlag.setBackgroundResource(R.drawable.look_more_top);
                } else {
                    tvContent.setEllipsize(TextUtils.TruncateAt.END); // 收缩
                    tvContent.setMaxLines(3);
                    ivFlag.setBackgroundResource(R.drawable.look_more_below);
                }
            }
        });



    }

    /**
     * 设置内容
     * @param content
     */
    public void setContentText(String content) {
        tvContent.setText(content);

        // The flag icon shows only when the text needs more than three lines; with three or fewer
        // it is hidden and the line limit is left alone. The line count is read once the text is
        // laid out.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (tvContent.getLineCount() > 3) {
                    ivFlag.setVisibility(VISIBLE);
                    tvContent.setMaxLines(3);
                } else {
                    ivFlag.setVisibility(GONE);
                }
            }
        });

    }

    /**
     * 设置内容颜色
     * @param color
     */
    public void setContentTextColor(int color){
        tvContent.setTextColor(color);
    }

    /**
     * 设置标题
     * @param s
     */
    public void setTitle(String s) {
        title.setText(s);
    }
}
