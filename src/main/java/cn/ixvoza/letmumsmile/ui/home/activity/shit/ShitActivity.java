/*
 * Records one stool entry for a baby and posts it to the server. The user picks the baby, time,
 * hardness (five options), colour (six options), an optional note and one photo; the click
 * handlers write these into shared fields (babyId, beginTime, shitType, shitColor, pics), and save
 * reads them into a JSON body. initView first restores the last used baby from preferences and
 * applies defaults. It then fetches the baby list, whose result can show a first-time or no-baby
 * dialog and either fixes the only baby or wires a picker. A photo goes through permission check,
 * image selector, onActivityResult and uploadImage, which stores the returned path.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.shit;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ShitAddRequestBody;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.ui.home.adapter.ToolBabySelectAdapter;
import cn.ixvoza.letmumsmile.ui.me.baobaorecord.BabyRecordActivity;
import cn.ixvoza.letmumsmile.ui.view.DateAndTimeDialog;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.imagePager.BigImagePagerActivity;
import com.netease.nim.uikit.LiveSPUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class ShitActivity extends BaseActivity {

    @Bind(R.id.rv_select_baby)
    RelativeLayout rvSelectBaby;
    @Bind(R.id.select_baby)
    TextView selectBaby;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.image_delete)
    ImageView imageDelete;
    /**
     * Preference key for the first-visit flag. initView reads it, and showCustomDialog writes
     * false on every call, so the hint dialog for users with babies appears only on the first
     * visit.
     */
    private String IS_FIRST_INTO = "is_first_into_shit_hostory";


    @Override
    public int getLayoutId() {
        return R.layout.activity_shit;
    }

    @Override
    public void initPresenter() {

    }

    private DateAndTimeDialog timeDialog;
    //业务接口变量
    int babyId = -1;
    /**
     * Epoch milliseconds of the entry. It is set to now by initDefaultValue and replaced by the
     * time dialog's callback.
     */
    long beginTime;
    /**
     * Position 0-4 in the hardness list, sent as-is in the request body.
     */
    int shitType;  //大小便类型
    /**
     * Server path of the uploaded photo, or an empty string when there is none. save sends it
     * unchanged.
     */
    String pics;
    String desc;
    /**
     * Position 0-5 in the colour list, sent as-is in the request body.
     */
    int shitColor;

    boolean isFirstInTo;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The default is true, so the flag stays true until showCustomDialog has run once.
        isFirstInTo = LiveSPUtils.getBoolean(mContext, IS_FIRST_INTO, true);
        // These two keys are written only after a successful save, so the screen reopens on the
        // baby used last time.
        babyId = LiveSPUtils.getInt(mContext, "LAST_USE_TOOL_BABY_ID", -1);
        String babyName = LiveSPUtils.getString(mContext, "LAST_USE_TOOL_BABY_NAME", "");
        // With no stored name, the placeholder text is shown and babyId stays at its -1 default.
        selectBaby.setText(TextUtils.isEmpty(babyName) ? "请选择" : babyName);
        initDefaultValue();
        // This view's click is already wired by the binder; here only its text is set, with the
        // trailing phrase coloured through HTML.
        TextView mSeeDoctor = (TextView) findViewById(R.id.see_a_doctor);
        mSeeDoctor.setText(Html.fromHtml("便便不正常？" +
                "<font color=\"#5182b3\">一键问医生</font>"));

        // A 3-column grid puts the five hardness labels in two rows (3 + 2).
        hardnessAdapter = new HardnessAdapter();
        mHardness.setLayoutManager(new GridLayoutManager(this, 3));
        mHardness.setAdapter(hardnessAdapter);
        hardnessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight and shitType are set together. If only one changed, the screen
                // would show one choice while save posted another.
                hardnessAdapter.setSelectIndex(position);
                shitType = position;
            }
        });

        colorAdapter = new ColorAdapter();
        // Six columns fit all six colour labels in a single row.
        mColor.setLayoutManager(new GridLayoutManager(this, 6));
        mColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                colorAdapter.setSelectIndex(position);
                shitColor = position;
            }
        });
        // The fetch runs after the preference values are applied, so its result can replace
        // babyId, for example when only one baby exists.
        getBaBayListFromNet();
        initDelectImg();

    }

    /**
     * Resets the entry to now and to index 2 for both hardness and colour. Index 2 matches the
     * initial selectIndex of both adapters. It touches no view except mTime, so callers reset the
     * other views themselves. The time's millis are also kept in mTime's tag.
     */
    private void initDefaultValue() {
        Date date = new Date();
        mTime.setText(Utils.getDateByDate(date, "yyyy-MM-dd  HH:mm"));
        mTime.setTag(date.getTime());
        shitType = 2;
        shitColor = 2;
        beginTime = date.getTime();
        desc = "";
        pics = "";
        // Back to add mode, so the next tap on the image opens the selector instead of the viewer.
        isAdd = true;
    }

    /**
     * The delete icon stays hidden until an upload succeeds. Tapping it clears pics, restores add
     * mode and puts the add-picture drawable back.
     */
    private void initDelectImg() {
        imageDelete.setVisibility(View.GONE);
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDelete.setVisibility(View.GONE);
                isAdd = true;
                pics = "";
                Glide.with((Context) mContext).load(R.drawable.icon_add_pic).into(mImage);
            }
        });
    }

    /**
     * The flag is written before either branch, so the first-visit hint is used up even when the
     * no-baby dialog is the one shown.
     */
    private void showCustomDialog(boolean hasBaby) {
        LiveSPUtils.put(mContext, IS_FIRST_INTO, false);
        if (hasBaby) {
            // Not cancelable; only the tv_know button closes it.
            final Dialog dalog = new Dialog(mContext);
            dalog.setContentView(R.layout.dialog_shit_first_into);
            dalog.setCancelable(false);
            dalog.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dalog.dismiss();
                }
            });
            dalog.show();
        } else {
            final Dialog dalog = new Dialog(mContext);
            // When baby info is updated elsewhere while the dialog shows, the dialog closes and
            // initView runs again. That rereads preferences, rebuilds the adapters and refetches
            // the baby list.
            mRxManager.on("UPDATA_BABY_INFO", new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (dalog.isShowing()) {
                        dalog.dismiss();
                        initView(null);
                    }
                }
            });
            // Also not cancelable. The user must choose later, which leaves the screen, or now,
            // which opens baby records.
            dalog.setContentView(R.layout.dialog_shit_no_baby);
            dalog.setCancelable(false);
            dalog.findViewById(R.id.tv_later).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dalog.dismiss();
                    finish();
                }
            });
            // The dialog stays open here; it closes only through the UPDATA_BABY_INFO subscription
            // above.
            dalog.findViewById(R.id.tv_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ShitActivity.this, BabyRecordActivity.class));
                }
            });
            dalog.show();
        }

    }

    @OnClick(R.id.select_time)
    public void selectTime() {
        if (timeDialog == null) {
            timeDialog = new DateAndTimeDialog(this, new DateAndTimeDialog.OnClickListener() {
                @Override
                public void onOkClick(String date, long dateMillis) {
                    mTime.setText(date);
                    mTime.setTag(dateMillis);
                    beginTime = dateMillis;
                }
            });
        }
        timeDialog.show();
    }

    @Bind(R.id.select_hardness)
    RecyclerView mHardness;
    @Bind(R.id.select_color)
    RecyclerView mColor;
    @Bind(R.id.select_time)
    TextView mTime;
    @Bind(R.id.add_image)
    ImageView mImage;


    ColorAdapter colorAdapter;
    HardnessAdapter hardnessAdapter;

    @OnClick(R.id.save)
    public void save() {
        desc = etDesc.getText().toString().trim();
       //step1
        if (-1 == babyId) {
            ToastUtil.showToast("请选择宝宝");
            return;
        }
       //step2
        if(desc.length()>200) {
            ToastUtil.showToast("备注不能超过200个字哦~");
            return;
        }
       //construct postParam
        ShitAddRequestBody shitBody = new ShitAddRequestBody();
        shitBody.setBabyId(babyId);
        shitBody.setBeginTime(beginTime);
        shitBody.setImg(pics);
        shitBody.setRemark(desc);
        shitBody.setShitColor(shitColor);
        shitBody.setShitType(shitType);

        String requestString = new Gson().toJson(shitBody);
        // The body is sent as raw JSON rather than as form fields, so the field names come from
        // Gson's serialisation of ShitAddRequestBody.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestString);
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .addShitRecord(WeiMaAppCatche.getInstance().getToken(), requestBody)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResult<Object>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<Object> objectHttpResult) {
                        ToastUtil.showToast("保存成功");
                        // initDefaultValue resets only the fields and the time text. The following
                        // lines clear the note, image, highlights and delete icon so the screen
                        // matches the fresh values (index 2 for both lists).
                        initDefaultValue();
                        etDesc.setText("");
                        Glide.with((Context) mContext).load(R.drawable.icon_add_pic).into(mImage);
                        colorAdapter.setSelectIndex(2);
                        hardnessAdapter.setSelectIndex(2);
                        imageDelete.setVisibility(View.GONE);
                        
                        // The baby is remembered only after a save succeeds. A baby picked but
                        // never saved is not restored next time.
                        LiveSPUtils.put(mContext,"LAST_USE_TOOL_BABY_NAME", selectBaby.getText().toString());
                        LiveSPUtils.put(mContext,"LAST_USE_TOOL_BABY_ID",babyId);

                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure every field keeps its value, so the user can retry save
                        // without entering anything again.
                        ToastUtil.showToast("保存失败");
                    }
                }));

    }

    @OnClick(R.id.see_a_doctor)
    public void seeADotor() {
        setResult(99);
        finish();
    }

    @OnClick(R.id.add_image)
    public void selectImg() {
        if (isAdd) {
            // 拍照
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            nativeCheckPermission(getString(R.string.hint_camera_storage), perms,
                    new PermissionsGranted() {
                        @Override
                        public void onPermissionsGranted() {
                            ImageSelectorActivity.start(ShitActivity.this, 1, 1, true, true, false);
                        }
                    });
        } else {
            List<String> imgs = new ArrayList<>();
            imgs.add(pics);
            BigImagePagerActivity.startImagePagerActivity(this, imgs, 0);
        }

    }

    @OnClick(R.id.complete)
    public void toHistory() {
        startActivity(ShitHistoryActivity.class);
    }


    /**
     * True while no photo is uploaded. uploadImage sets it false, and the delete icon,
     * initDefaultValue and a successful save set it back to true.
     */
    boolean isAdd = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the image selector are handled; every other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                // Only the first selected path is uploaded.
                uploadImage(images.get(0));
            }
        }
    }


    /**
     * Uploads the file as multipart to the image server rather than the main host. On success,
     * pics keeps the bare returned path, which save sends. The preview loads that path with a
     * query suffix appended.
     */
    private void uploadImage(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        mRxManager.add(Api.getInstance(Constants.SERVER_IMAGE_UPLOAD).retrofit.create(WeiMaApiService.class)
                .uploadImg(requestFile)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ImgHttpResult>(mContext) {
                    @Override
                    protected void _onNext(ImgHttpResult imgHttpResult) {
                        pics = imgHttpResult.getImagePath();
                        Glide.with((Context) mContext).load(pics + "?imageMogr2/thumbnail/!50p").into(mImage);
                        isAdd = false;
                        imageDelete.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure, pics and isAdd stay as they were, so the screen remains in
                        // its previous mode.
                        ToastUtil.showToast("上传图片失败");
                    }
                }));


    }

    //便便颜色适配器
    private class ColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Starts at 2 to match shitColor's default from initDefaultValue.
         */
        private int selectIndex = 2;
        private int[] iconBigs = {R.drawable.shit_gray_big, R.drawable.shit_green_big, R.drawable.shit_yello_big, R.drawable.shit_brown_big
                , R.drawable.shit_black_big, R.drawable.shit_red_big};
        private int[] iconSmalls = {R.drawable.shit_gray_small, R.drawable.shit_green_small, R.drawable.shit_yello_small, R.drawable.shit_brown_small
                , R.drawable.shit_black_small, R.drawable.shit_red_small};
        private String[] colors = {"#d8d8d8", "#889c5c", "#f9bc3a", "#7e5b3b", "#371600", "#ab4633"};

        public ColorAdapter() {
            super(R.layout.item_name_icon, null);
            String[] data = {"灰", "绿", "黄", "褐", "黑", "红"};
            List<String> strings = Arrays.asList(data);
            setNewData(strings);
        }

        public void setSelectIndex(int index) {
            this.selectIndex = index;
            // A full notifyDataSetChanged redraws every row, so the old selection loses its
            // highlight as the new one gains it.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.text, item);
            TextView textView = helper.getView(R.id.text);
            // The selected row gets its big icon and its own text colour; every other row gets its
            // small icon and grey text. With selectIndex 2, the third label shows iconBigs[2] in
            // colors[2], "#f9bc3a".
            if (helper.getLayoutPosition() == selectIndex) {
                helper.setImageResource(R.id.shit, iconBigs[selectIndex]);
                textView.setTextColor(Color.parseColor(colors[selectIndex]));
            } else {
                helper.setImageResource(R.id.shit, iconSmalls[helper.getLayoutPosition()]);
                textView.setTextColor(Color.parseColor("#999999"));
            }
        }
    }


    //便便软硬适配器
    private class HardnessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Starts at 2 to match shitType's default from initDefaultValue.
         */
        private int selectIndex = 2;

        public HardnessAdapter() {
            super(R.layout.item_text_white_red, null);
            String[] datas = new String[]{"干硬", "较硬", "正常", "粘稠", "很稀"};
            List<String> data = Arrays.asList(datas);
            setNewData(data);
        }

        public void setSelectIndex(int index) {
            this.selectIndex = index;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            helper.setText(R.id.text, item);
            View view = helper.getView(R.id.text);
            if (helper.getLayoutPosition() == selectIndex) {
                // The highlight comes from the view's selected state, so its look is set by the
                // layout's drawables, not here.
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }

        }
    }


    /**
     * The hint dialog is shown only on a first visit and only when babies exist. The no-baby
     * dialog is shown whenever the list is empty, first visit or not. With exactly one baby, the
     * picker row is hidden and that baby overrides the one from preferences. With more, the picker
     * is wired and the preference value stays until the user picks.
     */
    public void getBaBayListFromNet() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getRecordList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResult<RecordList>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<RecordList> recordListHttpResult) {
                        final List<BabyListBean> babyList = recordListHttpResult.getData().getBabyList();
                        int size = babyList.size();

                        //显示弹窗
                        if (isFirstInTo) {
                            if (size == 0) {
                                showCustomDialog(false);
                            } else {
                                showCustomDialog(true);
                            }
                        } else {
                            if (size == 0) {
                                showCustomDialog(false);
                            }
                        }

                        //显示宝宝
                        if (size == 1) {
                            justOneBaby = true;
                            rvSelectBaby.setVisibility(View.GONE);
                            babyId = babyList.get(0).getPid();
                            selectBaby.setText(babyList.get(0).getBabyName());
                        } else if (size > 1) {
                            justOneBaby = false;
                            rvSelectBaby.setVisibility(View.VISIBLE);
                            // The picker is built again on each fetch. A fetch triggered by
                            // UPDATA_BABY_INFO therefore replaces selectBaby's listener with one
                            // holding the new list.
                            initSelectBaby(babyList);
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));


    }


    boolean justOneBaby = false;

    /**
     * Builds the bottom-sheet dialog once per list; tapping the baby name then only shows it.
     * Picking a row sets the shown name and babyId from the same position and closes the dialog.
     */
    private void initSelectBaby(final List<BabyListBean> babyList) {
        final Dialog dialog = new Dialog(mContext, R.style.area_dialog_style);
        View dialogView = View.inflate(mContext, R.layout.dialog_change_baby, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        RecyclerView rcv = (RecyclerView) dialogView.findViewById(R.id.rcv_baby);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        ToolBabySelectAdapter adapter = new ToolBabySelectAdapter(babyList);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectBaby.setText(babyList.get(position).getBabyName());
                babyId = babyList.get(position).getPid();

                dialog.dismiss();
            }

        });
        selectBaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

        // The window sits at the bottom, spans the full width with no padding, and is only as tall
        // as its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


}
