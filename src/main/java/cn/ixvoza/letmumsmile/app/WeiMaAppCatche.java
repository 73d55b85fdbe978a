/*
 * Process-wide cache of the logged-in user's session data, backed by LiveSPUtils preferences under
 * fixed string keys through MvpApp.getMainContext(), so it works only after MvpApp.onCreate ran.
 * setWeiMaUser and the setters write both memory and preferences. The school, HX and token getters
 * reload from preferences only while the cached value is empty, while the IM, avatar and name
 * getters reread preferences on every call.
 */
package cn.ixvoza.letmumsmile.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.data.network.model.bean.WeiMaUser;

import com.jaydenxiao.common.baseapp.AppCache;
import com.netease.nim.uikit.LiveSPUtils;

public class WeiMaAppCatche {
	/**
	 * volatile keeps the double-checked creation in getInstance from handing out a partly built
	 * object.
	 */
	private static volatile WeiMaAppCatche instance;

	private WeiMaUser weiMaUser;
	String vcloudIMAccount;
	String vcloudIMToken;
	private String userAvatar;
	private String userName;
	private String versionId;
    /**
     * Returns "" when the package info cannot be found.
     */
    public String getVersionName(Context context){
        String version ="";
        PackageManager packageManager = context.getPackageManager();
            //flags为0时获取基本信息，也可以换成PackageManager.GET_CONFIGURATIONS
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

	public String getVersionId() {
		return "1.3.0";
	}

	private String token;

	private String schoolid;

	public String getSchoolid() {
		// An empty cached value reloads from preferences; if the stored value is also empty, "" is
		// returned and reread on the next call.
		if(TextUtils.isEmpty(schoolid)){
			schoolid= LiveSPUtils.getString(MvpApp.getMainContext(), "SCHOOLID", "");
		}
		return schoolid;
	}

	public void setSchoolid(String schoolid) {
		this.schoolid = schoolid;
		LiveSPUtils.put(MvpApp.getMainContext(), "SCHOOLID", schoolid);
	}

	private String hxUid;
	private String hxUname;
	private String hxPwd;

	public WeiMaAppCatche() {
	}

    public static void setInstance(WeiMaAppCatche instance) {
        WeiMaAppCatche.instance = instance;
    }

	public WeiMaUser getWeiMaUser() {
		return weiMaUser;
	}

	/**
	 * A non-null user copies its fields into memory and preferences; a null user only clears
	 * weiMaUser, leaving the stored keys and other fields as they were. Avatar and nickname go
	 * only to preferences, where getUserAvatar and getUserName read them.
	 */
	public void setWeiMaUser(WeiMaUser weiMaUser) {
		if(weiMaUser!=null){
			setSchoolid(weiMaUser.getSchoolId());
			vcloudIMToken=weiMaUser.getVcloudIMToken();
			vcloudIMAccount=weiMaUser.getVcloudIMAccount();
			LiveSPUtils.put(MvpApp.getMainContext(), "V_CLOUD_ACCOUNT", weiMaUser.getVcloudIMAccount());
			LiveSPUtils.put(MvpApp.getMainContext(), "V_CLOUD_TOKEN", weiMaUser.getVcloudIMToken());
			LiveSPUtils.put(MvpApp.getMainContext(), "USER_AVATAR", weiMaUser.getAvatar());
			LiveSPUtils.put(MvpApp.getMainContext(), "USER_NICKNAME", weiMaUser.getNickName());

			hxUid = weiMaUser.getHxUid();
			hxUname=weiMaUser.getHxUname();
			hxPwd=weiMaUser.getHxPwd();

			LiveSPUtils.put(MvpApp.getMainContext(), "HX_UID", weiMaUser.getHxUid());
			LiveSPUtils.put(MvpApp.getMainContext(), "HX_NAME", weiMaUser.getHxUname());
			LiveSPUtils.put(MvpApp.getMainContext(), "HX_PWD", weiMaUser.getHxPwd());
		}

		this.weiMaUser = weiMaUser;
	}


    /**
     * Double-checked locking on AppCache.class; setInstance can still replace the instance
     * directly.
     */
    public static WeiMaAppCatche getInstance() {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null)
                    instance = new WeiMaAppCatche();
            }
        }
        return instance;
    }

	public String getHxUid() {
		if(TextUtils.isEmpty(hxUid))
			hxUid=LiveSPUtils.getString(MvpApp.getMainContext(), "HX_UID", "");
			return hxUid;
	}

	public String getHxUname() {
		if(TextUtils.isEmpty(hxUname))
			hxUname=LiveSPUtils.getString(MvpApp.getMainContext(), "HX_NAME", "");
		return hxUname;
	}

	public String getHxPwd() {
		if(TextUtils.isEmpty(hxPwd))
			hxPwd=LiveSPUtils.getString(MvpApp.getMainContext(), "HX_PWD", "");

		return hxPwd;
	}
	public String getToken() {
		if(TextUtils.isEmpty(token))
			token = LiveSPUtils.getString(MvpApp.getMainContext(), "IXVOZA_TOKEN", "");
		return token;
	}
	public void setToken(String token) {
		this.token = token;
        LiveSPUtils.put(MvpApp.getMainContext(), "IXVOZA_TOKEN", token);
	}
	/**
	 * With notFromSp true the token is also stored; with false only memory changes, as when the
	 * value was just read from preferences.
	 */
	public void setToken(String token,boolean notFromSp) {
		this.token = token;
		if(notFromSp) {LiveSPUtils.put(MvpApp.getMainContext(), "IXVOZA_TOKEN", token);}
	}

	/**
	 * FIRST_OPEN reads as true until this writes false.
	 */
	public void setFirstOpen() {
		LiveSPUtils.put(MvpApp.getMainContext(), "FIRST_OPEN", false);
	}
		public boolean getFirstOpen() {
		return LiveSPUtils.getBoolean(MvpApp.getMainContext(), "FIRST_OPEN", true);
	}

	/**
	 * Overwrites the field from preferences on every call, so a value set only in memory is
	 * replaced by the stored one.
	 */
	public String getVcloudIMAccount() {
		vcloudIMAccount = LiveSPUtils.getString(MvpApp.getMainContext(), "V_CLOUD_ACCOUNT", "");
		return vcloudIMAccount;
	}

	public String getVcloudIMToken() {
		vcloudIMToken = LiveSPUtils.getString(MvpApp.getMainContext(), "V_CLOUD_TOKEN", "");
		return vcloudIMToken;
	}

	public String getUserAvatar() {
		userAvatar= LiveSPUtils.getString(MvpApp.getMainContext(), "USER_AVATAR", "");
		return userAvatar;
	}

	public String getUserName() {
		userName= LiveSPUtils.getString(MvpApp.getMainContext(), "USER_NICKNAME", "");
		return userName;
	}
}
