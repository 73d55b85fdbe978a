/*
 * Empty presenter for the courses screen; it adds no logic.
 */
package cn.ixvoza.letmumsmile.ui.me.classes;

public class MyClassesPresenter extends MyClassesContract.Presenter {
    public MyClassesPresenter() {
    }
}
