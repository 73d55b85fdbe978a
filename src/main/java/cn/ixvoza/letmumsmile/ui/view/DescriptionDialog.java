/*
 * A full-width, centered explanation dialog with a title, a body and an OK button that closes it.
 * It is built either from one of the index constants, which select a fixed built-in title and
 * text, or from a free title and content pair. The choice is made in onCreate from whether index
 * is still -1.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

public class DescriptionDialog extends Dialog {

    private Context context;

    /**
     * -1 means no built-in entry was chosen and the free title and content are used instead.
     */
    private int index  = -1;

    private String title;
    private String content;


    //打开界面传入case常量
    public static final int DESC_NAITANGLIANG = 0;
    public static final int DESC_JIXING = 1;
    public static final int DESC_TANGSHI = 2;
    public static final int BIM = 3;

    /**
     * Titles and contents are parallel arrays. The constants DESC_NAITANGLIANG through BIM are the
     * positions 0 to 3 in both.
     */
    private final String[] titles = {"糖尿病筛查","NT检查","唐氏筛查","BMI"};

    private final String[] contents = {"妈妈孕期营养和运动均衡是宝宝健康的基础保障！补充您的糖尿病筛查（24-28周）结果，获取孕期营养相关的知识和课程哦~",
            "孕期11到14周可以通过B超更全面的看到宝宝的发育情况，妈妈们快来补充您的筛查结果吧~",
            "宝宝健康早知道！\n" +
            "唐氏筛查应该在15到20孕周完成。为了更好的孕期服务和课程推荐，快来上传您的筛查结果吧~", "身体质量指数\n" +
            "衡量人体是否健康的一个标准。\n" +
            "BMI=体重（kg）÷ 身高^2（m）"};

    /**
     * 用于打开static int 常量
     * @param context
     * @param index
     */
    public DescriptionDialog(Context context,int index) {
        super(context, R.style.dialog);
        this.context = context;
        this.index = index;
    }

    public DescriptionDialog(Context context,String title,String content) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_description);
        //设置宽度充满屏幕
        final DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        //居中,也可去掉，默认居中
        getWindow().setGravity(Gravity.CENTER);
        // The text views are only looked up here, so setIndex, setTitle and setContent need the
        // dialog to have been created first.
        mTitle = (TextView) findViewById(R.id.title);
        mContent = (TextView) findViewById(R.id.content);

        // An index passed to the first constructor picks the built-in entry. Otherwise the stored
        // title and content are shown, and they are null if never given.
        if (index != -1) {
            setIndex(index);
        }else{
            mTitle.setText(title);
            mContent.setText(content);
        }

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private TextView mTitle;
    private TextView mContent;

    /**
     * Accepts 0 through titles.length - 1, so 0 to 3. Any other value, such as 4 or -2, shows an
     * empty title with a fallback message and leaves the stored index unchanged.
     */
    public void setIndex(int index){
        if(index>=0 && index<titles.length){
            this.index = index;
            mTitle.setText(titles[index]);
            mContent.setText(contents[index]);
        }else{
            mTitle.setText("");
            mContent.setText("找不到该条名词解释，请修改index，确保是本类中的常量");
        }
    }

    /**
     * Stores the title and updates the view at once. Like setContent, this works only after
     * onCreate has assigned the text views.
     */
    public void setTitle(String title){
        this.title = title;
        mTitle.setText(title);
    }

    public void setContent(String content){
        this.content = content;
        mContent.setText(content);
    }
}
