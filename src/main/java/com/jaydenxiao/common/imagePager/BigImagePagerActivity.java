/*
 * Shows a list of pictures in a full-screen pager that can be swiped. The static starter packs the
 * list and the start position into the intent. onCreate reads them back, fills the pager through
 * showImages, and finishes on a tap on any picture. showImages works on any pager and index label.
 * It makes one ImageView per page, loaded with Glide, and updates the "n/total" label as the page
 * changes.
 */
package com.jaydenxiao.common.imagePager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over pictures given as URLs or file paths, opened at a position; a tap closes it.
 */
public class BigImagePagerActivity extends AppCompatActivity {
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";

    public static void startImagePagerActivity(Activity activity, List<String> imgUrls, int position) {
        Intent intent = new Intent(activity, BigImagePagerActivity.class);
        // Copied into an ArrayList because the intent extra needs that type; any List can be
        // passed in.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_pager);
        // A missing extra becomes an empty list, so the pager shows no pages instead of failing.
        List<String> imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS) != null
                ? getIntent().getStringArrayListExtra(INTENT_IMGURLS) : new ArrayList<String>();
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        ViewPager pager = (ViewPager) findViewById(R.id.act_image_pager_pager);
        TextView index = (TextView) findViewById(R.id.act_image_pager_index);
        showImages(pager, index, imgUrls, position, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The counter is hidden when there is one picture or none.
        index.setVisibility(imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the pager with the pictures, opened at the position, and keeps the index at "n/total";
     * a tap on a picture runs onTap. The live rooms' image fragment shows its pictures the same way.
     */
    public static void showImages(ViewPager pager, final TextView index, final List<String> imgUrls, int position,
                                  final View.OnClickListener onTap) {
        // Pages are built on demand. instantiateItem adds an ImageView to the container and
        // returns that same view as the page key, which is why isViewFromObject compares by
        // identity and destroyItem removes the view.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(onTap);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(container.getContext()).load(imgUrls.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position starts at zero, so page 0 of 3 reads "1/3".
                index.setText((position + 1) + "/" + imgUrls.size());
            }
        });
        // Clamps the start to a valid page. Position 7 with 3 pictures gives 2, -1 gives 0, and an
        // empty list gives max(0, -1) = 0.
        int start = Math.max(0, Math.min(position, imgUrls.size() - 1));
        pager.setCurrentItem(start, false);
        // The label is set directly because the page listener only runs when the page changes, and
        // the first page may not count as a change. An empty list leaves the label blank.
        index.setText(imgUrls.isEmpty() ? "" : (start + 1) + "/" + imgUrls.size());
    }
}
