/*
 * Callback passed to LoginApi.setOnLoginListener; onLogin receives the platform name and a
 * user-info map.
 */
package cn.ixvoza.letmumsmile.ui.login;

import cn.ixvoza.letmumsmile.data.network.model.bean.UserInfo;

import java.util.HashMap;

public interface OnLoginListener {

    boolean onLogin(String platform, HashMap<String, Object> res);

    boolean onRegister(UserInfo info);
}
