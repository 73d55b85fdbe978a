/*
 * Screen for viewing, creating or editing a baby record, shown as a fixed list of eight rows
 * indexed by position. The rows are avatar, name, sex, birthday, birth type, gestational week,
 * weight and height. When pid is nonzero, each edited field is sent at once through the presenter
 * in a map that also carries refer and pid. When pid is 0, edits collect in newMap and are sent
 * together by doBack, once babyName and birthday are both present. Text values come back from
 * MeNameActivity through onActivityResult. The avatar is picked with ImageSelectorActivity,
 * uploaded by the presenter, and then returned to commitPortraitSuccess.
 */
package cn.ixvoza.letmumsmile.ui.me.baobaorecord;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.ui.me.info.editactivity.MeNameActivity;
import cn.ixvoza.letmumsmile.ui.me.record.presenter.BaoMaRecordAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.jaydenxiao.common.commonwidget.ListDialog;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class BabyRecordActivity extends BaseActivity<BabyRecordPresenter, BabyRecordModel> implements BabyRecordContract.View {
    /**
     * Request codes that tell onActivityResult which MeNameActivity result arrived: 30 is the
     * name, 31 the weight, 32 the height.
     */
    private static final int REQUEST_NAME = 30;
    private final int REQUEST_WEIGHT = 31;
    private final int REQUEST_HEIGHT = 32;

    @Bind(R.id.recycler_babyrecord)
    RecyclerView recyclerView;
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    /**
     * Row models read and written by fixed position (0 to 7), so any reordering of rows must also
     * change every hard-coded index in this class.
     */
    private List<MeInfo> babyData;
    private BaoMaRecordAdapter baByadapter;
    /**
     * 1 means read-only; any other value, including a missing extra, allows editing.
     */
    private int noEdit;
    private ListDialog sexTypeDialog;
    private ChangeDateDialog dateDialog;
    private ListDialog productionTypeDialog;
    /**
     * Holds the fields of a record that is not saved yet (pid 0). It always contains refer = 0,
     * set in initView.
     */
    private HashMap<String, Object> newMap = new HashMap<>();
    /**
     * 0 means a new record; a nonzero value identifies the existing record that each per-field
     * commit targets.
     */
    private int pid = 0;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_babyrecord;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("宝宝档案");
        noEdit = getIntent().getIntExtra("noEdit", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Default placeholder rows shown until setData swaps in the server data for an existing
        // record.
        babyData = mModel.getDefultdata();
        baByadapter = new BaoMaRecordAdapter(R.layout.item_meinfo, babyData);
        baByadapter.setEdit(noEdit != 1);
        recyclerView.setAdapter(baByadapter);
        baByadapter.setOnItemClickListener(getOnItemListener());
        // Only existing records are fetched; a new record starts from the placeholder rows.
        pid = getIntent().getIntExtra(BabyRecordActivity.PARAM_PID, 0);
        if (pid != 0) {
            mPresenter.getData(pid);
        }
        newMap.put("refer", 0);

    }

    /**
     * Handles the title bar's back action. Read-only screens just close, and existing records
     * close because their edits were already committed. A new record needs both babyName and
     * birthday before it is sent.
     */
    @Override
    public void doBack() {
        //点击左上角
        if (noEdit == 1) {
            //不可编辑状态,点击左上角退出
            onBackPressed();
        } else if (pid == 0) {
            //保存数据即是新增 校验数据完整性
            if (!newMap.containsKey("babyName") || !newMap.containsKey("birthday")) {
                // Missing required fields: the positive button (labelled cancel) leaves without
                // saving, and the negative one dismisses the dialog so editing can continue.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                AlertDialog dialog = builder.setTitle("提示").setMessage("有必填项尚未填写，是否取消保存？").setCancelable(true)
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        }).setNegativeButton("继续编辑", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            } else {
                // The activity is not closed here: for pid 0, commitSuccess calls onBackPressed
                // once the commit succeeds. The isRefresh result set below tells the caller to
                // reload.
                mPresenter.commitData(newMap, 0);
                Intent intent = new Intent();
                intent.putExtra("isRefresh", true);
                setResult(RESULT_OK, intent);
            }
        } else {
            //更新已有档案
            onBackPressed();
        }

    }

    /**
     * Opens the image selector only after storage and camera permissions are granted; if they are
     * refused, nothing happens.
     */
    public void doCameraAndStorageTask() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        nativeCheckPermission(getString(R.string.hint_camera_storage), perms, new PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                ImageSelectorActivity.start(BabyRecordActivity.this, 1, 2, true, true, true);
            }
        });
    }

    public BaseQuickAdapter.OnItemClickListener getOnItemListener() {
        BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // In read-only mode every row click is ignored.
                if (noEdit != 1) {
                    switch (position) {
                        case 0:
                            doCameraAndStorageTask();
                            break;
                        case 1:
                            final Bundle bundle = new Bundle();
                            bundle.putString("title", babyData.get(position).getName());
                            startActivityForResult(MeNameActivity.class, bundle, REQUEST_NAME);
                            break;
                        case 2:
                            // Only the option "男" maps to 1; any other choice is sent as 0.
                            sexTypeDialog = new ListDialog(BabyRecordActivity.this, babyData.get(position).getName(), mModel.getSexType(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    babyData.get(position).setValue(str);
                                    // Existing records send only this field plus the identifiers,
                                    // and the list is refreshed later in commitSuccess. New
                                    // records refresh locally and wait in newMap.
                                    if (pid != 0) {
                                        HashMap<String, Object> map = getMapNeccess();
                                        map.put("sex", "男".equals(str) ? 1 : 0);
                                        mPresenter.commitData(map, position);
                                    } else {
                                        newMap.put("sex", "男".equals(str) ? 1 : 0);
                                        baByadapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            if (!sexTypeDialog.isShowing()) {
                                sexTypeDialog.show();
                            }
                            break;
                        case 3:
                            Calendar cale = Calendar.getInstance();
                            // Seeds the picker from the current birthday when it is not the
                            // default placeholder. The value is read as year-month-day split on
                            // "-", and the month is reduced by one because Calendar months start
                            // at 0 (a stored 03 becomes index 2).
                            String defaultTime = baByadapter.getItem(3).getValue();
                            if (!defaultTime.equals(Constants.RECORD_DEFAULT)) {
                                String[] split = defaultTime.split("-");
                                cale.set(Calendar.YEAR, Integer.parseInt(split[0]));
                                cale.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
                                cale.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
                            }
                            dateDialog = new ChangeDateDialog(BabyRecordActivity.this, babyData.get(position).getName(), 1, -10, cale, new ChangeDateDialog.OnClickListener() {
                                @Override
                                public void onOkClick(int years, int months, int day) {
                                    // Builds a zero-padded year-month-day string, which is both
                                    // shown in the row and converted by TimeUtil.dateToTime for
                                    // the request.
                                    StringBuffer strBirth = getStrTime(years, months, day);
                                    baByadapter.getItem(position).setValue(strBirth.toString());
                                    if (pid != 0) {
                                        HashMap<String, Object> map = getMapNeccess();
                                        map.put("birthday", TimeUtil.dateToTime(strBirth.toString()));
                                        mPresenter.commitData(map, position);
                                    } else {
                                        baByadapter.notifyDataSetChanged();
                                        newMap.put("birthday", TimeUtil.dateToTime(strBirth.toString()));
                                    }
                                }
                            });
                            if (!dateDialog.isShowing()) {
                                dateDialog.show();
                            }
                            break;
                        case 4:
                            productionTypeDialog = new ListDialog(BabyRecordActivity.this, babyData.get(position).getName(), mModel.getProductionType(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    babyData.get(position).setValue(str);
                                    if (pid != 0) {
                                        HashMap<String, Object> map = getMapNeccess();
                                        // Only the option "剖宫产" maps to 1; any other choice is
                                        // sent as 0.
                                        map.put("birthType", "剖宫产".equals(str) ? 1 : 0);
                                        mPresenter.commitData(map, position);
                                    } else {
                                        baByadapter.notifyDataSetChanged();
                                        newMap.put("birthType", "剖宫产".equals(str) ? 1 : 0);
                                    }
                                }
                            });
                            if (!productionTypeDialog.isShowing()) {
                                productionTypeDialog.show();
                            }
                            break;
                        case 5:
                            ListDialog productionWeekDialog = new ListDialog(BabyRecordActivity.this, babyData.get(position).getName(), mModel.getProductionWeekType(), new ListDialog.OnClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    babyData.get(position).setValue(str);
                                    // Option labels carry a "周" suffix that is stripped before
                                    // parsing, so "38周" is sent as 38. A label that leaves no
                                    // plain integer would throw NumberFormatException.
                                    String weekType = str.replace("周", "");
                                    int productionWeek = Integer.parseInt(weekType);
                                    if (pid != 0) {
                                        HashMap<String, Object> map = getMapNeccess();
                                        map.put("gestationalAge", productionWeek);
                                        mPresenter.commitData(map, position);
                                    } else {
                                        baByadapter.notifyDataSetChanged();
                                        newMap.put("gestationalAge", productionWeek);
                                    }
                                }
                            });
                            if (!productionWeekDialog.isShowing()) {
                                productionWeekDialog.show();
                            }
                            break;
                        case 6:
                            Bundle bundleWeight = new Bundle();
                            bundleWeight.putString("title", babyData.get(position).getName());
                            // Weight and height reuse MeNameActivity; only the request code tells
                            // the two results apart in onActivityResult.
                            startActivityForResult(MeNameActivity.class, bundleWeight, REQUEST_WEIGHT);
                            break;
                        case 7:
                            Bundle bundleHeight = new Bundle();
                            bundleHeight.putString("title", babyData.get(position).getName());
                            startActivityForResult(MeNameActivity.class, bundleHeight, REQUEST_HEIGHT);
                            break;
                    }
                }
            }
        };
        return listener;
    }

    /**
     * Returns true only when the name row differs from the input placeholder and the birthday row
     * differs from the date placeholder. Otherwise it toasts a message for the first missing one,
     * checking name before birthday.
     */
    private boolean checkMapNeccess() {
        if (!baByadapter.getItem(1).getValue().equals(Constants.RECORD_DEFAULT_INPUT)) {
            if (!baByadapter.getItem(3).getValue().equals(Constants.RECORD_DEFAULT)) {
                return true;
            } else {
                ToastUtil.showToast("宝宝生日不能为空");
            }
        } else {
            ToastUtil.showToast("宝宝小名不能为空");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the rows keep their old values.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                // Only the first selected path is uploaded; the resulting URL comes back through
                // commitPortraitSuccess.
                ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                //上传图片
                mPresenter.commitPortrait(images.get(0));
            } else if (requestCode == REQUEST_WEIGHT) {
                String weight = data.getStringExtra("editText");
                babyData.get(6).setValue(weight);
                if (pid != 0) {
                    HashMap<String, Object> map = getMapNeccess();
                    // The entered text must parse as a double, or Double.parseDouble throws. The
                    // same applies to height below.
                    map.put("birthWeight", Double.parseDouble(weight));
                    mPresenter.commitData(map, 6);
                } else {
                    baByadapter.notifyDataSetChanged();
                    newMap.put("birthWeight", Double.parseDouble(weight));
                }
            } else if (requestCode == REQUEST_HEIGHT) {
                String height = data.getStringExtra("editText");
                babyData.get(7).setValue(height);
                if (pid != 0) {
                    HashMap<String, Object> map = getMapNeccess();
                    map.put("birthHeight", Double.parseDouble(height));
                    mPresenter.commitData(map, 7);
                } else {
                    baByadapter.notifyDataSetChanged();
                    newMap.put("birthHeight", Double.parseDouble(height));
                }
            } else if (requestCode == REQUEST_NAME) {
                String name = data.getStringExtra("editText");
                babyData.get(1).setValue(name);
                if (pid != 0) {
                    HashMap<String, Object> map = getMapNeccess();
                    map.put("babyName", name);
                    mPresenter.commitData(map, 1);
                } else {
                    baByadapter.notifyDataSetChanged();
                    newMap.put("babyName", name);
                }
            }
        }
    }

    @Override
    public void setData(List<MeInfo> data) {
        // Replaces the list reference too, so later babyData.get calls and the adapter work on the
        // same server-provided rows.
        babyData = data;
        baByadapter.setNewData(babyData);
        baByadapter.notifyDataSetChanged();
    }

    @Override
    public void commitSuccess(int position) {
        if (pid != 0) {
            baByadapter.notifyDataSetChanged();
        } else {
            onBackPressed();
            baByadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void commitPortraitSuccess(String url) {
        HashMap<String, Object> map = getMapNeccess();
        map.put("avatar", url);
        babyData.get(0).setValue(url);
        if (pid != 0) {
            mPresenter.commitData(map, 0);
        } else {
            newMap.put("avatar", url);
            baByadapter.notifyDataSetChanged();
        }
    }

    @NonNull
    private HashMap<String, Object> getMapNeccess() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("refer", 0);
        if (pid != 0) {
            map.put("pid", pid);
        }
        return map;
    }

    @NonNull
    private StringBuffer getStrTime(int years, int months, int day) {
        StringBuffer strBirth = new StringBuffer();
        strBirth.append(years + "-");
        if (months < 10) {
            strBirth.append("0" + months + "-");
        } else {
            strBirth.append(months + "-");
        }
        if (day < 10) {
            strBirth.append("0" + day);
        } else {
            strBirth.append(day + "");
        }
        return strBirth;
    }

    @Override
    public int getPid() {
        return getIntent().getIntExtra(PARAM_PID, 0);
    }

    @Override
    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Intent extra key through which callers pass the pid of an existing record; leaving it out
     * opens the screen in new-record mode.
     */
    public static final String PARAM_PID = "pid";
}
