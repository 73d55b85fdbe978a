/*
 * A compound view that inflates a layout holding a caption and an image. setSize picks the caption
 * from the image's selected state, which this class never changes.
 */
package com.yongchun.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yongchun.library.R;

public class UserBasicImageOrCompress extends LinearLayout {

    // 用于显示原图大小的状态
    public TextView textView;
    /**
     * Callers toggle its selected state, and setSize reads that state.
     */
    public ImageView imageView;

    public UserBasicImageOrCompress(Context context) {
        this(context, null);
    }

    public UserBasicImageOrCompress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true adds the children to this layout before the id lookups run.
     */
    public UserBasicImageOrCompress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.use_basic_image_or_compress, this, true);

        textView = (TextView) findViewById(R.id.tv_use_yuantu);
        imageView = (ImageView) findViewById(R.id.iv_use_yuantu);
    }


    /**
     * When the image is selected, the caption becomes the given size string; otherwise it shows a
     * fixed caption and ignores size.
     */
    public void setSize(String size) {

        if(imageView.isSelected()) {
            textView.setText(size);
        }else {
            textView.setText("使用原图");
        }
    }

}
