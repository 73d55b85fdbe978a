/*
 * Hosts the course list for one course detail and tracks which row is selected. setData builds a
 * fresh CourseCheckoutAdapter from the detail's entries, highlights the given index and installs a
 * click listener. A click on a different row moves the pink highlight, updates both currentSelect
 * and the adapter's index, and posts the new position as a chick_item event through mRxManager.
 * setData needs classesRecycler bound, and initView gives it its vertical layout manager.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MaMiCourseDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;

public class CourseCheckoutFragment extends BaseFragment {

    @Bind(R.id.classes_recycler)
    RecyclerView classesRecycler;

    private CourseCheckoutAdapter courseCheckoutAdapter;

    /**
     * Position of the selected row, kept equal to the adapter's index.
     */
    public int currentSelect = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursecheckout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        classesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    public void setData(MaMiCourseDetailBean data, Integer index) {

        // Unboxing means index must not be null.
        currentSelect = index;

        // Each call replaces the adapter, dropping any earlier click listener and highlight state.
        courseCheckoutAdapter = new CourseCheckoutAdapter(R.layout.item_cloudclass_checkout, data.getDeslist());
        // With no entries, the message_empty layout is shown in the list instead.
        courseCheckoutAdapter.setEmptyView(R.layout.message_empty, classesRecycler);
        courseCheckoutAdapter.setIndex(currentSelect);
        classesRecycler.setAdapter(courseCheckoutAdapter);
        courseCheckoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clicking the already selected row does nothing and posts no event.
                if (currentSelect != position) {
                    // the previously selected row may be scrolled off screen
                    View oldContent = adapter.getViewByPosition(classesRecycler, currentSelect, R.id.re_content);
                    if (oldContent != null) {
                        oldContent.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    // The adapter index is updated too, so rows bound later, including an
                    // off-screen old row, draw with the right colour.
                    currentSelect = position;
                    courseCheckoutAdapter.setIndex(position);
                    View newContent = adapter.getViewByPosition(classesRecycler, position, R.id.re_content);
                    if (newContent != null) {
                        newContent.setBackgroundColor(getResources().getColor(R.color.pink_FFF7F7));
                    }

                    mRxManager.post("chick_item", position);

                }
            }
        });
    }


}
