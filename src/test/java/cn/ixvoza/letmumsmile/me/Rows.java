package cn.ixvoza.letmumsmile.me;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bruce.pickerview.LoopView;

import org.robolectric.shadows.ShadowDialog;

import cn.ixvoza.letmumsmile.R;

/**
 * Test support: lays a list out as a screen would and taps the row that shows a text, and picks
 * an entry in the list dialog that a row opens.
 */
public final class Rows {
    private Rows() {
    }

    public static View find(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    public static void click(RecyclerView list, String text) {
        View row = find(list, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        row.performClick();
    }

    /** Turns the latest picker dialog's wheel to the given entry and confirms it. */
    public static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((LoopView) d.findViewById(R.id.wv_list)).setInitPosition(index);
        d.findViewById(R.id.btn_myinfo_sure).performClick();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
