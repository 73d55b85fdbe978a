/*
 * Shows and edits a mother's record in two lists: a personal-info list, and a stage list whose
 * rows change meaning with the current stage (1, 2 or 3). The presenter fills both lists through
 * the view callbacks, and setcontactId passes in contactId, stage and pid. Most edits build a JSON
 * body from updateItemNecess plus one field and send it with updateMomInfo. They then park a row
 * update in pendingSuccess until a "success" event arrives. Stage-3 baby fields are collected in
 * baobaoMap instead and are committed only from doBack, which also checks required rows before the
 * screen is left.
 */
package cn.ixvoza.letmumsmile.ui.me.record.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.ui.me.baobaorecord.BabyRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.info.editactivity.MeNameActivity;
import cn.ixvoza.letmumsmile.ui.me.record.contract.BaoMaContract;
import cn.ixvoza.letmumsmile.ui.me.record.model.BaoMaModel;
import cn.ixvoza.letmumsmile.ui.me.record.presenter.BaoMaPresenter;
import cn.ixvoza.letmumsmile.ui.me.record.presenter.BaoMaRecordAdapter;
import cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments.DialogData;
import cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital.SelectHospitalActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.jaydenxiao.common.commonwidget.ListDialog;
import com.orhanobut.logger.Logger;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * Editing is blocked when noEdit is 1: both list click handlers return early, the adapters are set
 * non-editable and doBack leaves without saving.
 */
public class BaoMaRecordActivity extends BaseActivity<BaoMaPresenter, BaoMaModel> implements BaoMaContract.View {
    private static final int RC_CAMERA_READ_WRITE_PERM = 123;
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    /**
     * These request codes route results in onActivityResult, so each must stay distinct from the
     * others or a result would reach the wrong branch.
     */
    private final int REQUEST_CODE = 25;
    private final int REQUEST_HISTORY = 24;
    private final int REQUEST_NAME = 26;
    private final int REQUEST_HOSPITAL = 27;
    private final int REQUEST_WEIGHT = 28;
    private final int REQUEST_HEIGHT = 30;
    private final int REQUEST_BAOBAONAME = 29;
    private final int REQUEST_BAOBAOWEIGHT = 31;
    private final int REQUEST_BAOBAOHEIGHT = 32;
    private final int REQUEST_WEIGHT_NOW = 33;
    private final int ADD_BODY_CODE = 34;
    @Bind(R.id.baoma_recordinfo)
    RecyclerView baomaRecordinfo;
    @Bind(R.id.baoma_recordstate)
    RecyclerView baomaRecordstate;
    @Bind(R.id.baobao_recycler)
    RecyclerView baobaoRecycler;
    private BaoMaRecordAdapter Infoadapter;
    /**
     * Read from the launching intent. A value of 1 means read-only; any other value, including the
     * default 0, allows edits.
     */
    private int noEdit;
    private List<MeInfo> infoData;
    private BaoMaRecordAdapter stateAdapter;
    private List<MeInfo> stateData;
    private String contactId;
    /**
     * Current stage, 1 to 3, set by setcontactId or by the stage picker. It decides what each
     * stage-list row means and which checks doBack applies. While it is 0, updateItemNecess leaves
     * the stage field out.
     */
    public int stateage;
    private ChangeDateDialog baoMaBirthDateDialog;
    private ChangeDateDialog baoMaBirthDateDialogNoLimit;
    private BaoBaoAdapter baoBaoAdapter;
    /**
     * A value of 0 means a baby record is being created: doBack then commits baobaoMap and
     * commitSuccess closes the screen. showIsHasBaby sets it to -1 so that the screen stays open
     * after commits.
     */
    private int pid = 0;
    HashMap<String, Object> map = new HashMap<String, Object>();
    private boolean isChangeState = false;
    /**
     * Baby fields gathered from the stage-3 rows before commit. The keys babyName and birthday
     * must both be present for doBack to submit. The map is created in initView with refer preset
     * to 1.
     */
    private HashMap<String, Object> baobaoMap;
    /**
     * Holds at most one row update, to run on the next success event. onNextSuccess overwrites it,
     * so if two edits are sent before an event arrives, only the later edit's row update is kept.
     */
    private Action1<Object> pendingSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoma_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // noEdit is read before the presenter is asked for data, because setBaoMaInfo and
        // setBaoMaStateInfo use it to set editability.
        titleBar.setTitle("宝妈档案");
        noEdit = getIntent().getIntExtra("noEdit", 0);
        baomaRecordinfo.setLayoutManager(new LinearLayoutManager(this));
        baomaRecordstate.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getBaoMaInfo();
        // Reloads the record whenever an UPDATA_BABY_INFO event arrives, so changes raised through
        // that event show up here.
        mRxManager.on("UPDATA_BABY_INFO", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.getBaoMaInfo();
            }
        });
        // Takes and clears the parked update before running it. A repeated success event therefore
        // cannot replay it, and an event with nothing parked does nothing.
        mRxManager.on("success", new Action1<Object>() {
            @Override
            public void call(Object o) {
                Action1<Object> action = pendingSuccess;
                pendingSuccess = null;
                if (action != null) {
                    action.call(o);
                }
            }
        });
        baobaoMap = new HashMap<>();
        baobaoMap.put("refer", 1);
    }

    /**
     * Row meaning depends on stateage. For stage 1, rows 1, 2, 3 and 5 edit lastTime,
     * mensesLength, cycleLength and the hospital. For stage 2, rows 1 to 3 edit userEdc directly,
     * userEdc derived from a last-period date, and the hospital. For stage 3, rows 1 to 7 fill
     * babyName, birthday, sex, birthType, gestationalAge, birthWeight and birthHeight.
     */
    private void setBaoMaStateItemClick(BaseQuickAdapter baomaRecordstate) {
        baomaRecordstate.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read-only screens ignore every tap on this list.
                if (noEdit == 1) {
                    return;
                }
                // Row 0 is the stage picker. The other rows branch on stateage, and a row with no
                // branch for the current stage does nothing.
                switch (position) {
                    case 0://阶段
                        new ListDialog(BaoMaRecordActivity.this, mModel.baoMaStateName2[position],
                                mPresenter.getDialogTypes(position), new ListDialog.OnClickListener() {
                            @Override
                            public void onOkClick(String stage) {
                                // Maps the picked label to stage 1, 2 or 3 by matching
                                // BaoMaModel.stateType in order. stateage changes right away, so
                                // later row taps use the new stage's meanings. A label that
                                // matches none leaves the stage unchanged.
                                if (stage.equals(BaoMaModel.stateType[0])) {
                                    mPresenter.selectBaoMaState(1);
                                    stateage = 1;
                                } else if (stage.equals(BaoMaModel.stateType[1])) {
                                    mPresenter.selectBaoMaState(2);
                                    stateage = 2;
                                } else if (stage.equals(BaoMaModel.stateType[2])) {
                                    mPresenter.selectBaoMaState(3);
                                    stateage = 3;
                                }
                            }
                        }).show();
                        break;
                    case 1:
                        if (stateage == 1) {
                            new ChangeDateDialog(BaoMaRecordActivity.this, stateData.get(position).getName(),
                                    3, -20, new ChangeDateDialog.OnClickListener() {
                                @Override
                                public void onOkClick(int year, int month, int day) {
                                    // Stage 1 sends this date as the padded yyyy-MM-dd string
                                    // under lastTime, while the stage-2 date branches send a
                                    // number.
                                    StringBuffer strTime = getStrTime(year, month, day);
                                    Map<String, Object> map = updateItemNecess();
                                    map.put("lastTime", strTime.toString());
                                    Logger.e("wml", strTime.toString());
                                    mPresenter.updateMomInfo(getRequestBody(map));
                                    // The row changes only after a success event. If none arrives,
                                    // the list keeps its old value.
                                    onNextSuccess(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                            stateAdapter.getItem(position).setValue(strTime.toString());
                                            stateAdapter.notifyItemChanged(position);
                                        }
                                    });
                                }
                            }).show();
                        } else if (stateage == 2) {
                            new ChangeDateDialog(BaoMaRecordActivity.this, stateData.get(position).getName(),
                                    3, 40, new ChangeDateDialog.OnClickListener() {
                                @Override
                                public void onOkClick(int year, int month, int day) {
                                    StringBuffer strTime = getStrTime(year, month, day);
                                    // userEdc is sent as the long from TimeUtil.dateToTime, not as
                                    // the string the row shows.
                                    long edcTime = TimeUtil.dateToTime(strTime.toString());
                                    Map<String, Object> map = updateItemNecess();
                                    map.put("userEdc", edcTime);
                                    mPresenter.updateMomInfo(getRequestBody(map));
                                    onNextSuccess(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                            stateAdapter.getItem(position).setValue(strTime.toString());
                                            stateAdapter.notifyItemChanged(position);
                                        }
                                    });
                                }
                            }).show();
                        } else if (stateage == 3) {
                            // Stage 3 has no mother field in this row. The nickname comes back
                            // under REQUEST_BAOBAONAME and is kept locally in baobaoMap.
                            Bundle bundle = new Bundle();
                            bundle.putString("title", stateData.get(position).getName());
                            startActivityForResult(MeNameActivity.class, bundle, REQUEST_BAOBAONAME);
                        }
                        break;
                    case 2:
                        if (stateage == 1) {
                            new ListDialog(BaoMaRecordActivity.this, stateData.get(position).getName(),
                                    DialogData.MENSTRUAL_LAST, new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    Map<String, Object> map = updateItemNecess();
                                    // The chosen entry is parsed as an int, so
                                    // DialogData.MENSTRUAL_LAST entries must be plain numbers or
                                    // parseInt throws.
                                    map.put("mensesLength", Integer.parseInt(str));
                                    mPresenter.updateMomInfo(getRequestBody(map));
                                    onNextSuccess(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                            stateAdapter.getItem(position).setValue(str);
                                            stateAdapter.notifyItemChanged(position);
                                        }
                                    });
                                }
                            }).show();
                        } else if (stateage == 2) {
                            new ChangeDateDialog(BaoMaRecordActivity.this,
                                    "末次月经开始时间", 3,
                                    -20, new ChangeDateDialog.OnClickListener() {
                                @Override
                                public void onOkClick(int year, int month, int day) {
                                    // Derives the due date from the last-period start using a
                                    // 28-day cycle and sends it as userEdc. The date string here
                                    // is built without zero padding, unlike getStrTime.
                                    long dueDate = Utils.getDueDate(year + "-" + month + "-" + day, 28);
                                    Map<String, Object> map = updateItemNecess();
                                    map.put("userEdc", dueDate);
                                    mPresenter.updateMomInfo(getRequestBody(map));
                                    onNextSuccess(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                            // Updates row 1, the due-date row, rather than the
                                            // tapped row 2, because the value stored is the
                                            // derived due date.
                                            stateAdapter.getItem(1).setValue(Utils.getDateByMillis(dueDate, "yyyy-MM-dd"));
                                            stateAdapter.notifyItemChanged(1);
                                        }
                                    });
                                    // The toast shows the computed due date immediately, without
                                    // waiting for the success event.
                                    showShortToast("根据最后一次月经开始日，推算出您的预产期为"+Utils.getDateByMillis(dueDate, "yyyy年MM月dd日"));
                                }
                            }).show();
                        } else if (stateage == 3) {
                            // The nickname must be entered before the birth date can be picked;
                            // while row 1 still holds the input placeholder, the dialog does not
                            // open.
                            if (stateAdapter.getItem(1).getValue().equals(Constants.RECORD_DEFAULT_INPUT)) {
                                ToastUtil.showToast("宝宝小名不能为空");
                                return;
                            }
                            new ChangeDateDialog(BaoMaRecordActivity.this, stateData.get(position).getName(),
                                    1, -100, new ChangeDateDialog.OnClickListener() {
                                @Override
                                public void onOkClick(int year, int month, int day) {
                                    StringBuffer strTime = getStrTime(year, month, day);
                                    long baobaoBirth = TimeUtil.dateToTime(strTime.toString());
                                    // Stage-3 edits change the row and baobaoMap at once and send
                                    // no request; they travel only when doBack commits.
                                    stateAdapter.getItem(position).setValue(strTime.toString());
                                    baobaoMap.put("birthday", baobaoBirth);
                                    stateAdapter.notifyItemChanged(position);
                                }
                            }).show();
                        }
                        break;
                    case 3:
                        if (stateage == 1) {
                            new ListDialog(BaoMaRecordActivity.this, stateData.get(position).getName(),
                                    DialogData.MENSTRUAL_CYCLE, new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    Map<String, Object> map = updateItemNecess();
                                    // Same int parsing as the period length, applied to the
                                    // DialogData.MENSTRUAL_CYCLE entries.
                                    map.put("cycleLength", Integer.parseInt(str));
                                    mPresenter.updateMomInfo(getRequestBody(map));
                                    onNextSuccess(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                            stateAdapter.getItem(position).setValue(str);
                                            stateAdapter.notifyItemChanged(position);
                                        }
                                    });
                                }
                            }).show();
                        } else if (stateage == 2) {
                            // The hospital comes back with result code 1. onActivityResult writes
                            // it to row 3 for stage 2 and to row 5 for stage 1.
                            startActivityForResult(SelectHospitalActivity.class, REQUEST_HOSPITAL);
                        } else if (stateage == 3) {
                            new ListDialog(BaoMaRecordActivity.this, stateData.get(position).getName(),
                                    mModel.getSex(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String gender) {
                                    stateAdapter.getItem(position).setValue(gender);
                                    // The label 女 maps to 0 and any other choice maps to 1.
                                    baobaoMap.put("sex", gender.equals("女") ? 0 : 1);
                                    stateAdapter.notifyItemChanged(position);
                                }
                            }).show();
                        }
                        break;
                    case 4:
                        if (stateage == 3) {
                            new ListDialog(BaoMaRecordActivity.this, stateData.get(position).getName(),
                                    mModel.getBirtyType(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    stateAdapter.getItem(position).setValue(str);
                                    // The label 顺产 maps to 0 and any other choice maps to 1.
                                    baobaoMap.put("birthType", str.equals("顺产") ? 0 : 1);
                                    stateAdapter.notifyItemChanged(position);

                                }
                            }).show();
                        }
                        break;
                    case 5:
                        if (stateage == 1) {
                            startActivityForResult(SelectHospitalActivity.class, REQUEST_HOSPITAL);
                        } else if (stateage == 3) {
                            new ListDialog(BaoMaRecordActivity.this, stateData.get(position).getName(),
                                    DialogData.WEEKS_OF_BORN, new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    stateAdapter.getItem(position).setValue(str);
                                    // The weeks value is parsed to an int from the
                                    // DialogData.WEEKS_OF_BORN entry.
                                    baobaoMap.put("gestationalAge", Integer.parseInt(str));
                                    stateAdapter.notifyItemChanged(position);
                                }
                            }).show();
                        }
                        break;
                    case 6:
                        // Rows 6 and 7 open the text editor whatever the stage, titled from
                        // baomaStateYuErName. Their results go to rows 6 and 7 and into baobaoMap
                        // as birthWeight and birthHeight.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", mModel.baomaStateYuErName[position]);
                        startActivityForResult(MeNameActivity.class, bundle, REQUEST_BAOBAOWEIGHT);
                        break;
                    case 7:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", mModel.baomaStateYuErName[position]);
                        startActivityForResult(MeNameActivity.class, bundle1, REQUEST_BAOBAOHEIGHT);
                        break;

                }
            }
        });
    }

    /**
     * Info rows: 0 avatar, 1 real name, 2 birth date, 3 height, 4 blood type, 5 Rh type, 6 income,
     * 7 and 8 the two history texts. Rows 1, 3, 7 and 8 finish in onActivityResult, and row 0
     * starts the image picker. Rows 2, 4, 5 and 6 send their update from their dialog's callback.
     */
    private void setBaoMaInfoItemClick(BaseQuickAdapter adapter) {//我的个人信息
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (noEdit == 1) {
                    return;
                }
                switch (position) {
                    case 0://头像
                        doCameraAndStorageTask();
                        break;
                    case 1:
                        //姓名
                        Bundle bundle = new Bundle();
                        bundle.putString("title", mModel.baomaInfoKey[1]);
                        bundle.putString("hint", getResources().getString(R.string.hint_realname));
                        startActivityForResult(MeNameActivity.class, bundle, REQUEST_NAME);
                        break;
                    case 2:// 出生
                        // Stage 2's allowed birth range runs from today 55 years back to 31
                        // December of the year 15 years back. For example, opened in year Y, it
                        // spans the same day in Y-55 through 31 December of Y-15.
                        Calendar calendarStart = Calendar.getInstance();
                        calendarStart.set(Calendar.YEAR, calendarStart.get(Calendar.YEAR) - 55);
                        Calendar calendarEnd = Calendar.getInstance();
                        calendarEnd.set(Calendar.YEAR, calendarEnd.get(Calendar.YEAR) - 15);
                        // MONTH is set to its maximum (December) before asking for the maximum
                        // DATE, so the end day comes out as 31.
                        calendarEnd.set(Calendar.MONTH, calendarEnd.getActualMaximum(Calendar.MONTH));
                        calendarEnd.set(Calendar.DATE, calendarEnd.getActualMaximum(Calendar.DATE));
                        Calendar calendSelect = Calendar.getInstance();
                        // Preselects the stored birth date, or the range end while the row still
                        // shows the default marker. The stored text is split on dashes and the
                        // month is reduced by one because Calendar months start at 0, so a stored
                        // month of 05 becomes month index 4.
                        String value = Infoadapter.getItem(2).getValue();
                        if (value.equals(Constants.RECORD_DEFAULT)) {
                            calendSelect = calendarEnd;
                        } else {
                            String[] split = value.split("-");
                            calendSelect.set(Calendar.YEAR, Integer.parseInt(split[0]));
                            calendSelect.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
                            calendSelect.set(Calendar.DATE, Integer.parseInt(split[2]));
                        }

                        // Only stage 2 limits the mother's birth date to the 15 to 55 age window.
                        // A new bounded dialog is built on each tap, so its range and preselected
                        // date follow the current date and the current row.
                        if (stateage == 2) {
                            baoMaBirthDateDialog = null;
                            if (baoMaBirthDateDialog == null) {
                                baoMaBirthDateDialog = new ChangeDateDialog(BaoMaRecordActivity.this, getResources().getString(R.string.baomaBirth),
                                        calendarStart, calendarEnd, calendSelect, new ChangeDateDialog.OnClickListener() {
                                    @Override
                                    public void onOkClick(int year, int month, int day) {
                                        final StringBuffer strBirth = getStrTime(year, month, day);
                                        long birth = TimeUtil.dateToTime(strBirth.toString());
                                        Map<String, Object> map = updateItemNecess();
                                        map.put("birth", birth);
                                        mPresenter.updateMomInfo(getRequestBody(map));
                                        onNextSuccess(new Action1<Object>() {
                                            @Override
                                            public void call(Object o) {
                                                infoData.get(2).setValue(strBirth.toString());
                                                adapter.notifyItemChanged(2);
                                            }
                                        });
                                    }
                                });
                            }
                            if (!baoMaBirthDateDialog.isShowing()) {
                                baoMaBirthDateDialog.show();
                            }
                        } else {
                            // Other stages use the wider dialog, which is created on the first tap
                            // and reused afterwards.
                            baoMaBirthDateDialog = null;
                            if (baoMaBirthDateDialogNoLimit == null) {
                                baoMaBirthDateDialogNoLimit = new ChangeDateDialog(BaoMaRecordActivity.this, getResources().getString(R.string.baomaBirth), 1, -100, calendSelect, new ChangeDateDialog.OnClickListener() {
                                    @Override
                                    public void onOkClick(int year, int month, int day) {
                                        final StringBuffer strBirth = getStrTime(year, month, day);
                                        long birth = TimeUtil.dateToTime(strBirth.toString());
                                        Map<String, Object> map = updateItemNecess();
                                        map.put("birth", birth);
                                        mPresenter.updateMomInfo(getRequestBody(map));
                                        onNextSuccess(new Action1<Object>() {
                                            @Override
                                            public void call(Object o) {
                                                infoData.get(2).setValue(strBirth.toString());
                                                adapter.notifyItemChanged(2);
                                            }
                                        });
                                    }
                                });
                            }
                            if (!baoMaBirthDateDialogNoLimit.isShowing()) {
                                baoMaBirthDateDialogNoLimit.show();
                            }
                        }
                        break;
                    case 3://身高
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", mModel.baomaInfoKey[3]);
                        startActivityForResult(MeNameActivity.class, bundle1, REQUEST_HEIGHT);
                        break;
                    case 4://血型
                        new ListDialog(BaoMaRecordActivity.this, mModel.baomaInfoKey[position],
                                mPresenter.getDialogTypes(position), new ListDialog.OnClickListener() {
                            @Override
                            public void onOkClick(final String blood) {
                                Map<String, Object> map = updateItemNecess();
                                // The saved bloodType is the option's position plus one, so the
                                // third option is sent as 3. A label that matches no option sends
                                // no bloodType.
                                for (int i = 0; i < mPresenter.getDialogTypes(position).size(); i++) {
                                    if (blood.equals(mPresenter.getDialogTypes(position).get(i))) {
                                        map.put("bloodType", i + 1);
                                    }
                                }
                                mPresenter.updateMomInfo(getRequestBody(map));
                                onNextSuccess(new Action1<Object>() {
                                    @Override
                                    public void call(Object o) {
                                        infoData.get(position).setValue(blood);
                                        adapter.notifyItemChanged(position);
                                    }
                                });
                            }
                        }).show();
                        break;
                    case 5://RH血型
                        new ListDialog(BaoMaRecordActivity.this, mModel.baomaInfoKey[position],
                                mPresenter.getDialogTypes(position), new ListDialog.OnClickListener() {
                            @Override
                            public void onOkClick(final String hrBlood) {
                                Map<String, Object> map = updateItemNecess();
                                for (int i = 0; i < mPresenter.getDialogTypes(position).size(); i++) {
                                    if (hrBlood.equals(mPresenter.getDialogTypes(position).get(i))) {
                                        // Unlike blood type and income, the Rh value is the
                                        // zero-based position, so the first option is sent as 0.
                                        map.put("rhBloodType", i);
                                    }
                                }
                                mPresenter.updateMomInfo(getRequestBody(map));
                                onNextSuccess(new Action1<Object>() {
                                    @Override
                                    public void call(Object o) {
                                        infoData.get(position).setValue(hrBlood);
                                        adapter.notifyItemChanged(position);
                                    }
                                });
                            }
                        }).show();
                        break;
                    case 6://收入
                        new ListDialog(BaoMaRecordActivity.this, mModel.baomaInfoKey[position],
                                mPresenter.getDialogTypes(position),
                                new ListDialog.OnClickListener() {
                                    @Override
                                    public void onOkClick(final String income) {
                                        Map<String, Object> map = updateItemNecess();
                                        for (int i = 0; i < mPresenter.getDialogTypes(position).size(); i++) {
                                            if (income.equals(mPresenter.getDialogTypes(position).get(i))) {
                                                // Income is sent as the position plus one, as with
                                                // blood type: the second option is sent as 2.
                                                map.put("salary", i + 1);
                                            }
                                        }
                                        mPresenter.updateMomInfo(getRequestBody(map));
                                        onNextSuccess(new Action1<Object>() {
                                            @Override
                                            public void call(Object o) {
                                                infoData.get(position).setValue(income);
                                                adapter.notifyItemChanged(position);
                                            }
                                        });
                                    }
                                }).show();
                        break;
                    case 7://既往史
                        Bundle bundle2 = new Bundle();
                        // Both history rows open AnamnesisHistoryActivity. Only the request code
                        // tells onActivityResult whether to save diseaseHistory (row 7) or
                        // ancientDiseaseHistory (row 8).
                        bundle2.putString("title", "既往病史");
                        bundle2.putString("type", "宝妈档案");
                        startActivityForResult(AnamnesisHistoryActivity.class, bundle2, REQUEST_CODE);
                        break;
                    case 8://家族史
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("title", "家族遗传史");
                        bundle3.putString("type", "宝妈档案");
                        startActivityForResult(AnamnesisHistoryActivity.class, bundle3, REQUEST_HISTORY);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @NonNull
    private StringBuffer getStrTime(int year, int month, int day) {
        final StringBuffer strBirth = new StringBuffer();
        strBirth.append(year + "-");
        if (month < 10) {
            strBirth.append("0" + month + "-");
        } else {
            strBirth.append(month + "-");
        }
        if (day < 10) {
            strBirth.append("0" + day);
        } else {
            strBirth.append(day + "");
        }
        return strBirth;
    }

    /**
     * Parks a row update for the next success event. Callers set it right after sending the
     * request, and only one update can wait at a time.
     */
    private void onNextSuccess(Action1<Object> action) {
        pendingSuccess = action;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 头像图片选择结果
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            // The picker returns a list of paths under outputList, and only the first path is
            // uploaded.
            List<String> images = (List<String>) data.getSerializableExtra("outputList");
            mPresenter.upLoadImg(images.get(0));
        }

        // History texts are saved only when non-empty; an empty result leaves the row unchanged.
        if (resultCode == AnamnesisHistoryActivity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (!TextUtils.isEmpty(data.getStringExtra("subString"))) {
                    final String subString = data.getStringExtra("subString");
                    Map<String, Object> map = updateItemNecess();
                    map.put("diseaseHistory", subString);
                    RequestBody requestBody = getRequestBody(map);
                    mPresenter.updateMomInfo(requestBody);
                    onNextSuccess(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            Infoadapter.getItem(7).setValue(subString);
                            Infoadapter.notifyItemChanged(7);
                        }
                    });
                }
            } else if (requestCode == REQUEST_HISTORY) {
                if (!TextUtils.isEmpty(data.getStringExtra("subString"))) {
                    final String subString = data.getStringExtra("subString");
                    Map<String, Object> map = updateItemNecess();
                    map.put("ancientDiseaseHistory", subString);
                    RequestBody requestBody = getRequestBody(map);
                    mPresenter.updateMomInfo(requestBody);
                    onNextSuccess(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            Infoadapter.getItem(8).setValue(subString);
                            Infoadapter.notifyItemChanged(8);
                        }
                    });
                }
            }
        }
        // Text edits from MeNameActivity come back under editText. Mother fields are sent and
        // shown after the success event; baby fields go straight into the row and baobaoMap.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_HEIGHT) {//身高
                final String height = data.getStringExtra("editText");
                Map<String, Object> map = updateItemNecess();
                map.put("height", height);
                RequestBody requestBody = getRequestBody(map);
                mPresenter.updateMomInfo(requestBody);
                onNextSuccess(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Infoadapter.getItem(3).setValue(height);
                        Infoadapter.notifyItemChanged(3);
                    }
                });
            } else if (requestCode == REQUEST_NAME) {//姓名
                Log.e("TAG", data.getStringExtra("editText"));
                final String name = data.getStringExtra("editText");
                Map<String, Object> map = updateItemNecess();
                map.put("realName", name);
                RequestBody requestBody = getRequestBody(map);
                mPresenter.updateMomInfo(requestBody);
                onNextSuccess(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Infoadapter.getItem(1).setValue(name);
                        Infoadapter.notifyItemChanged(1);
                    }
                });
            } else if (requestCode == REQUEST_WEIGHT_NOW) {// 当前体重
                final String nowWeight = data.getStringExtra("MeNameActivity.EDIT_TEXT");
                Map<String, Object> map = updateItemNecess();
                map.put("", nowWeight);
                mPresenter.updateMomInfo(getRequestBody(map));
                onNextSuccess(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        stateAdapter.getItem(1).setValue(nowWeight);
                        stateAdapter.notifyItemChanged(1);
                    }
                });
            } else if (requestCode == REQUEST_WEIGHT) {//孕前体重
                final String preWeight = data.getStringExtra("editText");
                Map<String, Object> map = updateItemNecess();
                map.put("pregnancyWeight", Double.parseDouble(preWeight));
                mPresenter.updateMomInfo(getRequestBody(map));
                onNextSuccess(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        stateAdapter.getItem(3).setValue(preWeight);
                        stateAdapter.notifyItemChanged(3);
                    }
                });
            } else if (requestCode == REQUEST_BAOBAONAME) {//宝宝小名
                // Baby values are stored as raw strings, weight and height included, and wait in
                // baobaoMap until doBack commits them.
                String bobyName = data.getStringExtra("editText");
                stateAdapter.getItem(1).setValue(bobyName);
                baobaoMap.put("babyName", bobyName);
                stateAdapter.notifyItemChanged(1);
            } else if (requestCode == REQUEST_BAOBAOWEIGHT) {//宝宝体重
                String bobyWeight = data.getStringExtra("editText");
                stateAdapter.getItem(6).setValue(bobyWeight);
                baobaoMap.put("birthWeight", bobyWeight);
                stateAdapter.notifyItemChanged(6);
            } else if (requestCode == REQUEST_BAOBAOHEIGHT) {//宝宝身高
                String bobyHeight = data.getStringExtra("editText");
                stateAdapter.getItem(7).setValue(bobyHeight);
                baobaoMap.put("birthHeight", bobyHeight);
                stateAdapter.notifyItemChanged(7);
            } else if (requestCode == ADD_BODY_CODE) {
                data.getBooleanExtra("isRefresh", false);
            }

        }
        // Hospital picks arrive with result code 1 rather than RESULT_OK.
        if (resultCode == 1) {
            if (requestCode == REQUEST_HOSPITAL) {//产检医院
                String hospital = data.getStringExtra("hospital");
                // The text 未选择医院 is ignored. Any other name is only shown in the row, and no
                // request is sent from here.
                if (!"未选择医院".equals(hospital)) {
                    // Stage 1 shows the hospital in row 5 and other stages in row 3, matching the
                    // rows that open the hospital picker.
                    int row = stateage == 1 ? 5 : 3;
                    stateData.get(row).setValue(hospital);
                    stateAdapter.notifyItemChanged(row);
                }
            }
        }
    }


    private boolean checkBaByParams() {
        boolean flag = false;
        if (!stateAdapter.getItem(1).getValue().equals(Constants.RECORD_DEFAULT_INPUT)) {
            if (stateAdapter.getItem(2).getValue().equals(Constants.RECORD_DEFAULT)) {
                ToastUtil.showToast("宝宝出生日期不能为空");
                flag = false;
            } else {
                flag = true;
            }

        } else {
            ToastUtil.showToast("宝宝小名不能为空");
            flag = false;
        }
        return flag;
    }

    @NonNull
    private RequestBody getRequestBody(Map<String, Object> map) {
        String momInfoJson = new Gson().toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), momInfoJson);
    }

    /**
     * Base of every mother update. contactId is added only when non-empty and stage only when
     * above 0, so an update can go out without them. Callers add their own field on top.
     */
    private Map<String, Object> updateItemNecess() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(contactId)) {
            map.put("contactId", contactId);
        } else {
            Logger.e("contactId is empty");
        }
        if (stateage > 0) {
            map.put("stage", stateage);
        } else {
            Logger.e("stage is null");
        }
        return map;
    }

    @Override
    public void setcontactId(String contactId, int stateage, int pid) {
        this.stateage = stateage;
        this.contactId = contactId;
        this.pid = pid;
    }

    @Override
    public void commitPortraitSuccess(final String url) {
        infoData.get(0).setValue(url);
        Infoadapter.notifyItemChanged(0);
        Map<String, Object> map = updateItemNecess();
        map.put("avatar", url);
        RequestBody requestBody = getRequestBody(map);
        mPresenter.updateMomInfo(requestBody);
    }

    @Override
    public void setBaoMaInfo(List<MeInfo> baomaInfoList) {
        this.infoData = baomaInfoList;
        Infoadapter = new BaoMaRecordAdapter(R.layout.item_meinfo, infoData);
        Infoadapter.setEdit(noEdit != 1);
        baomaRecordinfo.setAdapter(Infoadapter);
        setBaoMaInfoItemClick(Infoadapter);
    }

    @Override
    public void setBaoMaStateInfo(List<MeInfo> baomaStateList) {
        this.stateData = baomaStateList;
        if (stateAdapter == null) {
            stateAdapter = new BaoMaRecordAdapter(R.layout.item_meinfo, stateData);
            stateAdapter.setEdit(noEdit == 1 ? false : true);
            baomaRecordstate.setAdapter(stateAdapter);
        } else {
            stateAdapter.setNewData(stateData);
        }
        setBaoMaStateItemClick(stateAdapter);
        baobaoRecycler.setVisibility(View.GONE);
    }

    @Override
    public void showIsHasBaby(RecordList baomaStateList, MeInfo baoMaStageInfo) {
        // A nonzero pid stops commitSuccess from closing the screen, and for stage 3 it sends
        // doBack through the save-and-leave branch.
        pid=-1;
        baobaoRecycler.setVisibility(View.VISIBLE);
        if (this.stateData == null) {
            this.stateData = new ArrayList<>();
        }
        stateData.clear();
        stateData.add(baoMaStageInfo);
        if(stateAdapter==null){
            stateAdapter= new BaoMaRecordAdapter(R.layout.item_meinfo,stateData);
            baomaRecordstate.setAdapter(stateAdapter);
        }else{
            stateAdapter.setNewData(stateData);
        }

        setBaoMaStateItemClick(stateAdapter);
        List<BabyListBean> babyList = baomaStateList.getBabyList();
        // The add-baby entry is a new bean appended to the list taken from RecordList, so it
        // always sits last in the strip.
        BabyListBean babyListBean = new BabyListBean();
        babyListBean.setBabyName("新增宝宝");
        babyList.add(babyListBean);
        Logger.e("============" + new Gson().toJson(babyList));
        baobaoRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        baoBaoAdapter = new BaoBaoAdapter(R.layout.item_baobao_base, babyList);
        baobaoRecycler.setAdapter(baoBaoAdapter);
        baoBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap opens BabyRecordActivity with that baby's pid and the read-only flag.
                // When the screen is editable, the tap also sends a mother update carrying only
                // the base fields.
                Intent intent = new Intent(BaoMaRecordActivity.this, BabyRecordActivity.class);
                intent.putExtra("pid",((BabyListBean) baoBaoAdapter.getItem(position)).getPid());
                intent.putExtra("noEdit", noEdit);
                startActivityForResult(intent, ADD_BODY_CODE);
                if (noEdit != 1) {
                    mPresenter.updateMomInfo(getRequestBody(updateItemNecess()));
                }
            }
        });
    }

    @Override
    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public void commitSuccess(int potisition) {
        if (pid != 0) {
            stateAdapter.notifyDataSetChanged();
        } else {
            stateAdapter.notifyDataSetChanged();
            onBackPressed();
        }
    }

    @Override
    public void showBirthToast() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("您的出生日期不在适孕年龄（15～55岁）范围内～")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    public void doCameraAndStorageTask() {
        // Storage and camera permissions are requested together. The picker opens from the granted
        // callback, and its result returns as ImageSelectorActivity.REQUEST_IMAGE.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        nativeCheckPermission(getString(R.string.hint_camera_storage), perms, new BaseActivity.PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                ImageSelectorActivity.start(BaoMaRecordActivity.this, 1, 2, true, true, true);
            }
        });
    }

    @Override
    public void doBack() {
        if (noEdit == 1) {
            onBackPressed();
            return;
        }
        if (stateage==3) {
            // pid 0 means a new baby is being added, so both babyName and birthday must be in
            // baobaoMap. The mother update and commitData are then sent, and the screen closes
            // later from commitSuccess, not here.
            if (pid == 0) {
                if (baobaoMap.containsKey("babyName") && baobaoMap.containsKey("birthday")) {

                    mPresenter.updateMomInfo(getRequestBody(updateItemNecess()));
                    mPresenter.commitData(baobaoMap, 0);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示").setMessage("有必填项尚未填写，是否取消保存？").setCancelable(true).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    }).setNegativeButton("继续编辑", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            } else {
                mPresenter.updateMomInfo(getRequestBody(updateItemNecess()));
                onBackPressed();
            }
        } else if (stateage==2) {
                // Stage 2 requires only row 1, the due date.
                if(Constants.RECORD_DEFAULT.equals(stateAdapter.getItem(1).getValue())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示").setMessage("有必填项尚未填写，是否取消保存？").setCancelable(true).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    }).setNegativeButton("继续编辑", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    mPresenter.updateMomInfo(getRequestBody(updateItemNecess()));
                    onBackPressed();
                }

        } else {
            // Stage 1, and any other stage value including 0, requires rows 1 to 3 all to differ
            // from the default marker.
            if (Constants.RECORD_DEFAULT.equals(stateAdapter.getItem(1).getValue())||
                Constants.RECORD_DEFAULT.equals(stateAdapter.getItem(2).getValue())||
                    Constants.RECORD_DEFAULT.equals(stateAdapter.getItem(3).getValue())
                    ) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示").setMessage("有必填项尚未填写，是否取消保存？").setCancelable(true).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                }).setNegativeButton("继续编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                mPresenter.updateMomInfo(getRequestBody(updateItemNecess()));
                onBackPressed();
            }
        }
    }
}
