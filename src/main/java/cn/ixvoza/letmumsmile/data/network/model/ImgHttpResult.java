package cn.ixvoza.letmumsmile.data.network.model;

/** Answer of the image upload (msg/upload): the stored image's path/URL. */
public class ImgHttpResult {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
