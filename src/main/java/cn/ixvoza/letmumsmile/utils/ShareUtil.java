/*
 * Builds and opens the ShareSDK one-key share screen. The first overload takes explicit strings,
 * leaves the platform to the user and sets a fixed comment. The second reads every field from a
 * map and can lock the share to one platform. It also registers the calling activity as the share
 * callback when that activity is one of five detail screens.
 */
package cn.ixvoza.letmumsmile.utils;

import android.app.Activity;
import android.content.Context;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.medicine.doctor.DoctorDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.outpatient.OutpatientDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.MaMiSchoolDetailActivity;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jaydenxiao.common.commonutils.TUtil;

import java.util.Map;

/**
 * des:分享
 */
public class ShareUtil {

    /**
     * inviteurl fills both url and siteUrl, while url fills only titleUrl; unlike the map
     * overload, this one does not call ShareSDK.initSDK.
     */
    public static void showShare(final Context context, String title, String url, String text, String imagePath, String inviteurl) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(imagePath);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(inviteurl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("闲时，您为疯友服务，角色转换，娱乐交友两不误！");
        // The site name comes from the app_name string resource, read through TUtil.
        oks.setSite(TUtil.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(inviteurl);
        // 启动分享GUI
        oks.show(context);
    }


    /**
     * A null platform leaves the choice to the user. The map keys read are title, text, imageUrl
     * and inviteurl, and a missing key passes null for that field. inviteurl is reused for
     * titleUrl, url and siteUrl.
     */
    public static void showShare(Activity mContext, String platform, Map<String, String> mapParams) {
        // ShareSDK is initialised with the activity before the share object is built.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        //title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(mapParams.get("title"));
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(mapParams.get("inviteurl"));
        // text是分享文本，所有平台都需要这个字段
        oks.setText(mapParams.get("text"));
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(mapParams.get("imageUrl"));
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(mapParams.get("inviteurl"));

        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(TUtil.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(mapParams.get("inviteurl"));

        // 设置分享回调
        if (mContext instanceof ExpertDetailActivity) {
            // Each of the five detail activities is cast to its own type before it is handed over
            // as the callback; any other activity gets no callback registered.
            oks.setCallback((ExpertDetailActivity) mContext);
        } else if (mContext instanceof MaMiSchoolDetailActivity) {
            oks.setCallback((MaMiSchoolDetailActivity) mContext);
        } else if (mContext instanceof OutpatientDetailActivity) {
            oks.setCallback((OutpatientDetailActivity) mContext);
        } else if (mContext instanceof DoctorDetailActivity) {
            oks.setCallback((DoctorDetailActivity) mContext);
        } else if (mContext instanceof HospitalDetailActivity) {
            oks.setCallback((HospitalDetailActivity) mContext);
        }

        // 启动分享GUI
        oks.show(mContext);
    }
}
