package cn.ixvoza.letmumsmile.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * Image loader for article bodies: every image spans the full text width.
 */
public class HtmlImageGetterArticle extends HtmlImageGetter {

    public HtmlImageGetterArticle(Context context, TextView textView) {
        super(context, textView, true);
    }
}
