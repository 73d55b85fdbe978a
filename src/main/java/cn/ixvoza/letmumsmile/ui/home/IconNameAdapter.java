/*
 * Binds a list of IconAndName items into item_icon_name rows, showing each name in a TextView with
 * the item's drawable drawn above the text.
 */
package cn.ixvoza.letmumsmile.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IconNameAdapter extends BaseQuickAdapter<IconAndName, BaseViewHolder> {
    private Context context;

    public IconNameAdapter(Context context, List<IconAndName> data) {
        super(R.layout.item_icon_name, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconAndName item) {
        TextView textView = helper.getView(R.id.text);
        textView.setText(item.name);
        // Compound drawables need explicit bounds; using the minimum width and height draws the
        // icon at its intrinsic size. icon must be a valid drawable resource id.
        Drawable drawable = ContextCompat.getDrawable(context, item.icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }
}
