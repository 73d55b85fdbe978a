/*
 * Binds each course entry of a course detail into one row of a list. The row whose layout position
 * equals the selected index gets a pink background, and the icon is picked by course type. Live
 * courses also switch a set of state views and a countdown text. After that, the form, nature and
 * stage labels and the separators between them are shown or hidden from which texts are present.
 * The owning fragment calls setIndex before rows bind and again on each click, so rows bound later
 * pick up the current highlight.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.fragment;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MaMiCourseDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseCheckoutAdapter extends BaseQuickAdapter<MaMiCourseDetailBean.DeslistBean, BaseViewHolder> {

    /**
     * Values of getType() handled by convert. Any other type falls to default, and only the shared
     * label logic below runs.
     */
    private static final int NOREMAL_COURSE = 1;
    private static final int LIVE_COURSE = 2;

    /**
     * Values of getLiveStatus(). Status 1 has its own countdown branch, 2, 6 and 7 show the
     * live-now view, and 3, 4 and 5 show the ended view.
     */
    private static final int STATE_LIVEPRE = 1;
    private static final int STATE_LINGING = 2;
    private static final int STATE_LIVEEND = 3;
    private static final int STATE_LIVCANCEL = 4;
    private static final int STATE_LIVEMAKING = 5;
    private static final int STATE_LIVESTOP = 6;
    private static final int STATE_LIVECONTINUE = 7;
    /**
     * Layout position of the highlighted row. It starts at 0, so the first row is highlighted
     * until setIndex is called.
     */
    private int index;

    public CourseCheckoutAdapter(@LayoutRes int layoutResId, @Nullable List<MaMiCourseDetailBean.DeslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaMiCourseDetailBean.DeslistBean item) {

        // Both branches set a colour, because a recycled holder may still carry the highlight from
        // another row.
        if (helper.getLayoutPosition() == index) {
            helper.getView(R.id.re_content).setBackgroundColor(mContext.getResources().getColor(R.color.pink_FFF7F7));
        } else {
            helper.getView(R.id.re_content).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        long time;
        switch (item.getType()) {
            case NOREMAL_COURSE:
                // Only the exact string MP4 gets the video icon. Anything else, including null,
                // gets the PDF icon.
                if ("MP4".equals(item.getWareType())) {
                    helper.setImageResource(R.id.iv_course_type, R.drawable.content_video);
                } else {
                    helper.setImageResource(R.id.iv_course_type, R.drawable.content_pdf);
                }
                break;
            case LIVE_COURSE:
                // The countdown prefix and text are made visible first, and only the last-minute
                // branch below hides them again.
                helper.setVisible(R.id.tv_pretext, true).setVisible(R.id.live_pre_time, true);

                if (item.getLiveStatus() == STATE_LIVEPRE) {
                    // getTime() is compared in milliseconds. Above 2 hours (7,200,000) the row
                    // shows the long-wait view with the getLastingTime text instead of a
                    // countdown.
                    if (item.getTime() > 2 * 60 * 60 * 1000) {
                        helper.setVisible(R.id.livestate_longpre, true).setVisible(R.id.livestate_pre, false).setVisible(R.id.livestate_liveed, false).setVisible(R.id.livestate_liveing, false);
                        helper.setText(R.id.live_long_time, item.getLastingTime());
                        helper.setTextColor(R.id.tv_livetime, mContext.getResources().getColor(R.color.text_light));
                    } else if (item.getTime() > 60 * 1000) {
                        helper.setVisible(R.id.livestate_longpre, false).setVisible(R.id.livestate_pre, true).setVisible(R.id.livestate_liveed, false).setVisible(R.id.livestate_liveing, false);
                        // Example: 5,430,000 ms gives 5430 s, so h = 1 and m = (5430 - 3600) / 60
                        // = 30, giving 1 hour plus 30 minutes. 600,000 ms gives h = 0, an empty
                        // hour part and 10 minutes.
                        time = item.getTime() / 1000;
                        long h = time / 60 / 60;
                        String sh = "";
                        if (h < 1) {
                            sh = "";
                        } else {
                            sh = h + "小时";
                        }
                        long m = (time - h * 3600) / 60;
                        String sm = "";
                        if (m < 10) {
                            // Negative minutes are clamped to 0 so no minus sign appears in the
                            // text.
                            if (m < 0) {
                                m = 0;
                            }
                            sm = m + "分钟";
                        } else {
                            sm = m + "分钟";
                        }
                        helper.setText(R.id.live_pre_time, sh + sm);
                    } else {
                        // At one minute or less, the pre-live view stays but the countdown prefix
                        // and time text are hidden.
                        helper.setVisible(R.id.livestate_longpre, false).setVisible(R.id.livestate_pre, true).setVisible(R.id.livestate_liveing, false);
                        helper.setVisible(R.id.tv_pretext, false).setVisible(R.id.live_pre_time, false).setVisible(R.id.livestate_liveed, false);
                    }
                } else if (item.getLiveStatus() == STATE_LINGING ||
                        item.getLiveStatus() == STATE_LIVESTOP ||
                        item.getLiveStatus() == STATE_LIVECONTINUE) {
                    helper.setVisible(R.id.livestate_longpre, false).setVisible(R.id.livestate_pre, false).setVisible(R.id.livestate_liveing, true).setVisible(R.id.livestate_liveed, false);
                } else if (item.getLiveStatus() == STATE_LIVEEND || item.getLiveStatus() == STATE_LIVEMAKING || item.getLiveStatus() == STATE_LIVCANCEL) {
                    helper.setVisible(R.id.livestate_longpre, false).setVisible(R.id.livestate_pre, false).setVisible(R.id.livestate_liveing, false).setVisible(R.id.livestate_liveed, true);
                }
                helper.setImageResource(R.id.iv_course_type, R.drawable.icon_course_live);
                break;
            default:
                break;
        }

        // The service block is hidden only when form, nature and stage are all empty.
        if (TextUtils.isEmpty(item.getForm()) && TextUtils.isEmpty(item.getNature()) && TextUtils.isEmpty(item.getStage())) {
            helper.setVisible(R.id.course_server, false);
        } else {
            helper.setVisible(R.id.course_server, true);
        }

        // The separator after form shows only when form and at least one later label have text.
        if (TextUtils.isEmpty(item.getForm())) {
            helper.setVisible(R.id.form_right, false);
        } else {
            if (TextUtils.isEmpty(item.getNature()) && TextUtils.isEmpty(item.getStage())) {
                helper.setVisible(R.id.form_right, false);
            } else {
                helper.setVisible(R.id.form_right, true);
            }
        }

        // The separator after nature needs both nature and stage to have text.
        if (TextUtils.isEmpty(item.getNature())) {
            helper.setVisible(R.id.nature_right, false);
        } else {
            if (!TextUtils.isEmpty(item.getStage())) {
                helper.setVisible(R.id.nature_right, true);
            } else {
                helper.setVisible(R.id.nature_right, false);
            }
        }

        // Texts are set without checks, so an empty field just leaves its label blank.
        helper.setText(R.id.course_title, item.getName())
                .setText(R.id.tv_form, item.getForm())
                .setText(R.id.tv_nature, item.getNature())
                .setText(R.id.tv_stage, item.getStage());
    }

    /**
     * Does not refresh any row itself. Callers repaint visible rows or rely on the next bind.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
