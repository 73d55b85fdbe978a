package cn.ixvoza.letmumsmile.data.network.model.bean;

import android.text.TextUtils;

/**
 * Holds an image by url, by path, or both.
 */
public class Image {

    private String url;

    private String path;

    /**
     * Prefers the path, falls back to the url, else an empty string.
     */
    public String getImagePath() {
        // TextUtils.isEmpty treats both null and "" as absent, so an empty path falls through to
        // the url.
        if (!TextUtils.isEmpty(path)) {
            return path;
        }

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Two images are equal when either their url or their path matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Image image = (Image) o;

        // A url match alone is enough, even if paths differ. When both urls and both paths are
        // null the result is false.
        if ((url != null && url.equals(image.url)) ||  (path != null && path.equals(image.path))) {
            return true;
        }
        return false;
    }

    /**
     * Equality may rest on either the url or the path alone, so no single field can feed the hash;
     * a constant keeps equal images in the same bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
