/*
 * Shows a three-tab health handbook screen. initView reads the starting tab from the "state"
 * extra, sets the title and the three tab titles, then calls initIndicatorAndViewPager. That
 * method builds one HealtheNoteBookChildrenView per tab, hands them to the pager adapter, links
 * the tabs to the pager and jumps to the requested page.
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.home.adapter.HealtheNoteBookPagerAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.TableLayoutUtils;

import java.util.ArrayList;

/**
 * 健康手册
 */

public class HealtheNoteBookActivity extends BaseActivity{

    @Bind(R.id.viewPager)
    ViewPager        viewPager;
    @Bind(R.id.titleBar)
    CommenTitleBar   titleBar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    ArrayList<HealtheNoteBookChildrenView> view_list = new ArrayList<>();
    /**
     * Must be filled before initIndicatorAndViewPager runs, because its loop reads the size and
     * entries of this list to label the tabs.
     */
    ArrayList<String> list_title;

    /**
     * One-based page number from the launching intent, where 1, 2 or 3 selects the first, second
     * or third tab.
     */
    int state;

    public void initIndicatorAndViewPager() {
        // The number given to each page is sent as the state argument of that page's list request,
        // so this order matches the order of the titles.
        HealtheNoteBookChildrenView view_1 = new HealtheNoteBookChildrenView(this,1);
        HealtheNoteBookChildrenView view_2 = new HealtheNoteBookChildrenView(this,2);
        HealtheNoteBookChildrenView view_3 = new HealtheNoteBookChildrenView(this,3);
        view_list.add(view_1);
        view_list.add(view_2);
        view_list.add(view_3);
        viewPager.setAdapter(new HealtheNoteBookPagerAdapter(view_list));
        // setupWithViewPager creates one tab per pager page and the loop then overwrites their
        // text, so getTabAt needs at least as many pages as there are titles.
        tabLayout.setupWithViewPager(viewPager);
        for (int i =0 ; i < list_title.size() ; i++){
            tabLayout.getTabAt(i).setText(list_title.get(i));
        }
        TableLayoutUtils.setIndicator(tabLayout, DisplayUtil.dip2px(7.0F),DisplayUtil.dip2px(7.0F));

        // Converts the one-based state to a zero-based index, e.g. state 3 selects index 2.
        viewPager.setCurrentItem(state-1,true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_healthe_note_book;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        state = getIntent().getIntExtra("state",0);
        titleBar.setTitle("健康手册");
        list_title = new ArrayList<>();
        list_title.add("备孕");
        list_title.add("孕期");
        list_title.add("育儿");
        initIndicatorAndViewPager();

    }
}
