package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One banner of cms/banner/list; jumpType "APP" opens an in-app link, anything else a web page. */
public class BannerBean {
    private String id;
    private String name;
    private String picUrl;
    private String jumpType;
    private String jumpUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
