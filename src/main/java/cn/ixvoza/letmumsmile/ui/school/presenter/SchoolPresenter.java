/*
 * Presenter for the course menu screen; it adds no logic of its own.
 */
package cn.ixvoza.letmumsmile.ui.school.presenter;

import cn.ixvoza.letmumsmile.ui.school.contract.SchoolContract;

public class SchoolPresenter extends SchoolContract.Presenter {


    public SchoolPresenter() {
    }

}
