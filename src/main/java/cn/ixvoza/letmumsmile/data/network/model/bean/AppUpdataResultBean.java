/*
 * Plain holder for five values describing an app update: release note, OS type, update URL,
 * current version and a force-update indicator. Each has a pass-through getter and setter.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class AppUpdataResultBean {

    private String   releaseNote;
    private int      osType;
    private String   updateUrl;
    /**
     * The version stays a String, so ordering versions needs parsing: as text, "1.10" sorts before
     * "1.9".
     */
    private String   currentVersion;
    /**
     * int whose meaning is not fixed in this class; it reads 0 when never set.
     */
    private int      forceUpdate;

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
