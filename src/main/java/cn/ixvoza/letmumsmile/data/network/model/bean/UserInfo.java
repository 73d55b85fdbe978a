package cn.ixvoza.letmumsmile.data.network.model.bean;

/** The registration info a third-party login listener hands back (not filled by this app). */
public class UserInfo {
}
