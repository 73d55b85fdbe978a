/*
 * Hosts one of two school fragments in R.id.fl_content and styles the title bar to match, with the
 * choice made by the "position" intent extra. initView reads the extras, picks the branch, adds
 * the fragment in a single transaction and wires both back buttons to doBack. In the second branch
 * the more icon toggles a drop-down PopupWindow, which showPopuwindow builds on the first click.
 * popupWindow and isshowing are shared by that click handler, the popup's own listeners and
 * onDestroy.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.school.activity.MyCourseActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.MySubscribeActivity;
import cn.ixvoza.letmumsmile.ui.school.vpviews.CloudClass;
import cn.ixvoza.letmumsmile.ui.school.vpviews.MySchool;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DisplayUtil;

public class CloudClassActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.common_title)
    RelativeLayout commonTitle;
    @Bind(R.id.btn_back_white)
    ImageView btnBackWhite;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloudclass;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Null until the more icon is first clicked, then reused for every later toggle.
     */
    private PopupWindow popupWindow;
    /**
     * Whether the click handler treats the popup as on screen; it is set when the popup is shown
     * and cleared by the dismiss listener and the menu items.
     */
    private boolean isshowing;

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        String hosId = getIntent().getStringExtra("hosId");
        String schooId = getIntent().getStringExtra("schooId");
        // The default is -1 when the extra is absent, and -1 matches neither branch: no fragment
        // is added and the title keeps its layout text, but both back buttons still call doBack.
        int position = getIntent().getIntExtra("position", -1);
        if (1 == position) {//云课堂
            tvTitle.setText("云课堂");
            // An empty or missing hosId is replaced by the literal "hosId" before it is passed to
            // CloudClass.
            CloudClass cloudClass = CloudClass.getInstance(TextUtils.isEmpty(hosId) ? "hosId" : hosId);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_content, cloudClass, cloudClass.getClass().getName());
            fragmentTransaction.commit();
        } else if (2 == position || 3 == position) {//孕育教室
            tvTitle.setText("孕育教室");
            btnBack.setVisibility(View.GONE);
            btnBackWhite.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            commonTitle.setBackgroundResource(R.color.red);

            ivMore.setVisibility(View.VISIBLE);
            MySchool mySchool = MySchool.getInstance(hosId, schooId);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_content, mySchool, mySchool.getClass().getName());
            fragmentTransaction.commit();

            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first click builds and shows the popup; later clicks show or hide that
                    // same popup according to isshowing.
                    if (popupWindow != null) {
                        if (isshowing) {
                            isshowing = false;
                            popupWindow.dismiss();
                        } else {
                            isshowing = true;

                            popupWindow.showAsDropDown(ivMore, 0, 0);
                        }

                    } else {
                        showPopuwindow();
                        isshowing = true;
                    }

                }
            });
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });

        btnBackWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
    }


    //弹出 popuwindow
    private void showPopuwindow() {
        //创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(this);
        //设置宽度
        popupWindow.setWidth(DisplayUtil.dip2px(120));
        //设置高度
        popupWindow.setHeight(DisplayUtil.dip2px(120));
        //设置样式
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置内容
        View view = LayoutInflater.from(this).inflate(R.layout.popuwindow_more, null);
        // The content is inflated without a parent, so the 120dp width and height set above decide
        // the popup's size.
        popupWindow.setContentView(view);
        //设置附近，点击外围关闭popuwindow
        popupWindow.setOutsideTouchable(true);
        // Focusable, the popup takes every outside touch, also one on the more button, and
        // closes; the flag follows every way it closes.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isshowing = false;
            }
        });
        //指定某个控件下面
        popupWindow.showAsDropDown(ivMore, 0, 0);

        // Installed after the first showAsDropDown. An ACTION_OUTSIDE event dismisses the popup
        // and consumes the touch; any other event falls through to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消失
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Both ids must exist in popuwindow_more, or findViewById returns null and the
        // setOnClickListener below throws.
        View myYuyue = view.findViewById(R.id.my_yuyue);
        View myCourse = view.findViewById(R.id.my_course);

        // Each menu item opens its screen first and then closes the popup, so the next more-icon
        // click only shows the existing popup again.
        myYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MySubscribeActivity.class);
                popupWindow.dismiss();
                isshowing = false;
            }
        });

        myCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyCourseActivity.class);
                popupWindow.dismiss();
                isshowing = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the popup from outliving the activity window it
        // is anchored to.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
