/*
 * Shows the prenatal record as a list of rows and sends most edits to the server. The presenter
 * fetches the data and hands the rows to showPrenatalRecordData, which builds the adapter and a
 * click listener that switches on row position. A tap opens a picker dialog or starts an edit
 * screen, and onActivityResult handles what those screens return. Edits are turned into JSON by
 * updateRecordItem or updateRecordItemRecycler, stamped with recorPid, and passed to
 * mPresenter.updateAntenalRecord. showUpdateSuccess then redraws by position. Row positions are
 * fixed numbers shared by all these methods, so moving a row means changing every one of them.
 */
package cn.ixvoza.letmumsmile.ui.me.prenatal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.MedicalHistory;
import cn.ixvoza.letmumsmile.ui.me.info.editactivity.MeNameActivity;
import cn.ixvoza.letmumsmile.ui.me.record.activity.AnamnesisHistoryActivity;
import cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital.SelectHospitalActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.DescriptionDialog;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.jaydenxiao.common.commonwidget.ListDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The type parameters pair this view with its presenter and model. initPresenter connects them,
 * and mModel supplies the row labels and every option list the dialogs use.
 */
public class PrenatalRecordActivity extends BaseActivity<PrenatalRecordPresenter, PrenatalRecordModel> implements PrenatalRecordContract.View {
    @Bind(R.id.recycler_prenatalrecord)
    RecyclerView recyclerPrenatalrecord;
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    /**
     * Each request code ties one startActivityForResult call to its branch in onActivityResult, so
     * the codes must stay distinct from each other.
     */
    private static final int REQUEST_NAME = 40;
    private static final int REQUEST_HOSPITAL = 41;
    private static final int REQUEST_ADDRESS = 42;
    private static final int REQUEST_HEIGHT = 43;
    private static final int REQUEST_WEIGHT = 44;
    private static final int REQUEST_WEIGHT_CURRENT = 45;
    private static final int REQUEST_CONTACTS_TEL = 46;
    private static final int REQUEST_CONTACTS_NAME = 47;
    private static final int REQUEST_HISTORY = 48;
    private static final int REQUEST_GESTATION_HISTORY = 49;
    /**
     * Replaced on every showPrenatalRecordData call. All handlers read and write rows through it
     * by position, so no tap or result can be handled before the first list has arrived.
     */
    private PrenatalRecordAdapter prenatalRecordAdapter;
    private ChangeDateDialog dateDialog;
    private ListDialog babyCountDialog;
    private ChangeDateDialog childBirthDialog;
    private ListDialog houseDialog;
    private ListDialog heightDialog;
    private ListDialog preWeightDialog;
    private ListDialog currentDialog;
    private ListDialog pregantNumDialog;
    private ListDialog childBirthTimesDialog;
    private ListDialog naturalAbortionNumDialog;
    private ListDialog stopChildNumDialog;
    private ListDialog hasOdinopoeiaDialog;
    private ListDialog hasPrematureBirthDialog;
    private ListDialog hasTermBirthDialog;
    private ListDialog hasGiantBabyDialog;
    private ListDialog hasAbnormalFetusDialog;
    private ListDialog hasCesareanSectionDialog;
    private ListDialog familyHistoryDialog;
    /**
     * Dialogs below are kept once built, so the title, options and callback fixed at creation stay
     * in force for later taps.
     */
    private DescriptionDialog descriptionDialog;
    /**
     * Record id added as "pid" to every upload. It stays 0 until showRecordPid sets it.
     */
    private int recorPid;
    /**
     * Server copies of the two history lists, set by showPrenatalRecordList and turned into MeInfo
     * lists on demand by the getters below.
     */
    private List<MedicalHistory> normalMedicalHistoryList;
    private List<MedicalHistory> gestationHistoryList;
    /**
     * Lists last returned by the history edit screen. Once one is stored, its flag makes the
     * matching getter return it in place of the server list.
     */
    private ArrayList<MeInfo> normalMeinfos;

    private ArrayList<MeInfo> gestationMeinfos;
    /**
     * Each flag turns true on the first list returned for its row and is never set back, so the
     * server list is not read again after that.
     */
    private boolean isNormalHistoryList;
    private boolean isGestationList;
    /**
     * Written false when row 12 is 1 or less, then passed to setEdit for rows 13 to 20.
     */
    private boolean isEdit = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_prenatalrecord;

    }

    @Override
    public void initPresenter() {
        // setVM must run before initView, because initView already calls the presenter to fetch
        // the record.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("产前档案");
        recyclerPrenatalrecord.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set before the fetch, so the list can show as soon as
        // showPrenatalRecordData hands over the rows.
        mPresenter.getPrenatalRecordData();
    }

    @Override
    public void showPrenatalRecordData(List<MeInfo> prenatalRecordBeanHttpResult) {
        // Each call builds a new adapter over the given list, so flags and values written locally
        // into earlier rows are replaced by the new list.
        prenatalRecordAdapter = new PrenatalRecordAdapter(this, R.layout.item_prenatalrecord, prenatalRecordBeanHttpResult);
        recyclerPrenatalrecord.setAdapter(prenatalRecordAdapter);
        prenatalRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the rows that start another screen fill this bundle. The dialog rows leave
                // it empty.
                final Bundle bundle=new Bundle();
                switch (position) {
                    case 0://真实姓名
                        // Row labels come from mModel.getKeyName(), indexed by the same row
                        // position used in this switch.
                        bundle.putString("title",mModel.getKeyName()[position]);
                        bundle.putString("hint",getResources().getString(R.string.hint_realname));
                        startActivityForResult(MeNameActivity.class, bundle, REQUEST_NAME);
                        break;
                    case 1://出生日期
                        // Each dialog is built on first use and then reused, except rows 12 to 14,
                        // which rebuild theirs so the options follow the row above. Its title,
                        // options and callback are fixed at that point. The isShowing check stops a
                        // double tap from showing it twice.
                        if (dateDialog==null){
                            Calendar calendarStart = Calendar.getInstance();
                            calendarStart.set(Calendar.YEAR, calendarStart.get(Calendar.YEAR) - 55);
                            Calendar calendarEnd = Calendar.getInstance();
                            calendarEnd.set(Calendar.YEAR, calendarEnd.get(Calendar.YEAR) - 15);
                            // The month is set before the day because the day maximum is read from
                            // the month already chosen. December therefore gives 31, and the
                            // picker's range ends on the last day of the year 15 years back.
                            calendarEnd.set(Calendar.MONTH, calendarEnd.getActualMaximum(Calendar.MONTH));
                            calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

                            // calendarEnd is passed both as the latest date allowed and as the
                            // date first shown.
                            dateDialog = new ChangeDateDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], calendarStart, calendarEnd, calendarEnd, new ChangeDateDialog.OnClickListener() {
                                @Override
                                public void onOkClick(int year, int month, int day) {
                                    HashMap<String,Object> map=new HashMap<>();
                                    // Unlike the other pickers, this callback does not write the
                                    // value into the row. Row 1 is shown again only when
                                    // showUpdateSuccess reloads the whole record.
                                    map.put("birth", TimeUtil.dateToTime(dateDialog.StringDtae(year,month,day)));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!dateDialog.isShowing()){
                            dateDialog.show();
                        }
                        break;
                    case 2://预产期
                        if (childBirthDialog==null){
                            childBirthDialog = new ChangeDateDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], 3, 40, new ChangeDateDialog.OnClickListener() {
                                @Override
                                public void onOkClick(int year, int month, int day) {
                                    // The row shows the date text from StringDtae, while the
                                    // server gets that text converted by TimeUtil.dateToTime.
                                    prenatalRecordAdapter.getItem(position).setValue(childBirthDialog.StringDtae(year,month,day));
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("userEdc", TimeUtil.dateToTime(childBirthDialog.StringDtae(year,month,day)));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!childBirthDialog.isShowing()){
                            childBirthDialog.show();
                        }
                        break;
                    case 3://胎数
                        if (babyCountDialog==null){
                            babyCountDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getBabyCountType(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    // The server receives the option's index in
                                    // getBabyCountType(), not its text, so reordering that list
                                    // changes the number sent. Text not in the list would give
                                    // indexOf's -1.
                                    map.put("fetusNum", mModel.getBabyCountType().indexOf(str));//胎数
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!babyCountDialog.isShowing()){
                            babyCountDialog.show();
                        }
                        break;
                    case 4://就诊医院
                        // This row is not uploaded here. The REQUEST_HOSPITAL branch in
                        // onActivityResult only sets the row locally.
                        startActivityForResult(SelectHospitalActivity.class,REQUEST_HOSPITAL);
                        break;
                    case 5://户籍
                        if (houseDialog==null){
                            houseDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getHouseHoldRegisters(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    // Like fetusNum, householdRegister is sent as the option's
                                    // index in getHouseHoldRegisters().
                                    map.put("householdRegister", mModel.getHouseHoldRegisters().indexOf(str));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!houseDialog.isShowing()){
                            houseDialog.show();
                        }
                        break;
                    case 6://住址
                        bundle.putString("title",mModel.getKeyName()[position]);
                        // The address screen gets a title but no hint, and its text returns under
                        // REQUEST_ADDRESS.
                        startActivityForResult(MeNameActivity.class, bundle, REQUEST_ADDRESS);
                        break;
                    case 7://身高
                        if (heightDialog==null){
                            heightDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getHeithtCount(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    // The unit is stripped both for display and for upload, so an
                                    // option "160cm" is kept and sent as "160". The BMI step in
                                    // showUpdateSuccess reads this bare number.
                                    prenatalRecordAdapter.getItem(position).setValue(str.replace("cm", ""));
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("height", str.replace("cm", ""));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!heightDialog.isShowing()){
                            heightDialog.show();
                        }
                        break;
                    case 8://孕前体重
                        if (preWeightDialog==null){
                            preWeightDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getWeightData(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    // An option "50kg" becomes "50". Row 8 is the weight half of
                                    // the BMI shown in row 9.
                                    prenatalRecordAdapter.getItem(position).setValue(str.replace("kg", ""));
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("pregnancyWeight", str.replace("kg", "")) ;
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!preWeightDialog.isShowing()){
                            preWeightDialog.show();
                        }
                        break;
                    case 9://孕前体重描述

                        if (descriptionDialog==null){
                            // This dialog gets no callback here, so showing it changes no row and
                            // uploads nothing.
                            descriptionDialog=new DescriptionDialog(PrenatalRecordActivity.this,3);
                        }
                        if (!descriptionDialog.isShowing()){
                            descriptionDialog.show();
                        }
                        break;
                    case 10://目前体重
                        if (currentDialog==null){
                            // This uses the same weight options as row 8 but sends nowWeight, and
                            // it plays no part in the BMI.
                            currentDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getWeightData(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str.replace("kg", ""));
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("nowWeight", str.replace("kg", ""));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!currentDialog.isShowing()){
                            currentDialog.show();
                        }
                        break;
                    case 11://怀孕次数
                        // The options "1" to "5" are rebuilt on every tap but are used only once,
                        // when the dialog is first created.
                        final ArrayList<String> preStrings=new ArrayList<>();
                        for (int i = 1; i <=5 ; i++) {
                            preStrings.add(i+"");
                        }
                        if (pregantNumDialog==null){
                            pregantNumDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position],preStrings , new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    // pregnantNum is sent as the option text rather than an index.
                                    // showUpdateSuccess parses it back to decide which later rows
                                    // stay editable.
                                    map.put("pregnantNum",str);
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!pregantNumDialog.isShowing()){
                            pregantNumDialog.show();
                        }
                        break;
                    case 12://分娩次数
                        // The options run from "0" up to the value of row 11. A row 11 value of 3
                        // offers "0", "1", "2" and "3". A value of 0 or less shows the toast
                        // instead of a dialog.
                        int preCount=Integer.parseInt(prenatalRecordAdapter.getItem(position-1).getValue());
                        if (preCount>0){
                            final ArrayList<String> TimesStrings=new ArrayList<>();
                            for (int i = 0; i <=preCount ; i++) {
                                TimesStrings.add(i+"");
                            }
                            if (childBirthTimesDialog==null || !childBirthTimesDialog.isShowing()){
                                childBirthTimesDialog =new ListDialog(PrenatalRecordActivity.this,mModel.getKeyName()[position],TimesStrings,new ListDialog.OnClickListener() {
                                    @Override
                                    public void onOkClick(String str) {
                                        prenatalRecordAdapter.getItem(position).setValue(str);

                                        HashMap<String,Object> map=new HashMap<>();
                                        map.put("childbirthTimes",str);
                                        updateRecordItem(map,position);
                                    }
                                });

                            }

                            if (!childBirthTimesDialog.isShowing()){
                                childBirthTimesDialog.show();
                            }

                        }else{
                            ToastUtil.showToast("请选择怀孕次数");
                        }

                        break;
                    case 13://自然流产次数
                        // Row 13 takes its upper bound from row 12. A row 12 value of 2 offers
                        // "0", "1" and "2".
                        int timesCount=Integer.parseInt(prenatalRecordAdapter.getItem(position-1).getValue());
                        if (timesCount>0){
                            final ArrayList<String> NumStrings=new ArrayList<>();
                            for (int i = 0; i <=timesCount ; i++) {
                                NumStrings.add(i+"");
                            }
                            if (naturalAbortionNumDialog ==null || !naturalAbortionNumDialog.isShowing()){
                                naturalAbortionNumDialog =new ListDialog(PrenatalRecordActivity.this,mModel.getKeyName()[position],NumStrings,new ListDialog.OnClickListener() {
                                    @Override
                                    public void onOkClick(String str) {
                                        prenatalRecordAdapter.getItem(position).setValue(str);
                                        HashMap<String,Object> map=new HashMap<>();
                                        map.put("naturalAbortionNum",str);
                                        updateRecordItem(map,position);
                                    }
                                });
                            }
                            if (!naturalAbortionNumDialog.isShowing()){
                                naturalAbortionNumDialog.show();
                            }

                        }else{
                            ToastUtil.showToast("请选择将是第几次分娩");
                        }
                        break;
                    case 14://人工流产次数
                        // Row 14 is bounded by row 13 in the same way, so a row 13 value of 0
                        // shows the toast and opens no dialog.
                        int missCount=Integer.parseInt(prenatalRecordAdapter.getItem(position-1).getValue());
                        if (missCount>0){
                            final ArrayList<String> stopStrings=new ArrayList<>();
                            for (int i = 0; i <=missCount ; i++) {
                                stopStrings.add(i+"");
                            }
                            if (stopChildNumDialog ==null || !stopChildNumDialog.isShowing()){
                                stopChildNumDialog =new ListDialog(PrenatalRecordActivity.this,mModel.getKeyName()[position],stopStrings,new ListDialog.OnClickListener() {
                                    @Override
                                    public void onOkClick(String str) {
                                        prenatalRecordAdapter.getItem(position).setValue(str);

                                        HashMap<String,Object> map=new HashMap<>();
                                        map.put("stopChildNum",str);
                                        updateRecordItem(map,position);
                                    }
                                });
                            }
                            if (!stopChildNumDialog.isShowing()){
                                stopChildNumDialog.show();
                            }

                        }else{
                            ToastUtil.showToast("请选择自然流产次数");
                        }
                        break;
                    case 15://是否有妊娠剧吐
                        if (hasOdinopoeiaDialog==null){
                            hasOdinopoeiaDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getisOrNo(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    // The yes/no rows from here to row 21 all share getisOrNo().
                                    // Each sends the chosen index under its own field, so that
                                    // list's order decides the numbers sent.
                                    map.put("hasOdinopoeia",mModel.getisOrNo().indexOf(str));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!hasOdinopoeiaDialog.isShowing()){
                            hasOdinopoeiaDialog.show();
                        }
                        break;
                    case 16://是否有早产
                        if (hasPrematureBirthDialog==null){
                            hasPrematureBirthDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getisOrNo(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("hasPrematureBirth",mModel.getisOrNo().indexOf(str));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!hasPrematureBirthDialog.isShowing()){
                            hasPrematureBirthDialog.show();
                        }
                        break;
                    case 17://是否有足月
                        if (hasTermBirthDialog==null){
                            hasTermBirthDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getisOrNo(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("hasTermBirth",mModel.getisOrNo().indexOf(str));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!hasTermBirthDialog.isShowing()){
                            hasTermBirthDialog.show();
                        }
                        break;
                    case 18://是否有巨大儿
                        if (hasGiantBabyDialog==null){
                            hasGiantBabyDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getisOrNo(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("hasGiantBaby",mModel.getisOrNo().indexOf(str));
                                    updateRecordItem(map,position);

                                }
                            });
                        }
                        if (!hasGiantBabyDialog.isShowing()){
                            hasGiantBabyDialog.show();
                        }
                        break;
                    case 19://是否有畸形儿
                        if (hasAbnormalFetusDialog==null){
                            hasAbnormalFetusDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getisOrNo(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("hasAbnormalFetus",mModel.getisOrNo().indexOf(str));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!hasAbnormalFetusDialog.isShowing()){
                            hasAbnormalFetusDialog.show();
                        }
                        break;
                    case 20://是否有剖宫产
                        if (hasCesareanSectionDialog==null){
                            hasCesareanSectionDialog = new ListDialog(PrenatalRecordActivity.this, mModel.getKeyName()[position], mModel.getisOrNo(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("hasCesareanSection",mModel.getisOrNo().indexOf(str));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!hasCesareanSectionDialog.isShowing()){
                            hasCesareanSectionDialog.show();
                        }
                        break;
                    case 21://家族病史
                        if (familyHistoryDialog==null){
                            // This row shows a fixed title in place of its getKeyName label.
                            familyHistoryDialog = new ListDialog(PrenatalRecordActivity.this, "父母兄弟姐妹是否有糖尿病历史", mModel.getisOrNo(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    prenatalRecordAdapter.getItem(position).setValue(str);
                                    HashMap<String,Object> map=new HashMap<>();
                                    map.put("hasFamilialDiabetes",mModel.getisOrNo().indexOf(str));
                                    updateRecordItem(map,position);
                                }
                            });
                        }
                        if (!familyHistoryDialog.isShowing()){
                            familyHistoryDialog.show();
                        }
                        break;
                    case 22://一般疾病
                        // Both history rows open AnamnesisHistoryActivity with the same type. Only
                        // the title and request code differ, and the request code is how
                        // onActivityResult tells their results apart.
                        bundle.putString("title","既往病史");
                        bundle.putString("type","产前档案");
                        startActivityForResult(AnamnesisHistoryActivity.class,bundle,REQUEST_HISTORY);
                        break;
                    case 23://怀孕妊及并发症


                        bundle.putString("title","既往妊娠并发症病史");
                        bundle.putString("type","产前档案");

                        startActivityForResult(AnamnesisHistoryActivity.class,bundle,REQUEST_GESTATION_HISTORY);
                        break;
                    case 24://紧急联系人
                        bundle.putString("title","紧急联系人姓名");
                        bundle.putString("hint",getResources().getString(R.string.hint_realname));
                        // The contact name and phone rows reuse MeNameActivity with their own
                        // titles, hints and request codes.
                        startActivityForResult(MeNameActivity.class, bundle, REQUEST_CONTACTS_NAME);
                        break;
                    case 25://紧急联系人电话
                        bundle.putString("title","紧急联系人电话");
                        bundle.putString("hint",getResources().getString(R.string.hint_tel));
                        startActivityForResult(MeNameActivity.class, bundle, REQUEST_CONTACTS_TEL);
                        break;
                }
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showUpdateSuccess(int position) {
        // Redraws after an update by row position. Most rows just redraw. Row 1 reloads the whole
        // record, rows 7 and 8 recompute BMI, and rows 11 and 12 unlock or reset the rows after
        // them.
        switch (position) {
            case 0://真实姓名
            case 2://预产期
            case 3://胎数
            case 4://就诊医院
            case 5://户籍
            case 6://住址
            case 10://目前体重
            case 21://家族病史
            case 22://一般疾病
            case 23://怀孕妊及并发症
            case 24://紧急联系人
            case 25://紧急联系人电话
                prenatalRecordAdapter.notifyItemChanged(position);
                break;
            case 1://出生日期
                // The full fetch is what shows the new birth date. It also rebuilds the adapter
                // through showPrenatalRecordData.
                mPresenter.getPrenatalRecordData();
                break;
            case 7://身高
                prenatalRecordAdapter.notifyItemChanged(position);
                // Height is row 7 and pre-pregnancy weight is row 8. BMI is worked out only when
                // neither still shows the "请输入" placeholder, and the result replaces the name of
                // row 9 (position + 2).
                if (!prenatalRecordAdapter.getItem(position).getValue().equals("请输入")&&!prenatalRecordAdapter.getItem(position+1).getValue().equals("请输入")){
                    double bmi = Utils.getBMI(prenatalRecordAdapter.getItem(position).getValue(), prenatalRecordAdapter.getItem(position + 1).getValue());
                    String bmiDesc=(Utils.getBMIDesc(bmi));
                    // A bmi of 19.53125 becomes the name "BMI=19.53", then three spaces and the
                    // text from getBMIDesc. %.2f rounds to two places using the default locale.
                    prenatalRecordAdapter.getItem(position+2).setName("BMI="+ String.format("%.2f",bmi)+"   "+bmiDesc);


                    prenatalRecordAdapter.notifyItemChanged(position+2);
                }
                break;
            case 8://孕前体重
                prenatalRecordAdapter.notifyItemChanged(position);
                // This is the row 7 check seen from the weight row. Height is the row above, and
                // the BMI text goes into row 9, one below.
                if (!prenatalRecordAdapter.getItem(position).getValue().equals("请输入")&&!prenatalRecordAdapter.getItem(position-1).getValue().equals("请输入")){
                    double bmi = Utils.getBMI(prenatalRecordAdapter.getItem(position - 1).getValue(), prenatalRecordAdapter.getItem(position).getValue());
                    String bmiDesc=(Utils.getBMIDesc(bmi));
                    prenatalRecordAdapter.getItem(position+1).setName("BMI="+ String.format("%.2f",bmi)+"   "+bmiDesc);
                    prenatalRecordAdapter.notifyItemChanged(position+1);
                }
                break;
            case 11://怀孕次数
                prenatalRecordAdapter.notifyItemChanged(position);
                // More than 1 unlocks row 12 only. A value of 1 or less locks rows 12 to 20 and
                // fills them with fixed values. These resets change only the adapter, and nothing
                // is uploaded for them here.
                int preCount=Integer.parseInt(prenatalRecordAdapter.getItem(position).getValue());
                if (preCount>1){
                    MeInfo item = prenatalRecordAdapter.getItem(position +1);
                    item.setEdit(true);
                    prenatalRecordAdapter.notifyItemChanged(position + 1);
                }else {
                    // With row 11 at 1, row 12 becomes "1", rows 13 and 14 become "0", and rows 15
                    // to 20 take the second entry of getisOrNo(). Row 21 is left alone.
                    for (int i = position +1; i <=20 ; i++) {
                        MeInfo item = prenatalRecordAdapter.getItem(i);
                        item.setEdit(false);

                        switch (i){
                            case 12:
                                item.setValue("1");
                                break;
                            case 13:
                                item.setValue("0");
                                break;
                            case 14:
                                item.setValue("0");
                                break;
                            case 15:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 16:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 17:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 18:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 19:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 20:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                        }
                        prenatalRecordAdapter.notifyItemChanged(i);
                    }
                }
                break;
            case 12://分娩次数
                // More than 1 unlocks rows 13 to 20. Otherwise those rows are locked and reset as
                // in the row 11 branch, while row 12 keeps its own value.
                int timesCount=Integer.parseInt(prenatalRecordAdapter.getItem(position).getValue());
                if (timesCount>1){
                    for (int i = position +1; i <=20 ; i++) {
                        MeInfo item = prenatalRecordAdapter.getItem(i);
                        item.setEdit(true);
                        prenatalRecordAdapter.notifyItemChanged(i);

                    }
                }else {
                    isEdit=false;
                    for (int i = position+1; i <=20 ; i++) {
                        MeInfo item = prenatalRecordAdapter.getItem(i);
                        item.setEdit(isEdit);
                        switch (i){

                            case 13:
                                item.setValue("0");
                                break;
                            case 14:
                                item.setValue("0");
                                break;
                            case 15:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 16:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 17:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 18:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 19:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                            case 20:
                                item.setValue(mModel.getisOrNo().get(1));
                                break;
                        }
                        prenatalRecordAdapter.notifyItemChanged(i);

                    }
                }
                // Row 12 itself is redrawn after the loop, whichever branch ran.
                prenatalRecordAdapter.notifyItemChanged(position);

                break;
            case 13://自然流产次数
            case 14://人工流产次数
            case 15://是否有妊娠剧吐
            case 16://是否有早产
            case 17://是否有足月
            case 18://是否有巨大儿
            case 19://是否有畸形儿
            case 20://是否有剖宫产
                // These rows have no dependent rows, so redrawing the row alone is enough.
                prenatalRecordAdapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public void showRecordPid(int pid) {
        // Any upload made before this runs carries pid 0.
        recorPid = pid;
    }

    @Override
    public void showPrenatalRecordList(HttpResult<PrenatalRecordBean> prenatalRecordBeanHttpResult) {
        // Only the two history lists are kept from the response. getData() must not be null here.
        normalMedicalHistoryList = prenatalRecordBeanHttpResult.getData().getNormalMedicalHistoryList();


        gestationHistoryList = prenatalRecordBeanHttpResult.getData().getGestationMedicalHistoryList();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch matches one request and result code, writes the returned text into its fixed
        // row and uploads it. Text arrives under "editText". Empty text skips the branch, except
        // on the name row, where an update carrying only pid is still sent.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_NAME) {
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(data.getStringExtra("editText"))){
                map.put("realName", data.getStringExtra("editText"));
                prenatalRecordAdapter.getItem(0).setValue(data.getStringExtra("editText"));
            }
            updateRecordItem(map,0);
        }
        // The hospital screen answers with result code 1, not RESULT_OK. A returned value of
        // exactly "未选择医院" leaves row 4 unchanged, and no branch uploads the hospital.
        if (resultCode == 1 && requestCode == REQUEST_HOSPITAL) {
            if (!"未选择医院".equals(data.getStringExtra("hospital"))) {
                prenatalRecordAdapter.getItem(4).setValue(data.getStringExtra("hospital"));
                prenatalRecordAdapter.notifyItemChanged(4);
            }
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS) {
            if (!TextUtils.isEmpty(data.getStringExtra("editText"))){
                prenatalRecordAdapter.getItem(6).setValue(data.getStringExtra("editText"));
                HashMap<String,Object> map=new HashMap<>();
                map.put("address",data.getStringExtra("editText"));
                updateRecordItem(map,6);
            }

        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CONTACTS_TEL) {
            if (!TextUtils.isEmpty(data.getStringExtra("editText"))){
                    // The phone goes to row 25 and the contact name below goes to row 24. Both are
                    // sent through updateRecordItem.
                    prenatalRecordAdapter.getItem(25).setValue(data.getStringExtra("editText"));
                    HashMap<String,Object> map=new HashMap<>();
                    map.put("emergencyMobile",data.getStringExtra("editText"));
                    updateRecordItem(map,25);

            }
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CONTACTS_NAME) {
            if (!TextUtils.isEmpty(data.getStringExtra("editText"))){
                prenatalRecordAdapter.getItem(24).setValue(data.getStringExtra("editText"));
                HashMap<String,Object> map=new HashMap<>();
                map.put("emergencyContact",data.getStringExtra("editText"));
                updateRecordItem(map,24);

            }
        }
        // The edited list comes back as a Serializable under "list". An empty list is still sent,
        // so clearing the screen clears the server copy. Any returned list switches
        // getNormalHistoryList over to this local list.
        if (resultCode == AnamnesisHistoryActivity.RESULT_OK && requestCode == REQUEST_HISTORY) {
            HashMap<String, Object> map = new HashMap<>();
            // The extra is cast unchecked to ArrayList<MeInfo>. Each entry's name becomes the
            // medical name and its value the medical time, all with type "0".
            normalMeinfos = (ArrayList<MeInfo>) data.getExtras().getSerializable("list");
            List<MedicalHistory> medcalHistorys=new ArrayList<>();

            isNormalHistoryList =true;
            if (normalMeinfos.size() > 0) {
                for (MeInfo meInfo : normalMeinfos) {
                    MedicalHistory medicalHistory=new MedicalHistory();
                    medicalHistory.setMedicalName(meInfo.getName());

                    medicalHistory.setMedicalTime(meInfo.getValue());

                    medicalHistory.setType("0");
                    medcalHistorys.add(medicalHistory);
                }

                // The row's normal-history flag is set only when the returned list has entries.
                prenatalRecordAdapter.getItem(22).setNormalHistoryList(true);

            }
            map.put("normalMedicalHistoryList",medcalHistorys);
            updateRecordItemRecycler(map,22);

        }
        if (resultCode == AnamnesisHistoryActivity.RESULT_OK && requestCode == REQUEST_GESTATION_HISTORY) {
            HashMap<String, Object> map = new HashMap<>();
            gestationMeinfos = (ArrayList<MeInfo>) data.getExtras().getSerializable("list");
            List<MedicalHistory> medcalHistorys=new ArrayList<>();



            isGestationList =true;
            if (gestationMeinfos.size() > 0) {
                // The gestation flag on row 23 is likewise set only when the list is non-empty.
                prenatalRecordAdapter.getItem(23).setGestationHistoryList(true);

                for (MeInfo meInfo : gestationMeinfos) {
                    MedicalHistory medicalHistory=new MedicalHistory();
                    medicalHistory.setMedicalName(meInfo.getName());

                    medicalHistory.setMedicalTime(meInfo.getValue());

                    medicalHistory.setType("0");
                    medcalHistorys.add(medicalHistory);
                }


            }
            // Sent through updateRecordItemRecycler, so this list sits at the top level of the
            // JSON beside pid rather than inside antenatalArchivesDto.
            map.put("gestationMedicalHistoryList",medcalHistorys);
            updateRecordItemRecycler(map,23);

        }
    }
    //上传既往病史等列表数据
    private void updateRecordItemRecycler(HashMap<String, Object> map, int position) {
        // Example body: {"gestationMedicalHistoryList":[...],"pid":12}. Gson writes the keys in
        // the HashMap's iteration order, not in insertion order.
        map.put("pid",recorPid);
        String json=new Gson().toJson(map);
        Logger.e("json"+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The position goes to the presenter with the body, and showUpdateSuccess acts on the same
        // row numbers.
        mPresenter.updateAntenalRecord(body,position);
    }

    /**
     * Adds pid to the caller's map, so the map passed in is changed, then nests it under
     * antenatalArchivesDto. Example: {"height":"160"} becomes
     * {"antenatalArchivesDto":{"height":"160","pid":12}}.
     */
    private void updateRecordItem(Map<String, Object> map, int position) {
        HashMap<String,Object> objectMap=new HashMap<>();
        map.put("pid",recorPid);
        objectMap.put("antenatalArchivesDto",map);
        String json=new Gson().toJson(objectMap);
        // The full JSON is logged at error level through Logger on every update.
        Logger.e("json"+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mPresenter.updateAntenalRecord(body,position);

    }


    /**
     * Once a list has come back from the history screen, this returns the latest
     * returned list, even if it is empty. Until then it converts the server list, so
     * showPrenatalRecordList must have run first.
     */
    public List<MeInfo> getNormalHistoryList() {
        ArrayList<MeInfo> meInfos;
        if (isNormalHistoryList){
            meInfos=normalMeinfos;
        }else {
            meInfos = new ArrayList<>();
            // Each call builds a new list from the server copy, so edits to the returned list do
            // not change normalMedicalHistoryList.
            for (MedicalHistory medicalHistory:normalMedicalHistoryList){
                MeInfo meInfo=new MeInfo();
                meInfo.setName(medicalHistory.getMedicalName());
                meInfo.setValue(medicalHistory.getMedicalTime());
                meInfos.add(meInfo);
            }
        }

        return meInfos;
    }

    /**
     * Works like getNormalHistoryList for row 23. It returns the screen's list once
     * isGestationList is set, and otherwise converts gestationHistoryList, which needs
     * showPrenatalRecordList to have run.
     */
    public List<MeInfo> getGestationHistoryList() {
        ArrayList<MeInfo> meInfos;
        if (isGestationList){
            meInfos=gestationMeinfos;
        }else {
            meInfos = new ArrayList<>();
            // Only the name and time are carried across. Each MedicalHistory's type is not copied
            // into the MeInfo.
            for (MedicalHistory medicalHistory:gestationHistoryList){
                MeInfo meInfo=new MeInfo();
                meInfo.setName(medicalHistory.getMedicalName());
                meInfo.setValue(medicalHistory.getMedicalTime());
                meInfos.add(meInfo);
            }
        }

        return meInfos;
    }

    /**
     * No loading indicator is shown. The list appears when showPrenatalRecordData runs.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
