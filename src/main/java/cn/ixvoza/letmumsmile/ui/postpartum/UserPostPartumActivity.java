/*
 * A screen that shows and edits the user's postpartum record. initView asks the presenter for the
 * record, and showUserPostPartumRecord fills a PostPartunAdapter with the rows. A row tap opens a
 * list dialog, a date dialog or a child activity, chosen by the row's position. Each chosen value
 * goes to the server through PostParams, and the matching row update is stored as pendingSuccess.
 * That update runs only when showSuccess posts the "Success" event, which the subscription in
 * initView receives. Only the latest stored update is kept. Rows therefore change only after the
 * presenter reports success, and the value "终止妊娠" switches the adapter into cancel mode.
 */
package cn.ixvoza.letmumsmile.ui.postpartum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.ui.me.info.editactivity.MeNameActivity;
import cn.ixvoza.letmumsmile.ui.me.record.activity.AnamnesisHistoryActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.jaydenxiao.common.commonwidget.ListDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Row positions are hard-wired to fields: 0 week, 1 date, 2 delivery type, 3 side cut, 4
 * gestational abnormalities, 5 feeding mode, 6 baby height, 7 baby weight, 8 baby abnormalities.
 * The server list must keep this order.
 */
public class UserPostPartumActivity extends BaseActivity<UserPostPartumPresenter, UserPostPartumModel>
        implements UserPostPartumContract.View {

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.recycler_postpartum)
    RecyclerView recyclerPostpartum;

    /**
     * Replaced by a new adapter each time showUserPostPartumRecord runs. Callbacks read it when
     * they fire, so they update the current adapter.
     */
    private PostPartunAdapter postPartumAdapter;
    private boolean isSuccess=false;
    /**
     * Request codes: 1 and 4 open AnamnesisHistoryActivity and get back a selected list; 2 and 3
     * open MeNameActivity and get back the typed text as "editText".
     */
    private final static int REQUEST_FENMIAN = 1;
    private final static int REQUEST_HEIGHT = 2;
    private final static int REQUEST_WEIGHT = 3;
    private final static int REQUEST_BAOBO=4;
    /**
     * Holds the open date dialog so its callback can format the picked date again later.
     */
    private ChangeDateDialog changeDateDialog;
    /**
     * The row update of the latest edit, run once by the next "Success"; an older edit's update
     * is replaced, not replayed.
     */
    private Action1<Object> pendingSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userpostpartumrecord;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("产后档案");
        recyclerPostpartum.setLayoutManager(new LinearLayoutManager(this));
        // Starts the load. The rows arrive in showUserPostPartumRecord.
        mPresenter.getUserPostParumRecord();
        mRxManager.on("Success", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The pending action is cleared before it runs, so each action runs at most once.
                // A "Success" with nothing pending does nothing.
                Action1<Object> action = pendingSuccess;
                pendingSuccess = null;
                if (action != null) {
                    action.call(o);
                }
            }
        });
    }

    /**
     * Overwrites rather than queues. If two edits are posted before one "Success" arrives, only
     * the second row is updated.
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
    public void showUserPostPartumRecord(final List<MeInfo> list) {

        postPartumAdapter = new PostPartunAdapter(R.layout.item_meinfo, list);
        // The empty layout shows when the record list has no rows.
        postPartumAdapter.setEmptyView(R.layout.message_empty, recyclerPostpartum);
        recyclerPostpartum.setAdapter(postPartumAdapter);
        // The isEmpty check guards get(0). Row 0 holding "终止妊娠" starts the screen in cancel mode.
        if (!list.isEmpty() && "终止妊娠".equals(list.get(0).getValue())){
            postPartumAdapter.setCancel(true);
        }
        postPartumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Reads the adapter's current data, so values updated by earlier edits are what
                // the dialogs and titles see.
                final List<MeInfo> items = adapter.getData();
                Bundle bundle = new Bundle();
                // The row name is sent as "title" to the child activities opened for rows 4, 6, 7
                // and 8.
                bundle.putString("title", items.get(position).getName());
                // Positions beyond 8 fall through with no action.
                switch (position) {
                    case 0:

                        // The options are the model's week labels, and the listener maps the
                        // picked label back to its index.
                        new ListDialog(UserPostPartumActivity.this,
                                items.get(position).getName(),
                                new ArrayList<String>(Arrays.asList(mModel.getWeekValue())),
                                getListDialogListtener(position)).show();

                        break;
                    case 1:
                        // The dialog is stored in the field because its listener reads
                        // changeDateDialog after the user confirms.
                        changeDateDialog = new ChangeDateDialog(UserPostPartumActivity.this,
                                items.get(position).getName(),
                                1, -10,
                                getChangeDateDialog(position));
                        changeDateDialog.show();

                        break;
                    case 2:
                        new ListDialog(UserPostPartumActivity.this,
                                items.get(position).getName(),
                                new ArrayList<String>(Arrays.asList(mModel.getConfinedTypeValue())),
                                getListDialogListtener(position)).show();
                        break;
                    case 3:
                        new ListDialog(UserPostPartumActivity.this,
                                items.get(position).getName(),
                                new ArrayList<String>(Arrays.asList(mModel.getIsOrNo())),
                                getListDialogListtener(position)).show();
                        break;
                    case 4:
                        startActivityForResult(AnamnesisHistoryActivity.class, bundle, REQUEST_FENMIAN);
                        break;
                    case 5:
                        new ListDialog(UserPostPartumActivity.this,
                                items.get(position).getName(),
                                new ArrayList<String>(Arrays.asList(mModel.getFeedTypeValue())),
                                getListDialogListtener(position)).show();
                        break;

                    case 6:
                        startActivityForResult(MeNameActivity.class, bundle, REQUEST_HEIGHT);
                        break;
                    case 7:
                        startActivityForResult(MeNameActivity.class, bundle, REQUEST_WEIGHT);
                        break;
                    case 8:
                        startActivityForResult(AnamnesisHistoryActivity.class, bundle, REQUEST_BAOBO );
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the height and weight results are gated on RESULT_OK here. The data extras are read
        // only after this check.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_HEIGHT) {
                Logger.e("+++" + data.getStringExtra("editText"));
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("babyHeight", data.getStringExtra("editText"));
                mPresenter.PostParams(map);
                // The callback reads "editText" from data again when "Success" arrives. Row 6 then
                // shows the same text that was posted as babyHeight.
                onNextSuccess(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        postPartumAdapter.getItem(6).setValue(data.getStringExtra("editText"));
                        postPartumAdapter.notifyItemChanged(6);
                    }
                });
            }
            if (requestCode == REQUEST_WEIGHT) {
                Logger.e("---" + data.getStringExtra("editText"));
                HashMap<String, Object> map = new HashMap<>();
                map.put("babyWeight", data.getStringExtra("editText"));
                mPresenter.PostParams(map);
                // Same flow as height, but sends babyWeight and updates row 7.
                onNextSuccess(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        postPartumAdapter.getItem(7).setValue(data.getStringExtra("editText"));
                        postPartumAdapter.notifyItemChanged(7);
                    }
                });
            }
        }
        if (resultCode == AnamnesisHistoryActivity.RESULT_OK && requestCode == REQUEST_FENMIAN) {

            final HashMap<String, Object> map = new HashMap<>();

            StringBuffer value = new StringBuffer(16);
            // The child activity returns the selected labels in a Bundle under "bundle", as a
            // string list under "list".
            final ArrayList<String> anamneList = data.getBundleExtra("bundle").getStringArrayList("list");
            Logger.e("---" + anamneList.toString());
            // An empty selection posts nothing, but the update below still sets the row to an
            // empty string on the next "Success", unless a later edit replaces it first.
            if (anamneList.size() > 0) {
                // Each selected label is matched against the model's abnormal-type labels and its
                // index is appended with a comma. Selections matching indices 1 and 3 give "1,3,".
                // The trailing comma is kept.
                for (int i = 0; i < anamneList.size(); i++) {
                    for (int j = 0; j < mModel.getAnormalTypeValue().length; j++) {
                        if (anamneList.get(i).equals(mModel.getAnormalTypeValue()[j])) {
                            value.append(j+",");
                        }
                    }
                }
                // The map holds the StringBuffer object itself, not a String copy.
                map.put("gestationalAbnormal",value);
                mPresenter.PostParams(map);
            }
            onNextSuccess(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // The list text "[a, b]" loses its brackets and becomes "a, b", which is shown
                    // in row 4.
                    String replace = anamneList.toString().replace("[","");
                    String replace1 = replace.replace("]", "");
                    postPartumAdapter.getItem(4).setValue(replace1);
                    postPartumAdapter.notifyItemChanged(4);
                }
            });
        }
        if (resultCode == AnamnesisHistoryActivity.RESULT_OK && requestCode == REQUEST_BAOBO){
            final HashMap<String, Object> map = new HashMap<>();
            StringBuffer value = new StringBuffer();
            final ArrayList<String> baobaolist = data.getBundleExtra("bundle").getStringArrayList("list");
            Logger.e("---" + baobaolist.toString());
            // Same encoding as the gestational list, but against getBabyAnormalType. It sends
            // babyAbnormal and updates row 8.
            if (baobaolist.size()>0){
                for (int i= 0; i < baobaolist.size(); i++){
                    for (int j = 0; j < mModel.getBabyAnormalType().length; j++){
                        if (baobaolist.get(i).equals(mModel.getBabyAnormalType()[j])){
                            value.append(j+",");
                        }
                    }
                }
                map.put("babyAbnormal",value);
                mPresenter.PostParams(map);
            }
            onNextSuccess(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    String replace = baobaolist.toString().replace("[","");
                    String replace1 = replace.replace("]", "");
                    postPartumAdapter.getItem(8).setValue(replace1);
                    postPartumAdapter.notifyItemChanged(8);
                }
            });
        }

    }

    @Override
    public void showSuccess(boolean isSuccess) {
        // Sends the event that runs the latest edit's row update; the isSuccess argument is not
        // read.
        mRxManager.post("Success", "");
    }


    /**
     * The callback reads the changeDateDialog field, which must still hold this dialog when
     * "Success" arrives. It is cleared only after the row is updated, and the callback runs once.
     */
    private ChangeDateDialog.OnClickListener getChangeDateDialog(final int position) {
        ChangeDateDialog.OnClickListener listener = new ChangeDateDialog.OnClickListener() {
            @Override
            public void onOkClick(final int year, final int month, final int day) {

                // The picked date is formatted by the dialog, then converted by
                // TimeUtil.dateToTime before it is posted as gestationalDate.
                String time = changeDateDialog.StringDtae(year, month, day);
                HashMap<String, Object> map = new HashMap<>();
                map.put("gestationalDate", TimeUtil.dateToTime(time));
                mPresenter.PostParams(map);
                onNextSuccess(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Formats the date again from the captured year, month and day, so this
                        // needs changeDateDialog to still be set.
                        postPartumAdapter.getItem(position).setValue(changeDateDialog.StringDtae(year, month, day));
                        postPartumAdapter.notifyItemChanged(position);
                        changeDateDialog = null;
                    }
                });
            }
        };
        return listener;
    }
    private ListDialog.OnClickListener getListDialogListtener(final int position) {
        ListDialog.OnClickListener listener = new ListDialog.OnClickListener() {
            @Override
            public void onOkClick(final String str) {

                // The position chooses both the option array and the server key. The value sent is
                // the index of the chosen label as a string.
                Map<String, Object> map = new HashMap<>();
                switch (position) {
                    case 0:
                        // If str equals getWeekValue()[2], the map gets "gestationalWeek" -> "2".
                        // The loop stops at the first match.
                        for (int i = 0; i < mModel.getWeekValue().length; i++) {
                            if (str.equals(mModel.getWeekValue()[i])) {
                                map.put("gestationalWeek", "" + i);
                                break;
                            }
                        }
                        break;
                    case 2:
                        for (int i = 0; i < mModel.getConfinedTypeValue().length; i++) {
                            if (str.equals(mModel.getConfinedTypeValue()[i])) {
                                map.put("gestationalType", "" + i);
                                break;
                            }
                        }
                        break;
                    case 3:
                        for (int i = 0; i < mModel.getIsOrNo().length; i++) {
                            if (str.equals(mModel.getIsOrNo()[i])) {
                                map.put("sideCutWound", "" + i);
                                break;
                            }
                        }
                        break;
                    case 5:

                        for (int i = 0; i < mModel.getFeedTypeValue().length; i++) {
                            if (str.equals(mModel.getFeedTypeValue()[i])) {
                                map.put("feedingMode", "" + i);
                                break;
                            }
                        }
                        break;

                }
                // Posts even when no label matched and the map stayed empty.
                mPresenter.PostParams(map);
                // The row keeps its old value until "Success" arrives, then successNotify applies
                // str.
                onNextSuccess(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        successNotify(str, position);
                    }
                });

            }

        };
        return listener;
    }

    /**
     * Only list-dialog rows (0, 2, 3, 5) reach here. Any of them set to "终止妊娠" turns cancel mode
     * on, and any other value turns it off. setCancel rebinds every row, so the new value shows
     * without notifyItemChanged.
     */
    private void successNotify(String str, int position) {
            postPartumAdapter.getItem(position).setValue(str);
            if ("终止妊娠".equals(str)){
                postPartumAdapter.setCancel(true);
            }else {
                postPartumAdapter.setCancel(false);
            }
    }


}
