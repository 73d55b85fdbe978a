/*
 * Lets the user pick medical-history options shown as tags and returns the choice to the calling
 * screen. initView reads the "title" and "type" intent extras to put one option array into
 * stringArray and to show the summary text view, the recycler view, or neither. That visibility
 * then decides which of three tag-click listeners is installed and which result the save button
 * sends. Text mode collects strings in listString, recycler mode collects name-to-value pairs in
 * map and copies them into meInfos through notifyAdapter, and the remaining mode collects strings
 * in fenmiandata.
 */
package cn.ixvoza.letmumsmile.ui.me.record.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.ListDialog;
import com.orhanobut.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnamnesisHistoryActivity extends AppCompatActivity {
    final String[] dateType = {"0.5", "1", "2"};


    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @Bind(R.id.text_tv)
    TextView textView;
    private List<String> data;
    @Bind(R.id.medical_history)
    EditText medicalHistory;
    /**
     * Text-mode picks in tap order, plus any free text added through tvTomplete; the list's
     * toString with the brackets removed is both the shown summary and the returned value.
     */
    private ArrayList<String> listString;
    /**
     * Picks for the mode where textView and recyclerView are both hidden; initView creates it only
     * for that mode.
     */
    private ArrayList<String> fenmiandata;
    private String title;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    private ArrayList<MeInfo> meInfos;
    private AnamnesisAdapter anamnesisAdapter;
    /**
     * Recycler-mode picks, mapping an option name to the duration chosen in ListDialog, or to an
     * empty string for a "none" option; as a HashMap its iteration order, and so the row order in
     * notifyAdapter, is hash order rather than tap order.
     */
    private Map<String, String> map;
    @Bind(R.id.other)
    LinearLayout other;
    private Intent intent;
    private String type;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_complete)
    TextView tvTomplete;
    private List<MeInfo> temList;
    private ListDialog timeType;

    final String[] faimlyHistory = {"高血压", "糖尿病", "心脏病", "肿瘤类", "地中海贫血", "糖原累积病", "多囊肾病", "乳腺.卵巢癌", "遗传性耳聋", "先天愚型或其他染色体异常", "脊肌萎缩症", "无家族遗传病史"};

    final String[] strings = {"甲减", "甲亢", "高血压", "糖尿病", "高血脂", "无既往病史", "多囊卵巢综合征(PCOS)", "其他", "乙肝表面抗原阳性HBsAg (+)", "贫血或者首次检查血红蛋白大于130g/L", "反复外阴阴道假丝酵母念珠菌病(VVC)(两次及以上)"};

    final String[] strings2 = {"心脏病", "肾脏疾病", "高血压", "糖尿病", "肿瘤", "药物过敏史", "传染病史", "手术外伤", "甲状腺疾病", "胆囊疾病", "输血史", "精神心理疾病", "无既往史"};
    final String[] gestation = {"妊娠期糖尿病", "妊娠高血压", "早产", "甲亢", "甲减", "胎儿宫内发育受限", "血液病", "心脏病", "多胎妊娠", "其他", "无既往史"};
    final String[] fenmian = {"出血", "发热", "感染", "其他", "无异常"};
    /**
     * The option array in use, chosen by title in initView; every listener indexes it by tag
     * position, so the fixed indices 4, 5, 10, 11 and 12 used below point at the "none" entry of
     * the matching array.
     */
    private String[] stringArray;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anamnesishistory);
        ButterKnife.bind(this);
        temList = new ArrayList<>();
        initView();
    }

    private void initView() {

        initRecyclerView();
        intent = this.getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        Log.e("TAG", "====" + type);
        // title picks the option array and labels; type, checked only for some titles, decides
        // whether picks get a duration in a list (产前档案) or are joined into text (宝妈档案).
        if (title.equals("既往病史")) {
            titleBar.setTitle("选择既往病史");
            tvName.setText("既往病史");
            medicalHistory.setHint("可补充你的既往病史");
            stringArray = strings;
            if (type.equals("产前档案")) {
                Log.e("TAG", "====" + type);
                textView.setVisibility(View.GONE);
                other.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                stringArray = strings;
                meInfos = new ArrayList<>();
                map = new HashMap<>();
            } else if (type.equals("宝妈档案")) {
                textView.setVisibility(View.VISIBLE);
                other.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                stringArray = strings2;

                listString = new ArrayList<>();
            }
        } else if (title.equals("家族遗传史")) {

            titleBar.setTitle("选择家族遗传史");
            tvName.setText("家族遗传史");
            medicalHistory.setHint("可补充你的家族遗传病史");
            stringArray = faimlyHistory;
            if (type.equals("宝妈档案")) {
                textView.setVisibility(View.VISIBLE);
                other.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                listString = new ArrayList<>();
            }
        } else if (title.equals("既往妊娠并发症病史")) {
            titleBar.setTitle(title);
            tvName.setText("既往妊娠并发症病史");
            stringArray = gestation;
            if (type.equals("产前档案")) {
                textView.setVisibility(View.GONE);
                other.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                meInfos = new ArrayList<>();
                map = new HashMap<>();
            }
        } else if (title.equals("分娩是否有异常情况")) {
            titleBar.setTitle(title);
            tvName.setText("分娩异常");
            stringArray = fenmian;
            textView.setVisibility(View.GONE);
            other.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else if (title.equals("宝宝异常情况")) {
            titleBar.setTitle(title);
            tvName.setText("宝宝异常");
            stringArray = baobao;
            textView.setVisibility(View.GONE);
            other.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // The save button sits inside the title bar's layout, so it is looked up there and made
        // visible.
        TextView complete = (TextView) titleBar.findViewById(R.id.complete);
        complete.setVisibility(View.VISIBLE);
        complete.setText("保存");
        // Each tag is a TextView inflated from R.layout.tv; its selected look comes only from the
        // setSelected calls in the listeners.
        idFlowlayout.setAdapter(new TagAdapter<String>(stringArray) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(AnamnesisHistoryActivity.this).inflate(R.layout.tv,
                        idFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // The visibilities set above act as the mode switch: each of the three blocks installs a
        // listener only when its condition holds, and a later setOnTagClickListener replaces an
        // earlier one.
        if (textView.getVisibility() == View.GONE && recyclerView.getVisibility() == View.GONE) {
            fenmiandata = new ArrayList<>();
            idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag is marked selected first, and the branches that reject or undo the
                    // tap unselect it again.
                    idFlowlayout.getChildAt(position).setSelected(true);
                    if (fenmiandata.contains(stringArray[position])) {
                        idFlowlayout.getChildAt(position).setSelected(false);
                        fenmiandata.remove(stringArray[position]);
                    } else if (title.equals("宝宝异常情况") && fenmiandata.contains(stringArray[4])) {
                        idFlowlayout.getChildAt(position).setSelected(false);
                    } else if (title.equals("分娩是否有异常情况") && fenmiandata.contains(stringArray[4])) {
                        idFlowlayout.getChildAt(position).setSelected(false);
                    } else {
                        fenmiandata.add(stringArray[position]);
                    }
                    // The "no abnormality" option excludes every other option
                    if (fenmiandata.contains(stringArray[4])) {
                        // Example: with indices 0 and 2 chosen, tapping 4 adds it, then the list
                        // is cut down to index 4 alone and tags 0 to 3 are unselected.
                        fenmiandata.clear();
                        fenmiandata.add(stringArray[4]);
                        int count = idFlowlayout.getAdapter().getCount();
                        for (int i = 0; i < count; i++) {
                            if (i != 4) {
                                idFlowlayout.getChildAt(i).setSelected(false);
                            }
                        }

                    }
                    return true;
                }
            });
        }
        if (textView.getVisibility() != View.GONE) {
            idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    idFlowlayout.getChildAt(position).setSelected(true);
                    // Tapping a chosen tag removes it; any other tap appends, so listString keeps
                    // tap order.
                    if (listString.contains(stringArray[position])) {
                        listString.remove(stringArray[position]);
                        idFlowlayout.getChildAt(position).setSelected(false);

                    } else {
                        if (title.equals("既往病史") && type.equals("产前档案") && listString.contains(stringArray[5])) {
                            idFlowlayout.getChildAt(position).setSelected(false);
                            return true;
                        } else if (title.equals("家族遗传史") && type.equals("产前档案") && listString.contains(stringArray[11])) {
                            idFlowlayout.getChildAt(position).setSelected(false);
                            return true;
                        } else {
                            listString.add(stringArray[position]);
                        }

                    }
                    // The summary is the list's toString with the brackets cut off: ["A", "B"]
                    // prints as "[A, B]" and becomes "A, B".
                    if (listString.size() > 0) {
                        String s = listString.toString();
                        Logger.e("wml:" + s);
                        String substring = s.substring(1, s.length() - 1);
                        Logger.e("wml:" + substring);
                        if (title.equals("既往病史") && type.equals("产前档案") && substring.contains(stringArray[5])) {
                            substring = stringArray[5];
                            listString.clear();
                            listString.add(stringArray[5]);
                            int count = idFlowlayout.getAdapter().getCount();
                            for (int i = 0; i < count; i++) {
                                if (i != 5) {
                                    idFlowlayout.getChildAt(i).setSelected(false);
                                }
                            }

                        }
                        // In the 宝妈档案 list, picking index 12, the "none" entry of strings2, wipes
                        // the other picks, and the summary becomes that entry alone.
                        if (title.equals("既往病史") && type.equals("宝妈档案") && substring.contains(stringArray[12])) {
                            substring = stringArray[12];
                            listString.clear();
                            listString.add(stringArray[12]);
                            int count = idFlowlayout.getAdapter().getCount();
                            for (int i = 0; i < count; i++) {
                                if (i != 12) {
                                    idFlowlayout.getChildAt(i).setSelected(false);
                                }
                            }

                        }
                        // The same exclusive rule for the family-history "none" entry at index 11,
                        // tested against the joined text rather than the list.
                        if (title.equals("家族遗传史") && substring.contains(stringArray[11])) {
                            substring = stringArray[11];
                            listString.clear();
                            listString.add(stringArray[11]);
                            int count = idFlowlayout.getAdapter().getCount();
                            for (int i = 0; i < count; i++) {
                                if (i != 11) {
                                    idFlowlayout.getChildAt(i).setSelected(false);
                                }
                            }

                        }
                        textView.setText(substring);

                    } else {
                        // When the last pick is removed the summary is cleared.
                        textView.setText("");
                    }
                    return true;

                }
            });
        }
        if (recyclerView.getVisibility() != View.GONE) {
            idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, final int position, FlowLayout parent) {
                    Log.e("TAG", "" + position);
                    idFlowlayout.getChildAt(position).setSelected(true);
                    // Tapping a chosen tag drops its entry and rebuilds the rows; while an
                    // exclusive "none" entry is in the map, other taps are undone.
                    if (map.containsKey(stringArray[position])) {
                        map.remove(stringArray[position]);
                        notifyAdapter(map);
                        idFlowlayout.getChildAt(position).setSelected(false);
                    } else if (title.equals("既往病史") && type.equals("产前档案") && map.containsKey(stringArray[5])) {
                        idFlowlayout.getChildAt(position).setSelected(false);
                    } else if (title.equals("既往病史") && type.equals("宝妈档案") && map.containsKey(stringArray[12])) {
                        idFlowlayout.getChildAt(position).setSelected(false);
                    } else if (title.equals("既往妊娠并发症病史") && map.containsKey(stringArray[10])) {
                        idFlowlayout.getChildAt(position).setSelected(false);
                    } else {
                        // An option containing 无 needs no duration: it replaces every other entry
                        // with an empty value. Any other option stays unselected until the
                        // dialog's OK handler stores a value and selects the tag, so closing the
                        // dialog without OK leaves no entry.
                        if (stringArray[position].contains("无")) {
                            map.clear();
                            map.put(stringArray[position], "");
                            int count = idFlowlayout.getAdapter().getCount();
                            for (int i = 0; i < count; i++) {
                                if (i != position) {
                                    idFlowlayout.getChildAt(i).setSelected(false);
                                }
                            }
                            notifyAdapter(map);


                        } else {
                            idFlowlayout.getChildAt(position).setSelected(false);
                            // The dialog offers the 61 values from getDateType and reports the
                            // choice to the handler built for this tag's position and the shared
                            // map.
                            new ListDialog(AnamnesisHistoryActivity.this, stringArray[position], getDateType(), getDialogListener(position, map), true).show();
                        }
                    }
                    return true;
                }
            });

        }

        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode returns its own result shape: text mode a "subString" extra, recycler
                // mode a Serializable "list" of MeInfo, and the hidden mode a nested "bundle"
                // holding a string list under "list".
                if (textView.getVisibility() != View.GONE) {
                    Intent intent = new Intent();
                    if (listString.size() > 0) {
                        String substring = listString.toString().substring(1, listString.toString().length() - 1);
                        intent.putExtra("subString", substring);
                    } else {
                        intent.putExtra("subString", "");
                    }
                    AnamnesisHistoryActivity.this.setResult(RESULT_OK, intent);
                    AnamnesisHistoryActivity.this.finish();
                    listString.clear();
                }
                if (recyclerView.getVisibility() != View.GONE) {
                    Log.e("TAG", "==========" + meInfos.toString());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // meInfos is the list notifyAdapter last rebuilt from map, one MeInfo per
                    // chosen option with its duration or an empty value.
                    bundle.putSerializable("list", meInfos);
                    intent.putExtras(bundle);
                    AnamnesisHistoryActivity.this.setResult(RESULT_OK, intent);
                }
                if (textView.getVisibility() == View.GONE && recyclerView.getVisibility() == View.GONE) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", fenmiandata);
                    intent.putExtra("bundle", bundle);
                    AnamnesisHistoryActivity.this.setResult(RESULT_OK, intent);
                }

                AnamnesisHistoryActivity.this.finish();

            }
        });

        tvTomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free text is appended to listString as one more item and shown with the same
                // bracket-stripped join; an empty box only shows a toast.
                if (TextUtils.isEmpty(medicalHistory.getText().toString())) {
                    ToastUitl.showShort("您没有补充其他病史");

                } else {
                    listString.add(medicalHistory.getText().toString());
                    String s = listString.toString();
                    String substring = s.substring(1, s.length() - 1);
                    textView.setText(substring);

                }

            }
        });
    }

    private ListDialog.CancelListener getDialogCancelListener(final int position) {
        ListDialog.CancelListener cancelListener = new ListDialog.CancelListener() {
            @Override
            public void onCanclechick() {
                idFlowlayout.getChildAt(position).performClick();

            }
        };
        return cancelListener;
    }

    /**
     * Rebuilds meInfos in place from the map's entries, then passes that same list to the adapter;
     * an empty map gives an empty list and clears the rows.
     */
    private void notifyAdapter(Map<String, String> map) {
        meInfos.clear();
        if (map.size() > 0) {
            for (String key : map.keySet()) {
                MeInfo meInfo = new MeInfo();
                meInfo.setName(key);
                meInfo.setValue(map.get(key));
                meInfos.add(meInfo);

            }
        }
        anamnesisAdapter.setNewData(meInfos);

    }

    private void initRecyclerView() {
        // Rows are laid out vertically; after setup their content changes only through
        // notifyAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        anamnesisAdapter = new AnamnesisAdapter(R.layout.item_anamnesis, meInfos, this);
        recyclerView.setAdapter(anamnesisAdapter);


    }

    public List<String> getData() {
        for (String s : listString) {


        }
        return data;

    }

    /**
     * Duration choices for ListDialog: "0.5" followed by "1" through "60", 61 strings, built as a
     * new list on every call.
     */
    public List<String> getDateType() {
        List<String> list = new ArrayList<>();
        list.add("0.5");
        for (int i = 1; i <= 60; i++) {
            list.add(String.valueOf(i));
        }
        return list;

    }

    public static final String[] baobao = {"黄疸", "湿疹", "过敏", "新生儿其他疾病", "无异常"};
    /**
     * Hides the inherited result constant, so every setResult call in this class sends 22.
     */
    public static int RESULT_OK = 22;

    /**
     * Builds the OK handler for one tag: it stores the chosen value under that option's name,
     * marks the tag selected and refreshes the rows.
     */
    public ListDialog.OnClickListener getDialogListener(final int posion, final Map<String, String> map) {
        ListDialog.OnClickListener onClickListener = new ListDialog.OnClickListener() {
            @Override
            public void onOkClick(String value) {
                map.put(stringArray[posion], value);
                idFlowlayout.getChildAt(posion).setSelected(true);
                // If the map now holds an exclusive entry, index 5 of strings for the antenatal
                // history or index 10 of gestation, every other entry is dropped while that entry
                // keeps its value, and all other tags are unselected.
                if (title.equals("既往病史") && type.equals("产前档案") && map.containsKey(stringArray[5])) {
                    String s = map.get(stringArray[5]);
                    map.clear();
                    map.put(stringArray[5], s);
                    int count = idFlowlayout.getAdapter().getCount();
                    for (int i = 0; i < count; i++) {
                        if (i != 5) {
                            idFlowlayout.getChildAt(i).setSelected(false);
                        }
                    }
                    notifyAdapter(map);

                } else if (title.equals("既往妊娠并发症病史") && map.containsKey(stringArray[10])) {
                    String s = map.get(stringArray[10]);
                    map.clear();
                    map.put(stringArray[10], s);
                    int count = idFlowlayout.getAdapter().getCount();
                    for (int i = 0; i < count; i++) {
                        if (i != 10) {
                            idFlowlayout.getChildAt(i).setSelected(false);
                        }
                    }
                    notifyAdapter(map);
                } else {
                    // The plain case: the new pair is added beside earlier picks and all rows are
                    // rebuilt from the map.
                    notifyAdapter(map);
                    Log.e("TAG", map.toString() + "---" + map.size());
                }
            }
        };
        return onClickListener;
    }


}
