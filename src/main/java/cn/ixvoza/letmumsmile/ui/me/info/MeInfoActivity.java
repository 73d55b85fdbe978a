/*
 * Shows and edits the user's profile as a list of rows, and the code treats their positions as
 * fixed: 0 avatar, 1 nickname, 2 real name, 3 birthday, 4 area, 5 address. initView asks the
 * presenter for the profile, and setDefaultPersonalInfor installs the rows and the click handling;
 * every other setter indexes into that list, so it must arrive first. A row click opens an image
 * picker, a name editor, a date dialog, a three-level area dialog or an address web page. Results
 * come back through onActivityResult, through the presenter's view callbacks, or through a reload
 * in onRestart.
 */
package cn.ixvoza.letmumsmile.ui.me.info;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.bean.AreaBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.UpdataLocationRequest;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.me.info.editactivity.MeNameActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.netease.nim.uikit.LiveSPUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 */
public class MeInfoActivity extends BaseActivity<MeInfoPresenter, MeInfoModel> implements MeInfoContract.View {

    @Bind(R.id.meinfo_recycle)
    RecyclerView recyclerView;
    @Bind(R.id.titleBar)
    CommenTitleBar title;
    /**
     * Bounded birthday picker, used when userUstatus is 2. It is built on first use and then
     * reused.
     */
    private ChangeDateDialog birthDialog;
    /**
     * Birthday picker for any other status. It is also built once and then reused.
     */
    private ChangeDateDialog birthDialogNoLimit;
    private MeInfoAdapter meInfoAdapter;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     * REQUEST_ADDRESS is only matched there, since the address row opens its page with
     * startActivity.
     */
    private static final int REQUEST_NAME = 11;
    private static final int REQUEST_ADDRESS= 12;
    private static final int REQUEST_REALNAME = 13;
    private List<MeInfo> modelData;
    /**
     * Birthday text chosen in a dialog, kept until setUserBirthday writes it into row 3.
     */
    private String undateBirth;
    /**
     * Status received in setDefaultPersonalInfor; the value 2 selects the bounded birthday dialog.
     */
    private int userUstatus;
    /**
     * Initial date for the birthday dialogs. It is reset to today on each click and then
     * overwritten with the stored birthday when one exists.
     */
    private Calendar calendSelect;
    /**
     * Area dialog and its three level tabs. The deepest tab that is VISIBLE decides which level
     * the next click fills.
     */
    Dialog dialogArea;
    TextView area1;
    TextView area2;
    TextView area3;
    /**
     * Adapter of the area dialog. It stays null until the area row is first clicked, which is why
     * setNewAreaData checks it.
     */
    AreaAdapter areaAdapter;
    RecyclerView rvArea;
    private CityPicker cityPicker;
    /**
     * True only after the address row opened the web page, so onRestart knows to reload the
     * profile.
     */
    private boolean isStartAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meinfo;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The rows arrive later through setDefaultPersonalInfor; until then modelData and
        // meInfoAdapter are null.
        mPresenter.getPersonalInfor();
        title.setTitle("个人信息");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image picker result: outputList holds the chosen paths, and only the first one is
        // uploaded. showImageSuccess later puts the returned URL into row 0.
        if(resultCode == RESULT_OK&&requestCode == ImageSelectorActivity.REQUEST_IMAGE){
            ArrayList<String>  images = (ArrayList<String>) data.getSerializableExtra("outputList");
            mPresenter.upLoadImg(images.get(0));
        }
        // Any OK result, including the image result above, ends with a full refresh of the list.
        if (resultCode == RESULT_OK){
            // Both name editors return their text as editText. It is sent under the key nickName
            // or realName, the same keys that setUserName checks.
            if (requestCode == REQUEST_NAME){
                Map<String,String> map = new HashMap();
                map.put("nickName",data.getStringExtra("editText"));
                mPresenter.updataUserName(map);
            }
            if (requestCode == REQUEST_REALNAME){
                Map<String,String> map = new HashMap();
                map.put("realName",data.getStringExtra("editText"));
                mPresenter.updataUserName(map);
            }
            // The address editor's text is written into row 5 locally, with no server call.
            if (requestCode == REQUEST_ADDRESS){
                modelData.get(5).setValue(data.getStringExtra("editText"));
            }
            meInfoAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void setDefaultPersonalInfor(List<MeInfo> infor, int ustatus) {
        userUstatus = ustatus;
        modelData = infor;
        meInfoAdapter = new MeInfoAdapter(R.layout.item_meinfo, modelData);
        initAdapterListener();
        recyclerView.setAdapter(meInfoAdapter);
    }

    @Override
    public void setUserName(Map<String, String> map) {
        // Only the keys present are applied, so a map with one key changes one row. The nickname
        // is also saved through LiveSPUtils under USER_NICKNAME.
        if (map.containsKey("nickName")) {
            modelData.get(1).setValue(map.get("nickName"));
            LiveSPUtils.put(this,"USER_NICKNAME",map.get("nickName"));
            meInfoAdapter.notifyItemChanged(1);
        }
        if (map.containsKey("realName")) {
            modelData.get(2).setValue(map.get("realName"));
            meInfoAdapter.notifyItemChanged(2);
        }
    }

    @Override
    public void setUserBirthday() {
        modelData.get(3).setValue(undateBirth);
        meInfoAdapter.notifyItemChanged(3);
    }

    @Override
    public void setArea(String  area) {
        modelData.get(4).setValue(area);
        meInfoAdapter.notifyItemChanged(4);
    }

    @Override
    public void setNewAreaData(List<AreaBean> list) {
        if (areaAdapter!=null){
            areaAdapter.setNewData(list);
        }
    }

    @Override
    public void showImageSuccess(String url) {
        modelData.get(0).setValue(url);
        meInfoAdapter.notifyItemChanged(0);
    }

    private void initAdapterListener() {

        meInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle =new Bundle();
                // Cases follow the fixed row order. Every case except the address one clears
                // isStartAddress, so an earlier visit to the web page does not trigger a later
                // reload.
                switch (position) {
                    case 0:
                        doCameraAndStorageTask();
                        isStartAddress = false;
                        break;
                    case 1:
                        isStartAddress = false;
                        bundle.putString("title","昵称");
                        bundle.putString("hint",getResources().getString(R.string.hint_nickname));
                        startActivityForResult(MeNameActivity.class,bundle,REQUEST_NAME);
                        break;
                    case 2:
                        isStartAddress = false;
                        bundle.putString("title","姓名");
                        bundle.putString("hint",getResources().getString(R.string.hint_realname));
                        startActivityForResult(MeNameActivity.class,bundle,REQUEST_REALNAME);
                        break;
                    case 3:
                        isStartAddress = false;
                        calendSelect = Calendar.getInstance();
                        String birth = meInfoAdapter.getItem(3).getValue();
                        MeInfoModel mModel = MeInfoActivity.this.mModel;
                        // A stored birthday must be year-month-day joined by dashes; the
                        // placeholder 去设置 leaves today as the initial date. Calendar months start
                        // at zero, so a stored month of 05 sets MONTH to 4.
                        if (birth.equals("去设置")){
                        }else {
                            String[] time = birth.split("-");
                            calendSelect.set(Calendar.YEAR, Integer.parseInt(time[0]));
                            calendSelect.set(Calendar.MONTH, Integer.parseInt(time[1])-1);
                            calendSelect.set(Calendar.DAY_OF_MONTH, Integer.parseInt(time[2]));

                        }

                        if (userUstatus == 2) {
                            // The range runs from today's month and day 55 years back to the last
                            // day of December 15 years back. MONTH is set to its maximum first, so
                            // the DATE maximum is taken from December, which gives 31.
                            if (birthDialog == null) {
                                Calendar calendarStart = Calendar.getInstance();
                                calendarStart.set(Calendar.YEAR, calendarStart.get(Calendar.YEAR) - 55);
                                Calendar calendarEnd = Calendar.getInstance();
                                calendarEnd.set(Calendar.YEAR, calendarEnd.get(Calendar.YEAR) - 15);
                                calendarEnd.set(Calendar.MONTH, calendarEnd.getActualMaximum(Calendar.MONTH));
                                calendarEnd.set(Calendar.DATE, calendarEnd.getActualMaximum(Calendar.DATE));
                                birthDialog = new ChangeDateDialog(MeInfoActivity.this, "生日",
                                        calendarStart, calendarEnd, calendSelect,new ChangeDateDialog.OnClickListener() {
                                    @Override
                                    public void onOkClick(int year, int month, int day) {
                                        // undateBirth is saved before the request so
                                        // setUserBirthday can show it. The server is sent the date
                                        // as epoch milliseconds, parsed with dateFormatYMD and
                                        // passed as a string.
                                        undateBirth = birthDialog.StringDtae(year, month, day);
                                        long haomiao = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD,
                                                birthDialog.StringDtae(year, month, day));
                                        mPresenter.updataUserBirthday(String.valueOf(haomiao));
                                    }
                                });
                            }
                            if (!birthDialog.isShowing()) {
                                birthDialog.show();
                            }
                            // Each branch ends with its own break, so case 3 never falls through
                            // into case 4.
                            break;
                        } else {

                                if (birthDialogNoLimit == null) {
                                    birthDialogNoLimit = new ChangeDateDialog(MeInfoActivity.this, "生日", 1, -100,calendSelect, new ChangeDateDialog.OnClickListener() {
                                        @Override
                                        public void onOkClick(int year, int month, int day) {
                                            undateBirth = birthDialogNoLimit.StringDtae(year, month, day);
                                            long haomiao = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, birthDialogNoLimit.StringDtae(year, month, day));
                                            mPresenter.updataUserBirthday(String.valueOf(haomiao));
                                        }
                                    });
                                }
                                if (!birthDialogNoLimit.isShowing()) {
                                    birthDialogNoLimit.show();
                                }
                                break;

                        }
                    case 4:
                        isStartAddress = false;
                        // A new dialog and new tabs are built on every click, so a selection never
                        // carries over between openings.
                        dialogArea =new Dialog(mContext,R.style.area_dialog_style);
                        View dialogView = View.inflate(mContext, R.layout.dialog_area_select, null);
                        area1 = (TextView)dialogView.findViewById(R.id.area1);
                        area2 = (TextView)dialogView.findViewById(R.id.area2);
                        area3 = (TextView)dialogView.findViewById(R.id.area3);
                        area1.setVisibility(View.VISIBLE);
                        area2.setVisibility(View.INVISIBLE);
                        area3.setVisibility(View.INVISIBLE);
                        area1.setText("请选择");
                        View finishIcon = dialogView.findViewById(R.id.finish_icon);
                        finishIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogArea.dismiss();
                                dialogArea = null;
                            }
                        });
                        dialogArea.setContentView(dialogView);
                        // The dialog is not cancelable, so it closes only through the finish icon
                        // or when a county is chosen.
                        dialogArea.setCancelable(false);
                        dialogArea.show();
                        Window window = dialogArea.getWindow();
                        //设置弹窗在底部
                        window.setGravity(Gravity.BOTTOM);
                        //消除边距
                        window.getDecorView().setPadding(0,0,0,0);
                        //设置宽度为屏幕宽度
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(lp);
                        rvArea = (RecyclerView)dialogView.findViewById(R.id.rv_area);
                        rvArea.setLayoutManager(new LinearLayoutManager(mContext));
                        areaAdapter = new AreaAdapter(null);
                        // One request per dialog, filled level by level: province, then city, then
                        // county. It is sent only when the county is chosen.
                        final UpdataLocationRequest request =new UpdataLocationRequest();
                        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tests the deepest visible tab first. For example, with tabs 1
                                // and 2 visible the click is a city: it asks for the COUNTY
                                // children of that code and reveals tab 3.
                                if(area3.getVisibility()== View.VISIBLE){
                                    area3.setText(areaAdapter.getData().get(position).getName());
                                    request.setCounty(areaAdapter.getData().get(position).getName());
                                    request.setCountyCode(areaAdapter.getData().get(position).getCode());
                                    mPresenter.updataUserLocation(request);
                                    dialogArea.dismiss();
                                }else if(area2.getVisibility()==View.VISIBLE){
                                    area2.setText(areaAdapter.getData().get(position).getName());
                                    mPresenter.getAreaList("COUNTY",areaAdapter.getData().get(position).getCode());
                                    area3.setVisibility(View.VISIBLE);
                                    area3.setText("请选择");
                                    area3.setTextColor(Color.parseColor("#FF7070"));
                                    area2.setTextColor(Color.parseColor("#353535"));
                                    area1.setTextColor(Color.parseColor("#353535"));
                                    area2.setCompoundDrawables(null,null,null,null);
                                    request.setCity(areaAdapter.getData().get(position).getName());
                                    request.setCityCode(areaAdapter.getData().get(position).getCode());
                                }else if(area1.getVisibility() == View.VISIBLE){
                                    area1.setText(areaAdapter.getData().get(position).getName());
                                    mPresenter.getAreaList("CITY",areaAdapter.getData().get(position).getCode());
                                    area2.setVisibility(View.VISIBLE);
                                    area2.setText("请选择");
                                    area3.setTextColor(Color.parseColor("#353535"));
                                    area2.setTextColor(Color.parseColor("#FF7070"));
                                    area1.setTextColor(Color.parseColor("#353535"));
                                    area1.setCompoundDrawables(null,null,null,null);
                                    request.setProvince(areaAdapter.getData().get(position).getName());
                                    request.setProvinceCode(areaAdapter.getData().get(position).getCode());
                                }
                            }
                        });
                        rvArea.setAdapter(areaAdapter);
                        // Starts the cascade at the top level, PROVINCE, which takes an empty
                        // parent code. The list fills when setNewAreaData is called.
                        mPresenter.getAreaList("PROVINCE","");
                        area3.setTextColor(Color.parseColor("#353535"));
                        area2.setTextColor(Color.parseColor("#353535"));
                        area1.setTextColor(Color.parseColor("#FF7070"));
                        break;
                    case 5:
                        isStartAddress = true;
                        Intent intent = new Intent(MeInfoActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "收货地址");
                        // The login token is passed as the userid query parameter. The choice is
                        // made inside the page, and onRestart reloads the profile when the user
                        // comes back.
                        String url = Constants.SERVER_H5 + "choice_address.html?userid=" + WeiMaAppCatche.getInstance().getToken();
                        intent.putExtra("url", url);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    public void doCameraAndStorageTask() {
        // The picker opens only after the storage and camera permissions are granted through
        // nativeCheckPermission. Its result returns to onActivityResult with
        // ImageSelectorActivity.REQUEST_IMAGE.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        nativeCheckPermission(this.getString(R.string.hint_camera_storage), perms, new PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                ImageSelectorActivity.start(MeInfoActivity.this, 1, 2, true, true, true);
            }
        });
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only after the address page, because that page returns no result to
        // onActivityResult.
        if (isStartAddress){
            mPresenter.getPersonalInfor();
        }

    }
}
