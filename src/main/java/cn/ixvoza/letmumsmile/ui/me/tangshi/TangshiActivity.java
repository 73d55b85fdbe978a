/*
 * Screen that shows and edits one screening record, titled 唐氏筛查. The record holds an overall
 * normal/abnormal choice, three high/low sub-results that are shown only in the abnormal case, and
 * a three-column grid of up to nine result photos. initView wires the views and asks the presenter
 * for data, and setData then fills the radios and the photo list. Every radio click, photo pick or
 * photo delete calls commitData, which encodes the radios into a Tangshi and passes it with pics
 * to the presenter; the presenter uploads any photos, saves, and calls commitSuccess. pics is
 * shared with the adapter and ends with the addPic tile whenever it holds fewer than nine photos.
 */
package cn.ixvoza.letmumsmile.ui.me.tangshi;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.Image;
import cn.ixvoza.letmumsmile.data.network.model.me.Tangshi;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.DescriptionDialog;
import cn.ixvoza.letmumsmile.ui.view.PreviewImgDialog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class TangshiActivity extends BaseActivity<TangshiPresenter, TangshiModel> implements TangshiContract.View {

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.normal_layout)
    RadioGroup mNormalLayout;
    @Bind(R.id.normal)
    RadioButton mNormal;
    @Bind(R.id.unnormal)
    RadioButton mUnnormal;
    @Bind(R.id.unnormal_layout)
    View mUnnormalLayout;
    @Bind(R.id.group_18)
    RadioGroup group18;
    @Bind(R.id.high_18)
    RadioButton mHigh18;
    @Bind(R.id.low_18)
    RadioButton mLow18;
    @Bind(R.id.group_21)
    RadioGroup group21;
    @Bind(R.id.high_21)
    RadioButton mHigh21;
    @Bind(R.id.low_21)
    RadioButton mLow21;
    @Bind(R.id.group_ontd)
    RadioGroup groupONTD;
    @Bind(R.id.high_ontd)
    RadioButton mHighONTD;
    @Bind(R.id.low_ontd)
    RadioButton mLowONTD;
    @Bind(R.id.pic_layout)
    RecyclerView mPicLayout;

    @Bind(R.id.desc)
    TextView desc;
    private DescriptionDialog descriptionDialog;
    private PicAdapter adapter;
    private PreviewImgDialog imgDialog;
    /**
     * This one placeholder entry draws the add tile. It is final so that contains and remove keep
     * matching the same object.
     */
    private final Image addPic = new Image();
    /**
     * Backing list of the grid adapter. It is changed in place and then redrawn with
     * notifyDataSetChanged, and the same list is handed to the presenter on each save.
     */
    private List<Image> pics = new ArrayList<Image>();
    /**
     * Photo cap: with nine photos the add tile is left out.
     */
    private final int IMAGE_MAX = 9;
    private static final int RC_CAMERA_READ_WRITE_PERM = 123;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tangshi;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("唐氏筛查");
        adapter = new PicAdapter(pics);
        mPicLayout.setLayoutManager(new GridLayoutManager(this, 3));
        mPicLayout.setAdapter(adapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so
        // bindToRecyclerView must come first.
        adapter.bindToRecyclerView(mPicLayout);
        adapter.setEmptyView(R.layout.view_empty_text);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry with an image path is a photo and opens the preview. An entry without
                // one is the add tile and starts the picker.
                if (!TextUtils.isEmpty(pics.get(position).getImagePath())) {
                    // The preview dialog is created once, and later taps only swap its path.
                    if (imgDialog == null) {
                        imgDialog = new PreviewImgDialog(TangshiActivity.this, pics.get(position).getImagePath());
                    } else {
                        imgDialog.setPath(pics.get(position).getImagePath());
                    }
                    imgDialog.show();
                } else {
                    doCameraAndStorageTask();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the row of the tapped delete icon. The add tile hides its delete
                // icon, so only photos are removed here.
                pics.remove(position);
                // Example: nine photos and no tile; deleting one leaves eight, so the tile is
                // appended again. The contains check stops a second tile from being added.
                if (pics.size() == IMAGE_MAX - 1 && !pics.contains(addPic)) {
                    pics.add(addPic);
                }
                // The grid is redrawn straight away, so a removal shows whether or not the save
                // succeeds.
                adapter.notifyDataSetChanged();
                // The remaining list is saved right away, so the server record drops the deleted
                // photo too.
                commitData();
            }
        });
        // This only toggles the sub-result panel. Saving is left to the buttons' click handlers,
        // so the setChecked calls in setData do not trigger a save.
        mNormalLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.normal) {
                    mUnnormalLayout.setVisibility(View.GONE);
                } else {
                    mUnnormalLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Loading is asynchronous. Until setData runs, pics is empty and the grid shows the empty
        // view.
        mPresenter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. A cancelled pick leaves both the list and
        // the server record unchanged.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            // The tile is removed first so new photos are appended in front of it, and it can then
            // be re-added at the end.
            pics.remove(addPic);
            //获取选择器返回的数据
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            Image image;
            for (String path : images
                 ) {
                image = new Image();
                // Picked photos get a local path and no URL. The presenter uses that to decide
                // they still need uploading.
                image.setPath(path);
                pics.add(image);
            }
            // Example: five photos already present plus four picked make nine, so no tile is
            // added.
            if (pics.size() < IMAGE_MAX) {
                pics.add(addPic);
            }
            adapter.notifyDataSetChanged();
            commitData();
        }
    }

    /**
     * Encodes the radios as strings. The overall result is "1" for abnormal, "0" for normal and ""
     * when nothing is checked. Each sub-result is "0" for high, "1" for low and "" when unchosen.
     * Sub-results are read only in the abnormal case, so with normal they are sent empty even if
     * their buttons are still checked.
     */
    private void commitData() {
        String result = "", re_18 = "", re_21 = "", re_ontd = "";
        if (mNormalLayout.getCheckedRadioButtonId() == R.id.unnormal) {
            result = "1";
            if (group18.getCheckedRadioButtonId() == R.id.high_18) {
                re_18 = "0";
            } else if (group18.getCheckedRadioButtonId() == R.id.low_18) {
                re_18 = "1";
            }
            if (group21.getCheckedRadioButtonId() == R.id.high_21) {
                re_21 = "0";
            } else if (group21.getCheckedRadioButtonId() == R.id.low_21) {
                re_21 = "1";
            }
            if (groupONTD.getCheckedRadioButtonId() == R.id.high_ontd) {
                re_ontd = "0";
            } else if (groupONTD.getCheckedRadioButtonId() == R.id.low_ontd) {
                re_ontd = "1";
            }
        } else if (mNormalLayout.getCheckedRadioButtonId() == R.id.normal) {
            result = "0";
        }
        // The image list starts empty because the presenter fills it from pics: existing URLs go
        // in directly and local files after upload.
        Tangshi tangshi = new Tangshi("0", result, re_ontd,
                re_18, re_21, new ArrayList<String>());
        mPresenter.commitData(tangshi, pics);
    }

    @OnClick(R.id.desc)
    public void showDesc() {
        // The dialog is created on the first tap and reused afterward.
        if (descriptionDialog == null) {
            descriptionDialog = new DescriptionDialog(this, 2);
        }
        descriptionDialog.show();
    }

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
    public void setData(Tangshi data) {
        if (data != null) {
            if ("1".equals(data.getResult())) {
                // setChecked does not invoke click listeners, so restoring the form here does not
                // trigger onViewClicked or a save.
                mUnnormal.setChecked(true);
                if ("0".equals(data.getSyndromeEt())) {
                    mHigh18.setChecked(true);
                } else if ("1".equals(data.getSyndromeEt())) {
                    mLow18.setChecked(true);
                }
                if ("0".equals(data.getSyndromeTo())) {
                    mHigh21.setChecked(true);
                } else if ("1".equals(data.getSyndromeTo())) {
                    mLow21.setChecked(true);
                }
                if ("0".equals(data.getOpenNeu())) {
                    mHighONTD.setChecked(true);
                } else if ("1".equals(data.getOpenNeu())) {
                    mLowONTD.setChecked(true);
                }
                mUnnormalLayout.setVisibility(View.VISIBLE);
            } else {
                mUnnormalLayout.setVisibility(View.GONE);
                if ("0".equals(data.getResult())) {
                    mNormal.setChecked(true);
                }
            }
            List<String> dataPic = data.getResultImg();
            if (dataPic != null && !dataPic.isEmpty()) {
                Image image;
                for (String path : dataPic
                        ) {
                    image = new Image();
                    // Server photos get a URL, which the presenter passes through as is instead of
                    // uploading.
                    image.setUrl(path);
                    pics.add(image);
                }
            }
        }
        // This also runs for null data, so an empty record still shows the add tile.
        if (pics.size() < IMAGE_MAX) {
            pics.add(addPic);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Every result button saves the whole form, and the clicked view is not inspected. The radio
     * group has already updated its checked id by the time the click arrives.
     */
    @OnClick({R.id.normal, R.id.unnormal, R.id.high_18, R.id.low_18,
            R.id.high_21, R.id.low_21, R.id.high_ontd, R.id.low_ontd})
    public void onViewClicked(View view) {
        commitData();
    }


    /**
     * Redraws the grid after a save. pics is not reloaded from the server.
     */
    @Override
    public void commitSuccess() {
        showShortToast("已保存");
        adapter.notifyDataSetChanged();
    }


    /**
     * Binds each Image to an item_pic cell. It reads pics directly, so changes to that list appear
     * after notifyDataSetChanged.
     */
    private class PicAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

        public PicAdapter(@Nullable List<Image> data) {
            super(R.layout.item_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Image item) {
            ImageView img = helper.getView(R.id.image);
            View delete = helper.getView(R.id.image_delete);
            // Registers the delete icon for onItemChildClick, which removes the photo in the
            // activity.
            helper.addOnClickListener(R.id.image_delete);
            Logger.e("++" + new Gson().toJson(item.getImagePath()));
            if (!TextUtils.isEmpty(item.getImagePath())) {
                Glide.with(TangshiActivity.this).load(item.getImagePath()).into(img);
                delete.setVisibility(View.VISIBLE);
            } else {
                // clear cancels any load left over from the cell's previous photo, so a recycled
                // cell cannot have that load overwrite the add icon.
                Glide.with(TangshiActivity.this).clear(img);
                img.setImageResource(R.drawable.icon_add_pic);
                delete.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Requests storage and camera permissions through the base activity. The picker opens only in
     * the granted callback.
     */
    public void doCameraAndStorageTask() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        nativeCheckPermission(getString(R.string.hint_camera_storage), perms, new BaseActivity.PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                // The first count caps how many photos can be picked. Example: three photos plus
                // the tile give four items, so up to six more can be picked, which reaches nine.
                ImageSelectorActivity.start(TangshiActivity.this, 10 - adapter.getItemCount(), 1, true, true, true);
            }
        });
    }
}
