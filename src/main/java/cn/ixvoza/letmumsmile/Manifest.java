/*
 * Names the app's two custom permission strings, one for MiPush receipt and one for receiving
 * messages.
 */
package cn.ixvoza.letmumsmile;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "cn.ixvoza.letmumsmile.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "cn.ixvoza.letmumsmile.permission.RECEIVE_MSG";
  }
}
