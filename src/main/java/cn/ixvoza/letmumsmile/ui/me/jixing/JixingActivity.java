/*
 * Shows a screen where the user picks one of two radio options (mNormal or mUnnormal) and attaches
 * up to nine photos, saving through the presenter after each change. initView wires the photo grid
 * and asks the presenter for saved data, which comes back in setData. Picked photos return through
 * onActivityResult, and deletes, picks and radio clicks all call commitData. The list pics is
 * shared with the grid adapter and handed to the presenter. While it holds fewer than nine photos,
 * pics ends with the addPic entry, which is drawn as the add tile.
 */
package cn.ixvoza.letmumsmile.ui.me.jixing;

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
import com.jaydenxiao.common.base.BaseActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class JixingActivity extends BaseActivity<JixingPresenter, JixingModel> implements JixingContract.View {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.normal_layout)
    RadioGroup mNormalLayout;
    @Bind(R.id.normal)
    RadioButton mNormal;
    @Bind(R.id.unnormal)
    RadioButton mUnnormal;
    @Bind(R.id.pic_layout)
    RecyclerView mPicLayout;
    /**
     * Sentinel entry that is never given a path or URL here. It is matched by identity, drawn as
     * the add tile and kept last in pics whenever there is room.
     */
    private final Image addPic = new Image();

    private List<Image> pics = new ArrayList<>();
    private PicAdapter adapter;
    /**
     * Cap on photos: the add tile is appended only while pics holds fewer entries than this.
     * setData uses the literal 9 for the same check.
     */
    private final int IMAGE_MAX = 9;
    private DescriptionDialog descriptionDialog;
    private PreviewImgDialog imgDialog;
    @Bind(R.id.desc)
    TextView desc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jixing;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("NT检查");
        // The adapter wraps pics directly, so edits to pics appear only after
        // notifyDataSetChanged.
        adapter = new PicAdapter(pics);
        mPicLayout.setLayoutManager(new GridLayoutManager(this, 3));
        mPicLayout.setAdapter(adapter);
        // The RecyclerView must be bound first, because setEmptyView with a layout id inflates
        // into it.
        adapter.bindToRecyclerView(mPicLayout);
        adapter.setEmptyView(R.layout.view_empty_text);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry with an image path opens the preview dialog, which is created once and
                // then repointed. The add tile has no path, so tapping it starts the permission
                // check and the photo picker.
                if (!TextUtils.isEmpty(pics.get(position).getImagePath())) {
                    if (imgDialog == null) {
                        imgDialog = new PreviewImgDialog(JixingActivity.this, pics.get(position).getImagePath());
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
                // Ignores stale positions and the add tile, whose delete button is hidden anyway.
                if (position < 0 || position >= pics.size() || pics.get(position) == addPic) {
                    return;
                }
                pics.remove(position);
                // Re-adds the tile only when a delete drops a full list to one short. With 9
                // photos and no tile, deleting one leaves 8, so the tile returns as the ninth
                // entry; shorter lists already end with it.
                if (pics.size() == IMAGE_MAX - 1) {
                    if (!pics.contains(addPic)) {
                        pics.add(addPic);
                    }
                }
                adapter.notifyDataSetChanged();
                // Each delete is saved at once with the updated list.
                commitData();
            }
        });
        mPresenter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker's chosen paths arrive as an ArrayList under "outputList". The tile is removed
        // first so the new photos go before it, and it is appended again only if room remains. For
        // example, 3 photos plus the tile, then picking 2, gives 5 photos plus the tile.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            pics.remove(addPic);
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            for (String path : images) {
                Image image = new Image();
                image.setPath(path);
                pics.add(image);
            }
            if (pics.size() < IMAGE_MAX) {
                pics.add(addPic);
            }
            adapter.notifyDataSetChanged();
            commitData();
        }
    }

    /**
     * Encodes the choice as "1" when mUnnormal is checked, "0" for mNormal and "" when neither is
     * checked, then sends it with the whole pics list, tile included. Each call passes a new empty
     * image list in the Tangshi, so the presenter fills it afresh instead of adding to the last
     * one.
     */
    private void commitData() {
        String result = "";
        if (mNormalLayout.getCheckedRadioButtonId() == R.id.unnormal) {
            result = "1";
        } else if (mNormalLayout.getCheckedRadioButtonId() == R.id.normal) {
            result = "0";
        }

        Tangshi tangshi = new Tangshi("1", result, new ArrayList<String>());
        mPresenter.commitData(tangshi, pics);
    }

    @OnClick(R.id.desc)
    public void showDesc() {
        // The dialog is built on the first tap and reused after that.
        if (descriptionDialog == null) {
            descriptionDialog = new DescriptionDialog(this, 1);

        }
        descriptionDialog.show();
    }

    @Override
    public void setData(Tangshi tangshi) {
        // Null means the server returned no saved record, so the radio buttons stay unchanged and
        // no photos are added. Remote images get a URL rather than a path, which tells the
        // presenter not to upload them again.
        if (tangshi != null) {
            // setChecked does not fire the click listener, so restoring the choice does not
            // trigger a save.
            if ("1".equals(tangshi.getResult())) {
                mUnnormal.setChecked(true);
            } else if ("0".equals(tangshi.getResult())) {
                mNormal.setChecked(true);
            }
            List<String> resultImg = tangshi.getResultImg();
            if (resultImg != null && !resultImg.isEmpty()) {
                for (String path : resultImg) {
                    Image image = new Image();
                    image.setUrl(path);
                    pics.add(image);
                }
            }
        }

        // Runs for null too, so an empty record still shows the add tile.
        if (pics.size() < 9) {
            pics.add(addPic);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void commitSuccess() {
        showShortToast("已保存");
        // Only redraws; a save does not change pics.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.normal, R.id.unnormal})
    public void onViewClicked(View view) {
        commitData();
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

    /**
     * 拍照和相册权限申请
     */
    private static final int RC_CAMERA_READ_WRITE_PERM = 123;

    /**
     * Asks for storage and camera permissions through the base activity and opens the picker only
     * once they are granted. The pick limit is 10 minus the adapter's item count: 3 photos plus
     * the tile make 4 items, allowing 6 more for a total of 9.
     */
    public void doCameraAndStorageTask() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        nativeCheckPermission(getString(R.string.hint_camera_storage), perms, new PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                ImageSelectorActivity.start(JixingActivity.this, 10 - adapter.getItemCount(), 1, true, true,
                        true);
            }
        });
    }

    /**
     * Grid adapter over pics. Entries with an image path are loaded with Glide and show a delete
     * button whose clicks reach the item-child listener. Entries without a path show the add icon
     * and hide the button.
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
            if (!TextUtils.isEmpty(item.getImagePath())) {
                Glide.with(JixingActivity.this)
                        .load(item.getImagePath())
                        .into(img);
                delete.setVisibility(View.VISIBLE);
            } else {
                // Clearing the Glide request stops an earlier load into this recycled view from
                // replacing the add icon.
                Glide.with(JixingActivity.this).clear(img);
                img.setImageResource(R.drawable.icon_add_pic);
                delete.setVisibility(View.GONE);
            }
        }
    }
}
