/*
 * Fills a ViewPager from the PAGES table, one inflated page per row, with the row's first string
 * as the title and its second as the text. Pages are created when the pager asks for them and
 * removed when it drops them. The button on the last page opens MainActivity and finishes the
 * guide, so back does not return here.
 */
package cn.ixvoza.letmumsmile.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;

import com.jaydenxiao.common.base.BaseActivity;

/**
 * First-open guide (SplashActivity opens it once): three pages of text, the last with a button
 * that enters MainActivity.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Each row is {title, text}; adding a row adds a page and moves the enter button onto the new
     * last page.
     */
    private static final String[][] PAGES = {
            {"孕育课堂", "专家直播与课程，随时随地学习孕育知识"},
            {"在线问诊", "医院与医生就在身边，问诊建档更省心"},
            {"孕育工具", "喂养、胎动、产检提醒，记录宝宝每一步"}};

    @Override
    public int getLayoutId() {
        return R.layout.scr_guide;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ViewPager pager = (ViewPager) findViewById(R.id.scr_guide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is also its own key, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching, because the pager expects this method to add the
                // view itself, as it does below.
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.scr_guide_page, container, false);
                ((TextView) page.findViewById(R.id.scr_guide_title)).setText(PAGES[position][0]);
                ((TextView) page.findViewById(R.id.scr_guide_text)).setText(PAGES[position][1]);
                // Only the last index, 2 with three rows, shows the button.
                if (position == PAGES.length - 1) {
                    View enter = page.findViewById(R.id.scr_guide_enter);
                    enter.setVisibility(View.VISIBLE);
                    enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GuideActivity.this, MainActivity.class));
                            // Finishing removes the guide from the back stack.
                            finish();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view the pager dropped, which is the same object returned on
                // creation.
                container.removeView((View) object);
            }
        });
    }
}
