package cn.ixvoza.letmumsmile.data.network.model.bean;

/** Answer of setting a baby record (User/Pregnant/Baby): the baby's id. */
public class BaByRecordBean {
    private int pid;

    public int getPid() {
        return pid;
    }
}
