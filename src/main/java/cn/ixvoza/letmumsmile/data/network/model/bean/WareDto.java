package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One courseware file of an expert course. */
public class WareDto {
    private String name;
    private String url;
    private String attr;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAttr() {
        return attr;
    }
}
