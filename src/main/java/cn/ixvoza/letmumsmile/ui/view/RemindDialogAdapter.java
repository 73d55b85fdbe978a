/*
 * Binds reminder option names to check boxes and collects the checked names in remindData, which
 * the dialog reads through getRemindData. A mode field decides how each row is checked when it is
 * bound. Clicks change that mode through setCheck, which rebinds every row so the new mode reaches
 * all visible rows.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import cn.ixvoza.letmumsmile.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class RemindDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Holds the checked item names. getRemindData hands out this same list, so later clicks change
     * what a caller already holds.
     */
    private List<String> remindData = new ArrayList<>();

    //0默认选中 1只选不提醒 2取消不提醒 3按已保存项选中
    private int no = 0;
    /**
     * Saved option indexes as decimal strings. In mode 3 each one is parsed with Integer.valueOf
     * to index remindString, and text that is not a number throws NumberFormatException.
     */
    private String[] strs;

    public RemindDialogAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, String[] strs) {
        super(layoutResId, data);
        this.strs = strs;
        if (strs != null && strs.length > 0) {
            setCheck(3);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.remind_rediobutton, item);
        CheckBox checkBox = helper.getView(R.id.remind_rediobutton);

        // In modes 0 and 3, a row whose name does not match keeps whatever checked state its
        // recycled check box carried. Modes 1 and 2 set the state on every row.
        switch (no) {
            case 0:
                if ("\u5f00\u59cb\u4e0a\u8bfe\u524d1\u5929".equals(item) || "\u5f00\u59cb\u4e0a\u8bfe\u65f6".equals(item)) {
                    checkBox.setChecked(true);
                    if (!remindData.contains(item)) remindData.add(item);
                }
                break;
            case 1:
                if ("\u4e0d\u63d0\u9192".equals(item)) {
                    checkBox.setChecked(true);
                    if (!remindData.contains(item)) remindData.add(item);
                } else {
                    checkBox.setChecked(false);
                    remindData.remove(item);
                }
                break;
            case 2:
                if ("\u4e0d\u63d0\u9192".equals(item)) {
                    checkBox.setChecked(false);
                    remindData.remove(item);
                } else {
                    if (remindData.contains(item)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
                break;
            case 3:
                // For example, strs {"1","5"} checks the rows equal to remindString[1] and
                // remindString[5] and adds them to remindData.
                for (int i = 0; i < strs.length; i++) {
                    if (item.equals(SetingRemindDialog.remindString[Integer.valueOf(strs[i])])) {
                        checkBox.setChecked(true);
                        if (!remindData.contains(item)) remindData.add(item);
                    }
                }

                break;
        }

        // The listener is replaced on each bind, so it captures the item at the row's current
        // position rather than the item of a recycled row.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = checkBox.isChecked();
                // If the remindString[0] text is already chosen, the new item is added and mode 2
                // is set; that rebind unchecks and drops the single item mode 2 tests for. Picking
                // that item instead switches to mode 1, which unchecks and drops every other item.
                if (checked) {
                    if (remindData.contains("不提醒")) {
                        remindData.add(item);
                        setCheck(2);
                    } else {
                        checkBox.setChecked(true);
                        if ("\u4e0d\u63d0\u9192".equals(item)) {
                            setCheck(1);
                        } else {
                            remindData.add(item);
                        }
                    }
                } else {
                    checkBox.setChecked(false);
                    remindData.remove(item);
                }
                Logger.e("remind=======" + remindData.toString());
            }
        });
        Logger.e("remind==" + remindData.toString());
    }

    public List<String> getRemindData() {
        return remindData;
    }

    /**
     * Stores the mode and calls notifyDataSetChanged, so convert runs again for each bound row
     * under that mode.
     */
    public void setCheck(int no) {
        this.no = no;
        notifyDataSetChanged();
    }
}
