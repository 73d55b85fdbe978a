/*
 * Implements Html.ImageGetter by returning an empty placeholder for each img at once while Glide
 * loads the bitmap. When the bitmap arrives it is sized to the TextView's inner width, if it is
 * too wide or fillWidth is set, and placed inside the placeholder. The TextView's text is then set
 * again so the spans are measured with the new bounds.
 */
package cn.ixvoza.letmumsmile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of HTML text shown in a TextView: each img starts empty and is filled in, scaled
 * down to the text width, when it has loaded.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;
    private final boolean fillWidth;

    public HtmlImageGetter(Context context, TextView textView) {
        this(context, textView, false);
    }

    /** fillWidth: every image is stretched or shrunk to the text width. */
    protected HtmlImageGetter(Context context, TextView textView, boolean fillWidth) {
        // The application context ties the Glide request to the application instead of an
        // activity.
        this.context = context.getApplicationContext();
        this.textView = textView;
        this.fillWidth = fillWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        if (TextUtils.isEmpty(source)) {
            return urlDrawable;
        }
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Before layout the view's width is 0, so the screen width is used instead.
                if (maxWidth <= 0) {
                    maxWidth = context.getResources().getDisplayMetrics().widthPixels;
                }
                int width = resource.getWidth();
                int height = resource.getHeight();
                if (fillWidth || width > maxWidth) {
                    // Height keeps the aspect ratio: a 1200x800 image in 600 px of text becomes
                    // 600x400. The max guards against a zero width.
                    height = height * maxWidth / Math.max(width, 1);
                    width = maxWidth;
                }
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the text again makes the TextView lay out the image span with its new
                // bounds.
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    /** Stands in the text for an image until it has loaded. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
