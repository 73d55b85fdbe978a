package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One province, city or county of the area list (/User/hosdept/area/list). */
public class AreaBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
