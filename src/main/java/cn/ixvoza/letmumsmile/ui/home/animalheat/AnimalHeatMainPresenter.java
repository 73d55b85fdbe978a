/*
 * Concrete animal-heat Presenter with no body; it adds no logic beyond BasePresenter.
 */
package cn.ixvoza.letmumsmile.ui.home.animalheat;

public class AnimalHeatMainPresenter extends AnimalHeatMainContract.Presenter {
}
