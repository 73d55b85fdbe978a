/*
 * Wraps a single list of CloudClassMainBean.CloudClassExpertItem entries; the getter returns the
 * very list passed to setList, or null if never set.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

public class ExpertListBean {

    private List<CloudClassMainBean.CloudClassExpertItem> list;



    public List<CloudClassMainBean.CloudClassExpertItem> getList() {
        return list;
    }

    public void setList(List<CloudClassMainBean.CloudClassExpertItem> list) {
        this.list = list;
    }
}
