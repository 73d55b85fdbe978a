// Stand-in for IndexableLayout of me.yokeyword.indexablerv (not served): a RecyclerView of entries grouped under A-Z titles, with a letter bar to jump.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private static final int TITLE = 1, CONTENT = 2;
    private final RecyclerView recyclerView;
    private final LinearLayout letterBar;
    private final TextView overlay;
    private IndexableAdapter adapter;
    /** Rows: a String is a section title, an int[] {original, current} an entry. */
    private final List<Object> rows = new ArrayList<>();
    private final List<Object> entities = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        letterBar = new LinearLayout(context);
        letterBar.setOrientation(LinearLayout.VERTICAL);
        letterBar.setGravity(Gravity.CENTER);
        addView(letterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        letterBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                int n = letterBar.getChildCount();
                if (n == 0) return false;
                int i = Math.max(0, Math.min(n - 1, (int) (e.getY() * n / Math.max(1, letterBar.getHeight()))));
                String letter = ((TextView) letterBar.getChildAt(i)).getText().toString();
                boolean up = e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL;
                overlay.setText(letter);
                overlay.setVisibility(up ? GONE : VISIBLE);
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                int row = rows.indexOf(letter);
                if (lm instanceof LinearLayoutManager && row >= 0) ((LinearLayoutManager) lm).scrollToPositionWithOffset(row, 0);
                return true;
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(final IndexableAdapter adapter) {
        this.adapter = adapter;
        adapter.onChanged = new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        };
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return rows.get(position) instanceof String ? TITLE : CONTENT;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final RecyclerView.ViewHolder holder = viewType == TITLE
                        ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
                if (viewType == CONTENT) {
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void onClick(View v) {
                            int p = holder.getAdapterPosition();
                            if (p == RecyclerView.NO_POSITION || adapter.contentClickListener == null) return;
                            int[] pos = (int[]) rows.get(p);
                            adapter.contentClickListener.onItemClick(v, pos[0], pos[1], (IndexableEntity) entities.get(pos[1]));
                        }
                    });
                }
                return holder;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                if (row instanceof String) adapter.onBindTitleViewHolder(holder, (String) row);
                else adapter.onBindContentViewHolder(holder, (IndexableEntity) entities.get(((int[]) row)[1]));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        rebuild();
    }

    private static String letterOf(IndexableEntity e) {
        String key = e.getFieldIndexBy();
        // Only an ASCII first letter picks a section, so a key starting with a Chinese character,
        // a digit or an accented letter goes under "#". The library turns Chinese into pinyin
        // first and files such entries under their letter. For example, "beta" gives "B" and "9am"
        // gives "#".
        char c = key == null || key.isEmpty() ? '#' : Character.toUpperCase(key.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static String keyOf(IndexableEntity e) {
        String key = e.getFieldIndexBy();
        return key == null ? "" : key.toUpperCase();
    }

    /** Sorts by section ("#" last) then by index text, and rebuilds the rows and the letter bar. */
    private void rebuild() {
        final List<IndexableEntity> src = new ArrayList<>();
        for (Object o : adapter.datas) src.add((IndexableEntity) o);
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) order.add(i);
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                String la = letterOf(src.get(a)), lb = letterOf(src.get(b));
                if (!la.equals(lb)) return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
                // Within a section, keys compare as upper-cased text by char code rather than by
                // pinyin as the library sorts them, so "ALPHA" comes before "AMBER".
                // Collections.sort is stable, so equal keys keep their order from setDatas.
                return keyOf(src.get(a)).compareTo(keyOf(src.get(b)));
            }
        });
        rows.clear();
        entities.clear();
        letterBar.removeAllViews();
        String last = null;
        for (int cur = 0; cur < order.size(); cur++) {
            IndexableEntity e = src.get(order.get(cur));
            String letter = letterOf(e);
            if (!letter.equals(last)) {
                rows.add(letter);
                TextView tv = new TextView(getContext());
                tv.setText(letter);
                tv.setTextSize(12);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(12, 0, 12, 0);
                letterBar.addView(tv);
                last = letter;
            }
            entities.add(e);
            rows.add(new int[]{order.get(cur), cur});
        }
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }
}
