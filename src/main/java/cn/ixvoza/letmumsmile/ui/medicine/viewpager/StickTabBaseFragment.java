/*
 * Base for pager tab fragments, where each subclass supplies its tab title.
 */
package cn.ixvoza.letmumsmile.ui.medicine.viewpager;

import com.jaydenxiao.common.base.BaseFragment;

public  abstract class StickTabBaseFragment  extends BaseFragment {
    public abstract String getTitle();
}
