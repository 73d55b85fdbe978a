/*
 * Pairs the mother record with her list of baby records; both are read only through getters and
 * stay null when unset, so callers check them before iterating.
 */
package cn.ixvoza.letmumsmile.data.network.model.me;

import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;
import cn.ixvoza.letmumsmile.data.network.model.me.UserMotherBean;
import java.util.List;

/** The mother and her babies (User/Baby/List). */
public class RecordList {
    private UserMotherBean userMother;
    private List<BabyListBean> babyList;

    public UserMotherBean getUserMother() {
        return userMother;
    }

    public List<BabyListBean> getBabyList() {
        return babyList;
    }
}
