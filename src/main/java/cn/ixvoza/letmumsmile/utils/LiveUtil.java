/*
 * Returns true only when LiveSPUtils holds a non-empty V_CLOUD_ACCOUNT string; a missing key
 * defaults to empty and gives false.
 */
package cn.ixvoza.letmumsmile.utils;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.MvpApp;

import com.netease.nim.uikit.LiveSPUtils;

public class LiveUtil {

    //判断是否已经开通直播功能
    public static boolean checkHasLiveAccount() {
        return !TextUtils.isEmpty(LiveSPUtils.getString(MvpApp.getMainContext(),"V_CLOUD_ACCOUNT","")) ;
    }
}
