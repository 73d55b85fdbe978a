/*
 * Shows quiz topics as single-choice rows of radio buttons (view type 1) or multiple-choice rows
 * of checkboxes (view type 2), and rebuilds the option views on every bind. One answer list is
 * shared by all rows: the constructor loads it from the JSON saved under the key "json", and it
 * pre-checks options, is changed by the check listeners, is returned by getList and is written
 * back by putsp. An option is pre-checked when the topic flags it "Y" or when the list already
 * holds it for that topic.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.CourseSelect;
import cn.ixvoza.letmumsmile.data.network.model.bean.QueAnsesBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.LiveSPUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<CourseSelect.TopicsBean, BaseViewHolder> {
    /**
     * Running id given to each new radio button and incremented after every option of either type,
     * so buttons in a radio group get distinct ids; it is never reset between binds.
     */
    private int id =1234;
    /**
     * Fixed id given to every checkbox; it never changes.
     */
    private int checkId =4321;
    /**
     * Scratch values filled by the lookup at the start of each bind: whether the list holds an
     * answer for the topic being bound, and that answer string.
     */
    private boolean isthisan;
    private String isan;
    /**
     * Answers per topic, each holding a topic id and either one option id or comma-joined option
     * ids; shared by all rows and their listeners.
     */
    private List<QueAnsesBean> list;

    public MultipleItemQuickAdapter(List<CourseSelect.TopicsBean> data) {
        super(data);
        // 1: single choice, 2: multiple choice
        addItemType(1, R.layout.item_single);
        addItemType(2, R.layout.item_multi);

        // Reads the answers saved by putsp, with null passed as the default.
        String json = LiveSPUtils.getString(mContext,"json",null);

        Logger.e("jsonjson"+json);
        // An absent value or the literal text null starts an empty list; any other value is parsed
        // by Gson as a list of QueAnsesBean.
        if (TextUtils.isEmpty("json") || json == null||json.equals("null")){
            list = new ArrayList<>();
        }else {
            Gson gson = new Gson();
            list=gson.fromJson(json,new TypeToken<List<QueAnsesBean>>(){}.getType());

        }


    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseSelect.TopicsBean item) {

        // The view type matches the layout registered in the constructor, 1 for item_single and 2
        // for item_multi; any other type binds nothing.
        switch (helper.getItemViewType()) {

            case 1:
                // The sort value is shown plus one, so sort 0 displays as 1.
                helper.setText(R.id.title_number, (item.getSort() + 1) + ".");
                helper.setText(R.id.title_content, item.getTopic());
                // The correct-option line is empty when the topic has no right answer.
                helper.setText(R.id.right_ai, TextUtils.isEmpty(item.getRightAnswer())?"":("正确选项: "+item.getRightAnswer()));
                final RadioGroup radioGroup = helper.getView(R.id.radio_group);
                // Options are rebuilt from scratch because a recycled row may still hold the
                // buttons of another topic.
                radioGroup.removeAllViews();
                List<CourseSelect.TopicsBean.OptionsBean> options = item.getOptions();
                isthisan = false;
                isan = null;

                // Looks up the saved answer for this topic; if the list has several entries for
                // the topic, the last one wins.
                if (list.size() > 0) {
                    for (QueAnsesBean quebean:list){
                        if (quebean.getTopicId().equals(item.getTopicId())){
                            isthisan = true;
                            isan = quebean.getAnswers();
                        }
                    }
                }

                for (final CourseSelect.TopicsBean.OptionsBean bean : options) {


                    RadioButton radioButton = new RadioButton(mContext);
                    // Each radio option gets its own answer object, which its listener below
                    // captures.
                    final QueAnsesBean queAnsesBean = new QueAnsesBean();
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams
                            (RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 10, 10, 10);
                    radioButton.setLayoutParams(layoutParams);
                    radioButton.setText(bean.getOptionMark() + bean.getQueOption());
                    radioButton.setButtonDrawable(R.drawable.selector_radiobutton);
                    radioButton.setPadding(10, 0, 0, 0);
                    radioButton.setId(id);
                    // The topic's Y flag takes precedence; otherwise the option is checked when
                    // its id equals the saved answer.
                    if ("Y".equals(bean.getIsMyAnswer())) {
                        radioButton.setChecked(true);
                    }else {
                        if (isthisan){
                            if (bean.getOptionId().equals(isan)){
                                radioButton.setChecked(true);
                            }
                        }
                    }
                    radioGroup.addView(radioButton);
                    // The listener is attached after the initial setChecked calls, so pre-checking
                    // from flagged or saved answers adds nothing to the list.
                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Checking fills this option's answer object and adds it, unless
                            // list.contains, which uses QueAnsesBean's equals, already finds it.
                            if (isChecked){
                                queAnsesBean.setTopicId(item.getTopicId());
                                queAnsesBean.setAnswers(bean.getOptionId());

                                if (!list.contains(queAnsesBean)){
                                    list.add(queAnsesBean);
                                }

                                Logger.e("mulipleitemjson----"+new Gson().toJson(list));
                            }else {

                                // Unchecking removes entries whose answer equals this option id;
                                // it compares the answer only, not the topic.
                                for (int i=0;i<list.size();i++){
                                    if (list.get(i).getAnswers().equals(bean.getOptionId())){
                                        list.remove(i);
                                    }
                                }
                                Logger.e("mulipleitemjson==="+new Gson().toJson(list));

                            }
                        }
                    });
                    id++;
                }
                break;
            case 2:
                helper.setText(R.id.title_number, (item.getSort() + 1) + ".");
                helper.setText(R.id.title_content, item.getTopic());
                helper.setText(R.id.right_ai, TextUtils.isEmpty(item.getRightAnswer())?"":("正确选项: "+item.getRightAnswer()));
                LinearLayout linear = helper.getView(R.id.checkbox_group);
                linear.removeAllViews();
                // One answer object per bind, shared by all checkboxes of the row; it is added
                // only when the list has no entry for this topic yet.
                final QueAnsesBean queAnsesBean = new QueAnsesBean();
                List<CourseSelect.TopicsBean.OptionsBean> optionsMulti = item.getOptions();
                isthisan = false;
                isan = null;

                if (list.size() > 0) {
                    for (QueAnsesBean quebean:list){
                        if (quebean.getTopicId().equals(item.getTopicId())){
                            isthisan = true;
                            isan = quebean.getAnswers();
                        }
                    }
                }

                for (final CourseSelect.TopicsBean.OptionsBean bean : optionsMulti) {
                    CheckBox checkBox = new CheckBox(mContext);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(10, 10, 10, 10);
                    checkBox.setLayoutParams(layoutParams1);
                    checkBox.setPadding(10, 0, 0, 0);
                    checkBox.setText(bean.getOptionMark() + bean.getQueOption());
                    checkBox.setId(checkId);
                    checkBox.setButtonDrawable(R.drawable.selector_radiobutton);
                    if ("Y".equals(bean.getIsMyAnswer())) {
                        checkBox.setChecked(true);
                    }else {
                        if (isthisan){
                            // isan holds comma-joined option ids; each id is matched whole.
                            if (Arrays.asList(isan.split(",")).contains(bean.getOptionId())){
                                checkBox.setChecked(true);
                            }
                        }
                    }
                    linear.addView(checkBox);

                    // Attached after the initial setChecked calls, so pre-checked boxes do not
                    // change the list.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked){
                                // Checking appends to the topic's existing entry and returns, so
                                // "12" becomes "12,15"; only a topic with no entry gets the shared
                                // object.
                                if (list.size()>0){
                                    for (int i=0;i<list.size();i++){
                                        if(list.get(i).getTopicId().equals(item.getTopicId())){
                                            list.get(i).setAnswers(list.get(i).getAnswers()+","+ bean.getOptionId());
                                            return;
                                        }
                                    }
                                }

                                queAnsesBean.setTopicId(item.getTopicId());
                                queAnsesBean.setAnswers(bean.getOptionId());
                                list.add(queAnsesBean);
                            }else {
                                for (int i=0;i<list.size();i++){
                                    if(list.get(i).getTopicId().equals(item.getTopicId())){
                                        String ans = list.get(i).getAnswers();
                                        // Unchecking removes the matching option id from the joined
                                        // string, e.g. "12,15" minus "12" leaves ",15". split
                                        // drops trailing empty strings, so a string of only commas
                                        // such as "," splits to length 0 and the entry is removed.
                                        String[] parts = ans.split(",", -1);
                                        for (int j = 0; j < parts.length; j++) {
                                            if (parts[j].equals(bean.getOptionId())) {
                                                parts[j] = "";
                                            }
                                        }
                                        // Joining keeps empty slots, so unchecking 15 from "12,15"
                                        // gives "12,".
                                        String replace1 = TextUtils.join(",", parts);
                                        String[] split = replace1.split(",");
                                        if (split.length == 0){
                                            list.remove(i);
                                            return;
                                        }
                                        // Otherwise the entry keeps the joined string, stray
                                        // commas included; in the pre-check split above, the empty
                                        // pieces match only an empty option id.
                                        list.get(i).setAnswers(replace1);
                                    }
                                }
                            }

                        }
                    });

                    id++;

                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the shared list itself, so callers see, and can change, the same entries the
     * listeners edit.
     */
    public List<QueAnsesBean> getList() {
        Logger.e("mulipleitem"+new Gson().toJson(list));
        return list;
    }

    /**
     * Replaces the saved value with the current list as JSON under the key the constructor reads,
     * so a later adapter starts from these answers.
     */
    public void putsp(){
        Logger.e("mulipleitemjson"+new Gson().toJson(list));
        LiveSPUtils.remove(mContext,"json");
        LiveSPUtils.put(mContext,"json",new Gson().toJson(list));

    }
}
