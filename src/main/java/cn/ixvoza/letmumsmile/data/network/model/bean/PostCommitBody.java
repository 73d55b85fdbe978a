/*
 * Pairs one queId with a list of QueAnsesBean entries; the setter stores the list itself, so later
 * changes to that list show through getQueAnses.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

public class PostCommitBody {

    private String queId;
    private List<QueAnsesBean> queAnses;

    public String getQueId() {
        return queId;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public List<QueAnsesBean> getQueAnses() {
        return queAnses;
    }

    public void setQueAnses(List<QueAnsesBean> queAnses) {
        this.queAnses = queAnses;
    }

}
