/*
 * Collects a consultation request that the user sends to a doctor or nurse: a symptom text of 10
 * to 500 characters, up to nine uploaded photos, and the patient, who is either the mother or one
 * of her babies. initView reads the intent extras, pre-fills the form when a rejected order is
 * being resubmitted, and asks the presenter for the user and record data. The presenter calls back
 * through the contract methods to set the patient label, add uploaded image urls and start payment
 * or chat. The fields patientId and patientType hold the current patient choice. The
 * change-patient dialog, the baby-added event and the record screens all update these fields, and
 * postOrder reads them.
 */
package cn.ixvoza.letmumsmile.ui.medicine.preliminaryvisits;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.Image;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.data.network.model.me.UserMotherBean;
import cn.ixvoza.letmumsmile.ui.me.baobaorecord.BabyRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.record.activity.BaoMaRecordActivity;
import cn.ixvoza.letmumsmile.ui.medicine.adapter.PatientAdapter;
import cn.ixvoza.letmumsmile.ui.medicine.im.MedicineP2PMessageActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.PayActivity;
import cn.ixvoza.letmumsmile.ui.view.PreviewImgDialog;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.imagePager.BigImagePagerActivity;
import com.netease.nim.uikit.LiveSPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.umeng.analytics.MobclickAgent;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PreliminaryVisitActivity extends BaseActivity<PreliminaryVisitPresenter, PreliminaryVisitModel> implements PreliminaryVisitContract.View {

    @Bind(R.id.ll_goto_dangan)
    LinearLayout llGotoDangan;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;
    @Bind(R.id.pic_layout)
    RecyclerView mPicLayout;
    @Bind(R.id.tv_user_infor)
    TextView tvUserInfor;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_complete)
    ImageView ivComplete;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.rv_complete)
    RelativeLayout rvComplete;
    @Bind(R.id.rv_tip)
    RelativeLayout rvTip;
    @Bind(R.id.v_flag)
    View vFlag;
    private PreviewImgDialog imgDialog;
    /**
     * Backing list of PicAdapter. Uploaded images are appended here, and addPic is kept as the
     * last element whenever there are fewer than nine photos.
     */
    private List<Image> pics;
    /**
     * Title selector from the intent: 2 shows the nurse title, while 1 and any other value show
     * the doctor title.
     */
    int type;
    String patientId;
    /**
     * "BAOMA" selects the mother and "BAOBAO" selects a baby. This value decides which record
     * screen ll_goto_dangan opens and how postOrder receives the patient.
     */
    String patientType = "BAOMA";
    String newBabyPid;//添加宝宝后需要在问诊界面刷新宝宝信息用到
    private PicAdapter adapter;

    private static final int RC_CAMERA_READ_WRITE_PERM = 123;
    /**
     * A single shared instance, so remove(addPic) and contains(addPic) find it by identity no
     * matter where it sits in the list.
     */
    private final Image addPic = new Image();//因为末尾一直保持有个添加的图标，所以加一个空addPic到集合
    private int ADD_BABY_REQUEST = 0;
    private final int GO_RECOED_REQUEST_CODE = 1;
    String DoctorCode;
    String preliminartVisitOrder;
    RecordList recordList;
    Intent intent;
    /**
     * When true, a created order goes straight to the chat screen. When false, it goes to
     * PayActivity.
     */
    boolean isFree;
    boolean isReCommit;//重新提交
    PatientAdapter patientAdapter;
    Dialog dialog;

    /**
     * The three base view callbacks are empty, so the presenter's loading and error signals have
     * no visible effect on this screen.
     */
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
    public int getLayoutId() {
        return R.layout.activity_preliminart_visit;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rvTip.setVisibility(View.GONE);
        vFlag.setVisibility(View.VISIBLE);
        // When another screen adds a baby, this keeps the new pid and reloads the record list.
        // setNewBabyInfor then uses that pid to switch the patient to the new baby.
        mRxManager.on("UPDATA_BABY_INFO", new Action1<String>() {
            @Override
            public void call(String babyPid) {
                newBabyPid = babyPid;
                mPresenter.getRecordListFromNet(true, false);
            }
        });
        pics = new ArrayList<>();
        isFree = getIntent().getBooleanExtra("isFree", false);
        DoctorCode = getIntent().getStringExtra("DoctorCode");
        preliminartVisitOrder = getIntent().getStringExtra("preliminartVisitOrder");
        isReCommit = getIntent().getBooleanExtra("reCommit", false);
        // Resubmission carries the old symptom text, patient and comma-separated photo urls. These
        // are filled in before initPicAdapter runs so that the add tile lands after them.
        if (isReCommit) {//重新提交时带有原来的信息
            etDesc.setText(getIntent().getStringExtra("symtom"));
            patientId = getIntent().getStringExtra("patientId");
            patientType = getIntent().getStringExtra("patientType");
            String picsString = getIntent().getStringExtra("pics");
            if (!TextUtils.isEmpty(picsString)) {

                // A string without a comma is a single url. Otherwise it is split, so "a,b" yields
                // two Image entries with urls a and b.
                if (!picsString.contains(",")) {
                    Image image = new Image();
                    image.setUrl(picsString);
                    pics.add(image);
                } else {
                    String[] urls = picsString.split(",");
                    for (int i = 0; i < urls.length; i++) {
                        Image image = new Image();
                        image.setUrl(urls[i]);
                        pics.add(image);
                    }
                }
            }
        }
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                tvTitle.setText("我要问医生");
                break;
            case 2:
                tvTitle.setText("我要问护士");
                break;
            default:
                tvTitle.setText("我要问医生");
                break;
        }
        initPicAdapter();
        initEditTextHint();
        // A new order asks the presenter for the current user's label. A resubmission keeps the
        // restored patient, whose label is filled by showReCommitUserInfor.
        if (!isReCommit) {
            mPresenter.getUserInfor();
        }
        mPresenter.getRecordListFromNet(false, false);
        // Created with no data. The change-patient dialog fills it from the record list each time
        // the dialog opens.
        patientAdapter = new PatientAdapter(null);
        tvComplete.setText("提交");
        rvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is measured after trimming, so the accepted range is 10 to 500 characters
                // inclusive. Nine characters or 501 characters only show a toast and send nothing.
                String desc = etDesc.getText().toString().trim();
                if (desc.length() < 10) {
                    ToastUtil.showToast("症状描述不能少于10个字哦");
                } else if (desc.length() > 500) {
                    ToastUtil.showToast("症状描述不能多于500个字哦");
                } else {
                    MobclickAgent.onEvent(mContext, "Medicine_Department_Doctor_Ask_Submit");
                    mPresenter.postOrder(pics, desc, preliminartVisitOrder, patientId, patientType);
                }
            }
        });
        // The tip shows while the stored flag is still true, which is also its default, and vFlag
        // is hidden for that time. After five seconds, or when the user taps iv_dismiss_tip, the
        // tip is hidden and the flag is set to false, so it never shows again.
        if (LiveSPUtils.getBoolean(mContext, "SHOW_INQUARY_TIP", true)) {
            rvTip.setVisibility(View.VISIBLE);
            vFlag.setVisibility(View.GONE);
            mRxManager.add(Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    rvTip.setVisibility(View.GONE);
                    vFlag.setVisibility(View.VISIBLE);
                    LiveSPUtils.put(mContext, "SHOW_INQUARY_TIP", false);
                }
            }));
        }
        // Reused by the "add baby" button in the change-patient dialog, which puts pid "0" on it
        // before starting BabyRecordActivity.
        intent = new Intent(mContext, BabyRecordActivity.class);
    }

    private void initEditTextHint() {
        // Keeps a live counter such as "120/500" and changes its color once the text goes over
        // 500. The hard limit is enforced only on submit.
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvInputNum.setText(charSequence.length() + "/500");
                if (charSequence.length() > 500) {
                    tvInputNum.setTextColor(Color.parseColor("#ff7070"));
                } else {
                    tvInputNum.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /*图片上传相关*/
    private void initPicAdapter() {
        // When pics already holds nine restored photos, the add tile is left out, so no more can
        // be picked.
        if (pics.size() < 9) {
            pics.add(addPic);//加号一直保持在最后
        }

        adapter = new PicAdapter(pics);
        // The photos are shown in a grid four columns wide, so nine photos plus the add tile take
        // three rows.
        mPicLayout.setLayoutManager(new GridLayoutManager(this, 4));
        mPicLayout.setAdapter(adapter);
        adapter.bindToRecyclerView(mPicLayout);
        adapter.setEmptyView(R.layout.view_empty_text);
        // An item with a non-empty image path opens the full-screen pager over every item that has
        // a url, starting at the tapped position. Any other item, such as the add tile, starts the
        // photo picker instead.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(pics.get(position).getImagePath())) {
                    List<String> images = new ArrayList<>();
                    for (Image pic : pics) {
                        if (!TextUtils.isEmpty(pic.getUrl())) {
                            images.add(pic.getUrl());
                        }
                    }
                    BigImagePagerActivity.startImagePagerActivity(PreliminaryVisitActivity.this, images, position);
                } else {

                    doCameraAndStorageTask();
                }
            }
        });
        // Deleting from a full set of nine leaves eight photos and no add tile, so the tile is
        // appended again. With fewer photos the tile is already in the list and the contains check
        // stops a duplicate.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pics.remove(position);
                if (pics.size() == 8 && !pics.contains(addPic)) {
                    pics.add(addPic);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setUserInfor(String infor) {
        tvUserInfor.setText(infor);
    }

    @Override
    public void startToPay(String orderID) {
        if (isFree) {
            NIMClient.getService(MsgService.class).clearChattingHistory(DoctorCode, SessionTypeEnum.P2P);
            NIMClient.getService(MsgService.class).deleteRecentContact2(DoctorCode, SessionTypeEnum.P2P);
            MedicineP2PMessageActivity.start(PreliminaryVisitActivity.this, orderID, DoctorCode);
            finish();
        } else {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("ORDER_CODE", orderID);
            intent.putExtra("DOCTOR_CODE", DoctorCode);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    @Override
    public void setNewBabyInfor(RecordList recordList) {
        List<BabyListBean> babyList = recordList.getBabyList();

        if (babyList == null || babyList.size() == 0 || TextUtils.isEmpty(newBabyPid)) {
            return;
        }
        for (BabyListBean listBean : babyList) {
            if (String.valueOf(listBean.getPid()).equals(newBabyPid)) {
                patientType = "BAOBAO";
                patientId = String.valueOf(listBean.getPid());
                tvUserInfor.setText(listBean.getBabyName() + "  " + listBean.getGender() + " " + listBean.getBirthHowLongDays());
            }
        }
    }

    @Override
    public void updataImage(String urlPath) {
        Image image = new Image();
        image.setUrl(urlPath);
        pics.add(image);
        if (pics.size() > 9) {
            pics.remove(addPic);
        } else {//确保添加的加号在最后
            pics.remove(addPic);
            pics.add(addPic);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showReCommitUserInfor() {
        if (isReCommit) {
            RecordList recordList = mPresenter.getRecordList();
            if (recordList.getUserMother().getUserId().equals(patientId)) {
                UserMotherBean userMotherBean = recordList.getUserMother();
                tvUserInfor.setText(getPatientInforFromBaoMa(userMotherBean));
            } else if (recordList.getBabyList().size() != 0) {
                for (BabyListBean babyListBean : recordList.getBabyList()) {
                    if (babyListBean.getPid() == Long.parseLong(patientId)) {
                        tvUserInfor.setText(babyListBean.getBabyName() + "  " + babyListBean.getGender() + " " + babyListBean.getBirthHowLongDays());
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void updataPatientInforChange() {
        RecordList recordList = mPresenter.getRecordList();
        if (recordList.getUserMother().getUserId().equals(patientId)) {
            UserMotherBean userMotherBean = recordList.getUserMother();
            tvUserInfor.setText(getPatientInforFromBaoMa(userMotherBean));
        } else if (recordList.getBabyList().size() != 0) {
            for (BabyListBean babyListBean : recordList.getBabyList()) {
                if (babyListBean.getPid() == Long.parseLong(patientId)) {
                    tvUserInfor.setText(babyListBean.getBabyName() + "  " + babyListBean.getGender() + " " + babyListBean.getBirthHowLongDays());
                    return;
                }
            }
        }
    }

    /**
     * Builds the mother's label as name, sex, age and stage. Example: gender "2", age 30, stage 2
     * gives "name  女 30岁 孕期". A stage outside 1 to 3 leaves the stage part empty, and any gender
     * other than "1" shows 女.
     */
    private String getPatientInforFromBaoMa(UserMotherBean userMotherBean) {
        String jieduan = "";
        int stage = userMotherBean.getStage();
        switch (stage) {
            case 1:
                jieduan = "备孕";
                break;
            case 2:
                jieduan = "孕期";
                break;
            case 3:
                jieduan = "育儿";
                break;
        }
        String sex = "";
        switch (userMotherBean.getGender()) {
            case "1":
                sex = "男";
                break;
            case "2":
                sex = "女";
                break;
            default:
                sex = "女";
                break;
        }
        return userMotherBean.getRealName() + "  " + sex + " " + userMotherBean.getAge() + "岁 " + jieduan;
    }

    @OnClick({R.id.btn_back, R.id.tv_change_patient, R.id.ll_goto_dangan, R.id.iv_dismiss_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                MobclickAgent.onEvent(mContext, "Medicine_Department_Doctor_Ask_Cancel");
                // Goes through the overridden onBackPressed, so the back button also asks for
                // confirmation.
                onBackPressed();
                break;

            case R.id.iv_dismiss_tip:
                rvTip.setVisibility(View.GONE);
                vFlag.setVisibility(View.VISIBLE);
                LiveSPUtils.put(mContext, "SHOW_INQUARY_TIP", false);
                break;

            case R.id.tv_change_patient:

                // The dialog and its fixed buttons are built once and reused, while the patient
                // data below is refreshed on every opening.
                if (dialog == null) {
                    dialog = new Dialog(mContext, R.style.area_dialog_style);

                    View dialogView = View.inflate(mContext, R.layout.dialog_change_patient, null);
                    dialog.setContentView(dialogView);

                    dialog.setCancelable(true);

                    dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialogView.findViewById(R.id.tv_add_baby).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            intent.putExtra("pid", String.valueOf(0));
                            startActivity(intent);
                        }
                    });


                    RecyclerView rcvPatient = (RecyclerView) dialogView.findViewById(R.id.rcv_patient);
                    rcvPatient.setLayoutManager(new LinearLayoutManager(mContext));

                    rcvPatient.setAdapter(patientAdapter);
                    rcvPatient.scrollToPosition(0);
                }

                //更新数据
                recordList = mPresenter.getRecordList();
                // The mother's row is rebuilt as a header each time, so the old header is removed
                // first to avoid stacking duplicates. The baby rows come from the current record
                // list.
                if (recordList != null) {
                    patientAdapter.removeAllHeaderView();
                    View patientView = View.inflate(mContext, R.layout.item_patient, null);
                    TextView tvPatientMom = (TextView) patientView.findViewById(R.id.desc);
                    final UserMotherBean userMotherBean = recordList.getUserMother();
                    final String baomaInfor = getPatientInforFromBaoMa(userMotherBean);
                    tvPatientMom.setText(baomaInfor);
                    patientAdapter.addHeaderView(patientView);

                    //为宝妈的view添加点击事件
                    patientView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            patientId = userMotherBean.getUserId();
                            patientType = "BAOMA";
                            tvUserInfor.setText(baomaInfor);
                            dialog.dismiss();
                        }
                    });
                    patientAdapter.setNewData(recordList.getBabyList());
                }

                // Uses the recordList field captured at this opening to map the tapped position to
                // a baby, then records that baby's pid and type.
                patientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        patientId = String.valueOf(recordList.getBabyList().get(position).getPid());
                        patientType = "BAOBAO";
                        BabyListBean babyListBean = recordList.getBabyList().get(position);
                        tvUserInfor.setText(babyListBean.getBabyName() + "  " + babyListBean.getGender() + " " + babyListBean.getBirthHowLongDays());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Window attributes are set after show(), anchoring the dialog to the bottom and
                // making it full width with no padding around it.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                //去其四边空隙
                window.getDecorView().setPadding(0, 0, 0, 0);
                //宽高设置
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                break;

            case R.id.ll_goto_dangan:
                // Opens the record screen of the selected patient with request code 1. A baby's
                // pid must parse as an int here.
                if (patientType.equals("BAOMA")) {
                    startActivityForResult(BaoMaRecordActivity.class, 1);
                } else {
                    Intent intent = new Intent(this, BabyRecordActivity.class);
                    intent.putExtra("pid", Integer.parseInt(patientId));
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            mPresenter.getRecordListFromNet(false, true);//完善吃你为个人资料后不用退出界面重建
        } else {
            // The picker returns local paths. Each path is wrapped in an Image and handed to the
            // presenter for upload, and the resulting urls come back through updataImage.
            if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                List<Image> magesPathNewList = new ArrayList<>();
                for (String path : images) {
                    Image image = new Image();
                    image.setPath(path);
                    magesPathNewList.add(image);
                }
                boolean useUnCompressImage = data.getBooleanExtra("useUnCompressImage", false);
                mPresenter.uploadImage(magesPathNewList, useUnCompressImage);
            }
        }
    }

    public void doCameraAndStorageTask() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        nativeCheckPermission(getString(R.string.hint_camera_storage), perms, new PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                // The pick limit is 10 minus the current item count, which includes the add tile.
                // Example: 3 photos plus the tile give 4 items, so at most 6 more can be picked,
                // for a total of 9.
                ImageSelectorActivity.start(PreliminaryVisitActivity.this, 10 - adapter.getItemCount(), 1, true, true, true, true);
            }
        });
    }


    private final int IMAGE_MAX = 9;

    /**
     * Renders each Image in pics as a grid cell with a delete button. Deletions go through the
     * child-click listener set in initPicAdapter.
     */
    private class PicAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

        public PicAdapter(@Nullable List<Image> data) {
            super(R.layout.item_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Image item) {
            ImageView img = helper.getView(R.id.image);
            View delete = helper.getView(R.id.image_delete);
            helper.addOnClickListener(R.id.image_delete);
            delete.setVisibility(View.VISIBLE);
            // Items with an image path load their url with a thumbnail query appended. Other items
            // clear any recycled image load, show the add icon and hide the delete button.
            if (!TextUtils.isEmpty(item.getImagePath())) {
                Glide.with(PreliminaryVisitActivity.this).load(item.getUrl() + "?imageMogr2/thumbnail/!50p").into(img);
            } else {
                Glide.with(PreliminaryVisitActivity.this).clear(img);
                img.setImageResource(R.drawable.icon_add_pic);
                delete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("取消问诊");
        builder.setMessage("是否确认取消问诊");
        builder.setPositiveButton("继续编辑", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                MobclickAgent.onEvent(mContext, "Medicine_Department_Doctor_Ask_Cancel_Alert_Edit");
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消问诊", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                MobclickAgent.onEvent(mContext, "Medicine_Department_Doctor_Ask_Cancel_Alert_Cancel");
                PreliminaryVisitActivity.super.onBackPressed();
            }
        });

        builder.create().show();
    }
}
