/*
 * Runs a one-to-one chat screen for a medical consultation order, built on BaseMessageActivity and
 * its MessageFragment. The launch intent carries the order code and the contact id. onCreate
 * stores them, binds the title bar and the bottom button, and fetches the order details, which
 * fill the title, the fragment's sticky header, the medical record summary and the recommit flag.
 * The fragment calls back through a MessageInterface to cancel, reload, recommit, or read and post
 * an evaluation, and each of these is a network request. All subscriptions and the
 * "MESSAGE_UNREAD_NUM_ADD" reload listener live in one RxManager, which is cleared in onDestroy.
 */
package cn.ixvoza.letmumsmile.ui.medicine.im;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.ChatOderDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OrderEvaluateInfor;
import cn.ixvoza.letmumsmile.data.network.model.medicine.ReCommitOrderInfor;
import cn.ixvoza.letmumsmile.ui.me.baobaorecord.BabyRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.record.activity.BaoMaRecordActivity;
import cn.ixvoza.letmumsmile.ui.medicine.preliminaryvisits.PreliminaryVisitActivity;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.netease.nim.uikit.common.http.NimHttpClient;
import com.netease.nim.uikit.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class MedicineP2PMessageActivity extends BaseMessageActivity{

    /**
     * Assigned in initMessageFragment; every network callback below writes into it, so it must
     * exist before any response arrives.
     */
    MessageFragment chatFragment;
    View btnback;
    TextView tvNameToWho;
    TextView tvRecommitOrCancle;
	/**
	 * Set to true once a details response has been parsed.
	 */
	private boolean isLoadSuccess;  //判断数据是否加载成功
	private ChatOderDetailBean orderDetail;	
	/**
	 * Owns every request subscription and the event listener, so a single clear() in onDestroy
	 * detaches all of them.
	 */
	RxManager rxManager=new RxManager();
	/**
	 * Starts as the contact id from the intent and is replaced by the doctor code after each
	 * details load; it becomes the evaluation's subjectId and the target of deleteConversion.
	 */
	String nimIdToWho;
	String orderCode;
	String doctorName;
	String patientId;
	String patientType;
	/**
	 * Makes parseIntent run only on the first successful load, although details are reloaded on
	 * unread events and on the fragment's getData calls.
	 */
	boolean hasParseIntent=false;
    String sessionID;
	/**
	 * Replaced by a new subscriber on every cancel request.
	 */
	RxSubscriber<HttpResult<Object>> cancleOrderRxSubscriber;


    /**
	 * 发起会话的静态方法
	 * @param context
	 * @param orderCode 用来获取详细信息的
	 * @param contactId 用来接口之间交互的
	 */
    public static void start(Context context,String orderCode, String contactId) {
		// These keys are read back by getIntentParms, and the whole extras bundle also becomes the
		// fragment's arguments.
		Intent intent = new Intent();
		intent.putExtra("NIM_ID_TO_WHO",contactId);
		intent.putExtra("ORDER_CODE",orderCode);
		intent.setClass(context, MedicineP2PMessageActivity.class);
		// With CLEAR_TOP, an existing instance is finished and recreated with this intent
		// instead of a second chat screen being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The HTTP client is initialised with this activity before any request is made.
		NimHttpClient.getInstance().init(MedicineP2PMessageActivity.this);
		// Each unread-count event triggers a full details reload for the current orderCode.
		rxManager.on("MESSAGE_UNREAD_NUM_ADD", new Action1<String>() {
			@Override
			public void call(String s) {
				getDataFromNet(orderCode);
			}
		});
		// Must run before getDataFromNet, which reads orderCode from the field this sets.
		getIntentParms();//获得intent传过来的参数
		initView();
		initTitleBar();
		getDataFromNet(orderCode);
		// The listener picks its action from the button text, which setRecommitOrCancleUIImp
		// writes.
		initRecommitOrCancleListener();

	}

    private void initRecommitOrCancleListener() {
		tvRecommitOrCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is compared against the two labels; the empty text of the hidden state
				// matches neither, so nothing happens.
				String btnName= tvRecommitOrCancle.getText().toString();
				if ("重新发起".equals(btnName)) {
					getReCommitInforAndFinish();				
				}else if ("取消问诊".equals(btnName)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MedicineP2PMessageActivity.this);
					builder.setTitle("取消问诊").setMessage("是否确认取消问诊");
					// The negative button ("stop waiting") confirms the cancellation, and the
					// positive button ("wait a bit more") only dismisses the dialog.
					builder.setNegativeButton("不等了", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
								cancleOrderToNet();
						}
					});
					builder.setPositiveButton("再等一等", null);
					builder.show();

				}
			}
		});
    }

  
    private void initTitleBar() {
        btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

    private void initView() {
    	btnback=getMyView(R.id.btn_back);
        tvNameToWho=getMyView(R.id.tv_name_to_who);
        tvRecommitOrCancle=getMyView(R.id.tv_recommit_or_cancle);
    }

    /**
     * The cast is unchecked, so a mismatched target type fails with ClassCastException at the
     * caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T getMyView(@IdRes int id) {
        return (T)findViewById(id);
    }
   
    @Override
    protected void onDestroy() {
		super.onDestroy();
    	// Clearing after super stops pending responses and events from touching views of the
    	// destroyed screen.
    	rxManager.clear();
   }

    @Override
    protected void onResume() {
        super.onResume();
   }
    @Override
   	protected void onStop() {
    	super.onStop();
    }
	@Override
	protected MessageFragment fragment() {
    	return initMessageFragment();
    }
	/**
	 * 初始化聊天fragment
	 * 
	 * @return
	 */
	private MessageFragment initMessageFragment() {
		// Reuses the launch extras, so the fragment receives ORDER_CODE and NIM_ID_TO_WHO plus the
		// P2P session type added next.
		Bundle arguments = getIntent().getExtras();
		arguments.putSerializable("type", SessionTypeEnum.P2P);
		chatFragment = new MessageFragment();
		chatFragment.setArguments(arguments);
		chatFragment.setContainerId(R.id.message_fragment_container);
		// The callback interface is attached before the fragment is handed back, so fragment
		// actions always reach this activity.
		initExtendMessageInterface();
		return chatFragment;
	}

	/**
	 * 重载添加问诊信息等接口
	 */
	private void initExtendMessageInterface() {
		chatFragment.setMessageInterface(new MessageFragment.MessageInterface() {
			/**
			 * 查看档案
			 */
			@Override
			public void gotoDangAn() {
				// Relies on patientType and patientId from the last details load. "BAOMA" opens
				// the mother's record, and any other type opens the baby record for the parsed
				// patientId; noEdit=1 is passed to both.
				if (patientType.equals("BAOMA"))
				{
					Intent intent = new Intent(MedicineP2PMessageActivity.this, BaoMaRecordActivity.class);
					intent.putExtra("noEdit", 1);
					MedicineP2PMessageActivity.this.startActivity(intent);
				}
				else {
					Intent intent = new Intent(MedicineP2PMessageActivity.this, BabyRecordActivity.class);
					intent.putExtra("pid", Integer.parseInt(patientId));
					intent.putExtra("noEdit", 1);
					MedicineP2PMessageActivity.this.startActivity(intent);
				}
			}
			/**

			 * 取消订单提交
			 */
			@Override
			public void cancleOrder() {
				cancleOrderToNet();
			}
			/**
			 * 获取数据刷新页面
			 */
			@Override
			public void getData() {
				getDataFromNet(orderCode);
			}
			/**
			 * 获取重新发起问诊的信息并跳转
			 */
			@Override
			public void getReCommitOrderInfor() {
				getReCommitInforAndFinish();
			}

			/**
			 * 获取评价信息
			 */
			@Override
			public void getEvaluateInfor() {
				getEvaluateInforFromNet();
			}
			/**
			 * 发表评价
			 */
			@Override
			public void postEvaluateInfor(String content, int star) {
				postEvaluateInforToNet(content,star);
			}
			/**
			 * 第一次刷新页面改变的页面的实现
			 */
			@Override
			public void setRecommitOrCancleUI(boolean isShow,boolean isRecommit) {
				setRecommitOrCancleUIImp(isShow,isRecommit);
			}

			
		});
	}

	@Override
	protected int getContentViewId() {
		return R.layout.nim_message_activity;
	}

	@Override
	protected void initToolBar() {
	}

	
	/**
	 * Fetches the order details with the cached token on an io thread and delivers them on the
	 * main thread. The result updates the activity fields first and then pushes title, session,
	 * flags, header and record into chatFragment.
	 */
	public void getDataFromNet(String code){
		rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
				.getChatOrderDetail(WeiMaAppCatche.getInstance().getToken(),code)
				.compose(RxSchedulers.<HttpResult<ChatOderDetailBean>>io_main())
				.subscribe(new RxSubscriber<HttpResult<ChatOderDetailBean>>(this,false) {
					@Override
					protected void _onNext(HttpResult<ChatOderDetailBean> oderDetailBeanHttpResult) {
						orderDetail = oderDetailBeanHttpResult.getData();
						isLoadSuccess=true;
						nimIdToWho=orderDetail.getDoctorCode();
						doctorName=orderDetail.getDoctorName();
						sessionID = orderDetail.getSessionId();
						//设置标题栏，医生信息
						switch (orderDetail.getDoctorType()) {
							case 1:	tvNameToWho.setText(orderDetail.getDoctorName()+"医生");
								break;
							case 2:	tvNameToWho.setText(orderDetail.getDoctorName()+"护士");
								break;
							default: tvNameToWho.setText(orderDetail.getDoctorName()+"医生");
								break;
						}
						patientType =orderDetail.getPatientType();
						patientId =orderDetail.getPatientId();
						chatFragment.setSessionCode(orderDetail.getSessionId());
						// Only isReceive equal to 1 lets the fragment offer a recommit.
						if (1==orderDetail.getIsReceive()) {
							//可以重新发起
							chatFragment.canReCommit=true;
						}else {
							//不可以重新发起
							chatFragment.canReCommit=false;
						}
						chatFragment.doctorType = orderDetail.getDoctorType();
						//设置评价栏，用户信息栏
						chatFragment.setStickLayout(orderDetail.getStatus(), orderDetail.getDoctorPhoto(), orderDetail.getRemainInquiryTime());
						//设置病历提示栏信息
						StringBuilder sb = new StringBuilder();
						sb.append(orderDetail.getPatientName());
						sb.append("  ");
						sb.append(orderDetail.getPatientSex());
						sb.append(" ");
						sb.append(orderDetail.getPatientAge());
						sb.append(" ");
						if (orderDetail.getPatientType().equals("BAOMA"))
						{
							sb.append(orderDetail.getUserStatus());
						}
						// The picture field is a comma-separated list; "a.jpg,b.jpg" gives two
						// entries, and String.split drops trailing empty pieces.
						String[] arr = orderDetail.getPics().split(",");
						List<String> images = new ArrayList<>();
						for(int i=0; i < arr.length; i++) {
							images.add(arr[i]);
						}
						chatFragment.setMedicalRecord(sb.toString(), orderDetail.getCreateTime(), orderDetail.getSymptom(), images);

						// The fragment parses its intent against the order status only after the
						// first successful load.
						if(!hasParseIntent) {
							hasParseIntent = true;
							chatFragment.parseIntent(orderDetail.getStatus());
						}
					}

					// Failures are ignored, so the screen keeps whatever the last successful load
					// showed.
					@Override
					protected void _onError(String message) {

					}
				})
		);
	}

	private void cancleOrderToNet() {
		cancleOrderRxSubscriber = new RxSubscriber<HttpResult<Object>>(this,false) {
			@Override
			protected void _onNext(HttpResult<Object> objectHttpResult) {
				 // Only code "0000" counts as success and switches the sticky header to status 6;
				 // any other code gives no feedback.
				 if ("0000".equals(objectHttpResult.getCode())) {
					ToastUtil.showToast("取消订单成功");
					 chatFragment.setStickLayout(6,null,null);
				}
			}

			@Override
			protected void _onError(String message) {

			}
		};

		// The form content type is passed as an explicit argument alongside the token and order
		// code.
		rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
				.cancleOrder(WeiMaAppCatche.getInstance().getToken(), "application/x-www-form-urlencoded", orderCode).compose(RxSchedulers.<HttpResult<Object>>io_main())
				.subscribe(cancleOrderRxSubscriber));
	}

	private void getReCommitInforAndFinish() {
			rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
					.getReCommitOrderInfor(WeiMaAppCatche.getInstance().getToken(),orderCode)
					.compose(RxSchedulers.<HttpResult<ReCommitOrderInfor>>io_main())
					.subscribe(new RxSubscriber<HttpResult<ReCommitOrderInfor>>(this,false) {
						@Override
						protected void _onNext(HttpResult<ReCommitOrderInfor> data) {
							// On a non-"0000" code the server message is shown and the chat stays
							// open. On success, the preliminary visit screen opens prefilled with
							// the old order's data, and this chat is finished.
							if (!data.getCode().equals("0000")){
								ToastUtil.showToast(data.getMessage());
							}else {
								ReCommitOrderInfor infor = data.getData();
								Intent intent = new Intent(MedicineP2PMessageActivity.this, PreliminaryVisitActivity.class);
								intent.putExtra("reCommit",true);
								intent.putExtra("patientId",infor.getPatientId());
								intent.putExtra("patientType",infor.getPatientType());
								intent.putExtra("pics",infor.getPics());
								intent.putExtra("symtom",infor.getSymptom());
								intent.putExtra("preliminartVisitOrder",String.valueOf(infor.getTempID()));
								intent.putExtra("DoctorCode",infor.getDoctorCode());
								// The new order is marked free when the original total is exactly
								// 0.
								intent.putExtra("isFree",infor.getTotalMoney()==0?true:false);
								MedicineP2PMessageActivity.this.startActivity(intent);
								MedicineP2PMessageActivity.this.finish();
							}
						}
						@Override
						protected void _onError(String message) {

						}
					})
			);					
	}
	/**
	 * Pushes the evaluation flag, star and content into the fragment, labelled with the doctorName
	 * from the latest details load.
	 */
	public void getEvaluateInforFromNet(){
		rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
				.getEvaluate(WeiMaAppCatche.getInstance().getToken(),orderCode)
				.compose(RxSchedulers.<HttpResult<OrderEvaluateInfor>>io_main())
				.subscribe(new RxSubscriber<HttpResult<OrderEvaluateInfor>>(this,false) {
					@Override
					protected void _onNext(HttpResult<OrderEvaluateInfor> orderEvaluateInforHttpResult) {
							OrderEvaluateInfor infor = orderEvaluateInforHttpResult.getData();
							chatFragment.setEvaluateUI(infor.getFlag(),infor.getStar(),infor.getContent(),doctorName);
					}
					@Override
					protected void _onError(String message) {
					}
				})
		);				
	}
	/**
	 * 发送评论
	 */
	private void postEvaluateInforToNet(final String content, final int star) {
		// The form body combines the doctor code as subjectId, the order code, the text, and the
		// star count as a string; for example, star 5 becomes "5".
		Map<String, String> map = new HashMap<>();
		map.put("subjectId", nimIdToWho);
		map.put("code", orderCode);
		map.put("content", content);
		map.put("star",String.valueOf(star));
		rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
				.postEvaluate(WeiMaAppCatche.getInstance().getToken(),"application/x-www-form-urlencoded",map)
				.compose(RxSchedulers.<HttpResult<Object>>io_main())
				.subscribe(new RxSubscriber<HttpResult<Object>>(this,false) {
					@Override
					protected void _onNext(HttpResult<Object> stringHttpResult) {
						// Any code other than "0000" shows the server message and leaves the
						// evaluation dialog open.
						if (!"0000".equals(stringHttpResult.getCode())) {
							ToastUtil.showToast(stringHttpResult.getMessage());
							return;
						}
						ToastUtil.showToast("评价成功");
						chatFragment.closeEvaluateDialog();
						// The UI is updated locally with flag 1 and the submitted values instead
						// of refetching the evaluation.
						chatFragment.setEvaluateUI(1,String.valueOf(star),content,doctorName);
					}
					@Override
					protected void _onError(String message) {
					}
				})
		);		
	}
	/**
	 * 设置底部栏，重新发起，或者取消问诊
	 * @param isShow :是否显示底部按钮
	 * @param isRecommit :是否可以重新发起
	 */
	public void setRecommitOrCancleUIImp(boolean isShow,boolean isRecommit){
		// The text written here is what the click listener compares. The hidden state clears the
		// text so that no action can match.
		if (isShow) {
			tvRecommitOrCancle.setVisibility(View.VISIBLE);
			if (isRecommit) {
				tvRecommitOrCancle.setText("重新发起");
				tvRecommitOrCancle.setBackgroundResource(R.drawable.bga_recommit_inquary);
			}else {
				tvRecommitOrCancle.setBackgroundColor(Color.parseColor("#fafafa"));
				tvRecommitOrCancle.setText("取消问诊");
			}
		}else {
			tvRecommitOrCancle.setText("");;
			tvRecommitOrCancle.setVisibility(View.GONE);
		}		
	}
	/**
	 * 得到intent中的相关数据
	 */
	public void getIntentParms(){
		 orderCode = getIntent().getStringExtra("ORDER_CODE");
		nimIdToWho = getIntent().getStringExtra("NIM_ID_TO_WHO");

	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from activities started from the chat are forwarded to the fragment, which reads
		// them.
		chatFragment.onActivityResultOk(requestCode, resultCode, data);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On ACTION_DOWN, the keyboard is hidden when the focused view is an EditText or Button
		// and the touch lands outside it; the event is still dispatched normally either way.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	public  boolean isShouldHideInput(View v, MotionEvent event) {
		// The view's window position is compared with the touch point using strict bounds, so a
		// touch exactly on an edge counts as outside. For example, with a view at y 1000 to 1100,
		// a touch at y 1050 keeps the keyboard, and a touch at y 500 hides it. The right bound is
		// widened by 10000, so in practice only the vertical position decides.
		if (v != null && (v instanceof EditText || v instanceof Button)) {
			int[] leftTop = { 0, 0 };
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right + 10000
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Both calls act on the local P2P session with nimIdToWho, first clearing its message history
	 * and then removing it from the recent contacts list.
	 */
	private void deleteConversion() {
		// 删除会话聊天记录
		NIMClient.getService(MsgService.class).clearChattingHistory(nimIdToWho, SessionTypeEnum.P2P);
		// 删除会话列表
		NIMClient.getService(MsgService.class).deleteRecentContact2(nimIdToWho, SessionTypeEnum.P2P);
	}
}
