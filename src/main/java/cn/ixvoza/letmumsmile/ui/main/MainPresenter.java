/*
 * Empty presenter; MainActivity hands it the view and model, but it adds no logic.
 */
package cn.ixvoza.letmumsmile.ui.main;

public class MainPresenter extends MainContract.Presenter {

}
