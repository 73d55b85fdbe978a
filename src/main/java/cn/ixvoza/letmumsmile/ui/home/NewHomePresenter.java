/*
 * Home screen presenter that adds nothing to the base presenter it extends.
 */
package cn.ixvoza.letmumsmile.ui.home;

public class NewHomePresenter extends NewHomeContract.Presenter {
}
